/*
 * Binds the item_view_coloring_child layout, a ConstraintLayout root with a single
 * ShapeableImageView, by inflating the layout or wrapping a root the caller already has.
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

public final class ItemViewColoringChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child tracked here; bind throws if it is absent.
   */
  @NonNull
  public final ShapeableImageView icColoringItem;

  private ItemViewColoringChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icColoringItem) {
    this.rootView = rootView;
    this.icColoringItem = icColoringItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewColoringChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewColoringChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_coloring_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewColoringChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, a break here always means icColoringItem was missing.
    missingId: {
      id = R.id.icColoringItem;
      ShapeableImageView icColoringItem = ViewBindings.findChildViewById(rootView, id);
      if (icColoringItem == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemViewColoringChildBinding((ConstraintLayout) rootView, icColoringItem);
    }
    // The resource name of the missing id is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
