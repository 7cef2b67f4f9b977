/*
 * Binds the item_pick_color layout, whose ConstraintLayout root must contain one MaterialCardView,
 * either by inflating the layout or by wrapping a root the caller already has.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemPickColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding tracks; bind fails if it cannot be found.
   */
  @NonNull
  public final MaterialCardView itemCircleColors;

  private ItemPickColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView itemCircleColors) {
    this.rootView = rootView;
    this.itemCircleColors = itemCircleColors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding manually means attachToParent true only works
    // when parent is non-null.
    View root = inflater.inflate(R.layout.item_pick_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, any failure here always reports itemCircleColors.
    missingId: {
      id = R.id.itemCircleColors;
      MaterialCardView itemCircleColors = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleColors == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPickColorBinding((ConstraintLayout) rootView, itemCircleColors);
    }
    // The resource name of the missing id makes the thrown message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
