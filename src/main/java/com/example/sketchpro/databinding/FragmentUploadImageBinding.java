/*
 * Gives typed access to the views inflated from R.layout.fragment_upload_image: two text views and
 * three shapeable images. Both inflate overloads inflate the layout and hand the root to bind.
 * bind checks the five ids in declaration order and builds the binding only when every view is
 * found, so callers never see a null field.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the five required views of R.layout.fragment_upload_image.
 */
public final class FragmentUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnGenerate;

  @NonNull
  public final ShapeableImageView icBack;

  @NonNull
  public final ShapeableImageView icOriginalImage;

  @NonNull
  public final ShapeableImageView icPlaceholder;

  @NonNull
  public final MaterialTextView txvPlaceholder;

  private FragmentUploadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnGenerate, @NonNull ShapeableImageView icBack,
      @NonNull ShapeableImageView icOriginalImage, @NonNull ShapeableImageView icPlaceholder,
      @NonNull MaterialTextView txvPlaceholder) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.icBack = icBack;
    this.icOriginalImage = icOriginalImage;
    this.icPlaceholder = icPlaceholder;
    this.txvPlaceholder = txvPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params at inflation and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGenerate;
      MaterialTextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.icBack;
      ShapeableImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icOriginalImage;
      ShapeableImageView icOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (icOriginalImage == null) {
        break missingId;
      }

      id = R.id.icPlaceholder;
      ShapeableImageView icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.txvPlaceholder;
      MaterialTextView txvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (txvPlaceholder == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views; the root must be a ConstraintLayout for
      // this cast.
      return new FragmentUploadImageBinding((ConstraintLayout) rootView, btnGenerate, icBack,
          icOriginalImage, icPlaceholder, txvPlaceholder);
    }
    // id keeps the lookup that failed, and checks after it are skipped: if icPlaceholder and
    // txvPlaceholder are both absent, only icPlaceholder's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
