/*
 * Binds the item_view_text_adapter layout, whose ConstraintLayout root holds one MaterialTextView,
 * txvItemViewTextFont. inflate builds the tree and passes it to bind, which either returns the
 * binding or throws when that one child is absent.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemViewTextAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txvItemViewTextFont;

  private ItemViewTextAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txvItemViewTextFont) {
    this.rootView = rootView;
    this.txvItemViewTextFont = txvItemViewTextFont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTextAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTextAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent here. Attaching is done by addView below, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_view_text_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTextAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.txvItemViewTextFont;
      MaterialTextView txvItemViewTextFont = ViewBindings.findChildViewById(rootView, id);
      if (txvItemViewTextFont == null) {
        break missingId;
      }

      // The cast runs only once the text view is found, so a non-ConstraintLayout root fails with
      // ClassCastException rather than the missing-view exception.
      return new ItemViewTextAdapterBinding((ConstraintLayout) rootView, txvItemViewTextFont);
    }
    // Reached only when txvItemViewTextFont is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
