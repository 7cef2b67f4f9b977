/*
 * Binds the item_view_all layout, a ConstraintLayout root holding two ShapeableImageViews, through
 * either inflating the layout or binding a root the caller already holds. bind finds both children
 * in turn and throws with the missing child's resource name if either lookup returns null.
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

public final class ItemViewAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child; bind fails before anything is built if this view is absent.
   */
  @NonNull
  public final ShapeableImageView icFavViewAll;

  @NonNull
  public final ShapeableImageView icViewAll;

  private ItemViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icFavViewAll, @NonNull ShapeableImageView icViewAll) {
    this.rootView = rootView;
    this.icFavViewAll = icFavViewAll;
    this.icViewAll = icViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here and handled by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out on the first null keeps id on that view; if both were absent, icFavViewAll is
    // the one named because it is checked first.
    missingId: {
      id = R.id.icFavViewAll;
      ShapeableImageView icFavViewAll = ViewBindings.findChildViewById(rootView, id);
      if (icFavViewAll == null) {
        break missingId;
      }

      id = R.id.icViewAll;
      ShapeableImageView icViewAll = ViewBindings.findChildViewById(rootView, id);
      if (icViewAll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemViewAllBinding((ConstraintLayout) rootView, icFavViewAll, icViewAll);
    }
    // Looks up the readable resource name of the id that failed so the exception identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
