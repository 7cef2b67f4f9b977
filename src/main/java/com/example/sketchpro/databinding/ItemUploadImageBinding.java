/*
 * Binds the item_upload_image layout, exposing two ShapeableImageViews, a MaterialTextView and an
 * inner ConstraintLayout container beneath a ConstraintLayout root. Each inflate overload inflates
 * the layout and passes the new root to bind, and bind can also wrap a root obtained elsewhere.
 * The lookups run in declaration order, and the first one that returns null sends control to a
 * single throw that names that id. An instance is built only after all four children are found.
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

public final class ItemUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icItemImage;

  @NonNull
  public final ShapeableImageView icUploadImageDrawingFrag;

  @NonNull
  public final MaterialTextView txvUploadImageDrawingFrag;

  /**
   * A nested layout beneath the root, tracked as a plain view with no binding of its own.
   */
  @NonNull
  public final ConstraintLayout uploadImageContainer;

  private ItemUploadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icItemImage,
      @NonNull ShapeableImageView icUploadImageDrawingFrag,
      @NonNull MaterialTextView txvUploadImageDrawingFrag,
      @NonNull ConstraintLayout uploadImageContainer) {
    this.rootView = rootView;
    this.icItemImage = icItemImage;
    this.icUploadImageDrawingFrag = icUploadImageDrawingFrag;
    this.txvUploadImageDrawingFrag = txvUploadImageDrawingFrag;
    this.uploadImageContainer = uploadImageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done separately, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup first stores its id in id, so whichever check breaks out leaves id naming the
    // view that was missing; with both image views absent, icItemImage is reported because it
    // comes first.
    missingId: {
      id = R.id.icItemImage;
      ShapeableImageView icItemImage = ViewBindings.findChildViewById(rootView, id);
      if (icItemImage == null) {
        break missingId;
      }

      id = R.id.icUploadImageDrawingFrag;
      ShapeableImageView icUploadImageDrawingFrag = ViewBindings.findChildViewById(rootView, id);
      if (icUploadImageDrawingFrag == null) {
        break missingId;
      }

      id = R.id.txvUploadImageDrawingFrag;
      MaterialTextView txvUploadImageDrawingFrag = ViewBindings.findChildViewById(rootView, id);
      if (txvUploadImageDrawingFrag == null) {
        break missingId;
      }

      // Looked up beneath the root, so this container must be a descendant and cannot be the root
      // view itself.
      id = R.id.uploadImageContainer;
      ConstraintLayout uploadImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the root must also be a
      // ConstraintLayout for the cast to hold.
      return new ItemUploadImageBinding((ConstraintLayout) rootView, icItemImage,
          icUploadImageDrawingFrag, txvUploadImageDrawingFrag, uploadImageContainer);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
