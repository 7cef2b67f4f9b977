/*
 * Binds the item_view_categories_inner layout, a ConstraintLayout root with two
 * ShapeableImageViews. The inflate overloads inflate that layout and pass it to bind, which also
 * works on a root the caller inflated elsewhere. bind checks both children in order and throws
 * with the first missing one's resource name, so a returned instance always has both references
 * set.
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

public final class ItemViewCategoriesInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icCategoriesInnerImage;

  /**
   * Second required child; it is looked up after icCategoriesInnerImage, so it is reported only
   * when that one was found.
   */
  @NonNull
  public final ShapeableImageView icFavChild;

  private ItemViewCategoriesInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icCategoriesInnerImage,
      @NonNull ShapeableImageView icFavChild) {
    this.rootView = rootView;
    this.icCategoriesInnerImage = icCategoriesInnerImage;
    this.icFavChild = icFavChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCategoriesInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCategoriesInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the explicit addView afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_categories_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCategoriesInnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the lookup in progress, so a break leaves it on the missing view, e.g. on
    // R.id.icFavChild when only that child is absent.
    missingId: {
      id = R.id.icCategoriesInnerImage;
      ShapeableImageView icCategoriesInnerImage = ViewBindings.findChildViewById(rootView, id);
      if (icCategoriesInnerImage == null) {
        break missingId;
      }

      id = R.id.icFavChild;
      ShapeableImageView icFavChild = ViewBindings.findChildViewById(rootView, id);
      if (icFavChild == null) {
        break missingId;
      }

      // Built only after both lookups pass; the root must be a ConstraintLayout for the cast.
      return new ItemViewCategoriesInnerBinding((ConstraintLayout) rootView,
          icCategoriesInnerImage, icFavChild);
    }
    // The resource name of the failed id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
