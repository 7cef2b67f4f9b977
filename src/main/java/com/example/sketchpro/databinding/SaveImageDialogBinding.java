/*
 * Gives typed access to the save_image_dialog layout: a ConstraintLayout root holding save and
 * share buttons, three ShapeableImageViews, an adsText label and a nativeAdsFrame FrameLayout.
 * inflate creates the tree and hands it to bind, which looks up all seven children in order and
 * throws naming the first one absent. A successful bind therefore yields a binding whose fields
 * are all non-null.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class SaveImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsText;

  @NonNull
  public final MaterialTextView btnSaveImage;

  @NonNull
  public final MaterialTextView btnShareImage;

  @NonNull
  public final ShapeableImageView icImageSave;

  @NonNull
  public final ShapeableImageView iconSaveImage;

  @NonNull
  public final ShapeableImageView iconShareImage;

  @NonNull
  public final FrameLayout nativeAdsFrame;

  /**
   * Private so that bind, after its checks, is the only source of instances.
   */
  private SaveImageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsText,
      @NonNull MaterialTextView btnSaveImage, @NonNull MaterialTextView btnShareImage,
      @NonNull ShapeableImageView icImageSave, @NonNull ShapeableImageView iconSaveImage,
      @NonNull ShapeableImageView iconShareImage, @NonNull FrameLayout nativeAdsFrame) {
    this.rootView = rootView;
    this.adsText = adsText;
    this.btnSaveImage = btnSaveImage;
    this.btnShareImage = btnShareImage;
    this.icImageSave = icImageSave;
    this.iconSaveImage = iconSaveImage;
    this.iconShareImage = iconShareImage;
    this.nativeAdsFrame = nativeAdsFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the root is added to it below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.save_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveImageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first; on the first null result the break jumps past the
    // constructor to the throw, with id still naming that view.
    missingId: {
      id = R.id.adsText;
      TextView adsText = ViewBindings.findChildViewById(rootView, id);
      if (adsText == null) {
        break missingId;
      }

      id = R.id.btnSaveImage;
      MaterialTextView btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
        break missingId;
      }

      id = R.id.btnShareImage;
      MaterialTextView btnShareImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImage == null) {
        break missingId;
      }

      id = R.id.icImageSave;
      ShapeableImageView icImageSave = ViewBindings.findChildViewById(rootView, id);
      if (icImageSave == null) {
        break missingId;
      }

      id = R.id.iconSaveImage;
      ShapeableImageView iconSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (iconSaveImage == null) {
        break missingId;
      }

      id = R.id.iconShareImage;
      ShapeableImageView iconShareImage = ViewBindings.findChildViewById(rootView, id);
      if (iconShareImage == null) {
        break missingId;
      }

      id = R.id.nativeAdsFrame;
      FrameLayout nativeAdsFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsFrame == null) {
        break missingId;
      }

      // All seven views were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new SaveImageDialogBinding((ConstraintLayout) rootView, adsText, btnSaveImage,
          btnShareImage, icImageSave, iconSaveImage, iconShareImage, nativeAdsFrame);
    }
    // Maps the missing ID to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
