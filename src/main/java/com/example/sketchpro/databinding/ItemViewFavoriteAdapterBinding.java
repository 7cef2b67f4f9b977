/*
 * Binds the item_view_favorite_adapter layout to typed references to its two ShapeableImageView
 * children, icFavoriteIcon and icFavoriteItem. Either inflate overload builds the view tree and
 * hands the root to bind, which looks up both children and throws if either is absent. Callers can
 * also call bind directly on a view already inflated from this layout. Every field is set once in
 * the private constructor and never changes.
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

public final class ItemViewFavoriteAdapterBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the supplied view to ConstraintLayout only
   * after both children are found, so a root of another type then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icFavoriteIcon;

  @NonNull
  public final ShapeableImageView icFavoriteItem;

  private ItemViewFavoriteAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icFavoriteIcon, @NonNull ShapeableImageView icFavoriteItem) {
    this.rootView = rootView;
    this.icFavoriteIcon = icFavoriteIcon;
    this.icFavoriteItem = icFavoriteItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFavoriteAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFavoriteAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters for
    // the root. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_favorite_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFavoriteAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Children are looked up in a fixed order, and a null result breaks out with id still holding
    // that child's ID. For example, if icFavoriteIcon is found but icFavoriteItem is not, id is
    // R.id.icFavoriteItem.
    missingId: {
      id = R.id.icFavoriteIcon;
      ShapeableImageView icFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (icFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.icFavoriteItem;
      ShapeableImageView icFavoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (icFavoriteItem == null) {
        break missingId;
      }

      return new ItemViewFavoriteAdapterBinding((ConstraintLayout) rootView, icFavoriteIcon,
          icFavoriteItem);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
