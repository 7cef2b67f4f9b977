/*
 * Binds the item_view_coloring layout, exposing a nested RecyclerView and two MaterialTextViews
 * under a ConstraintLayout root. Both inflate overloads inflate that layout and forward the new
 * root to bind, and bind can also be used on a root inflated elsewhere. The three lookups run in
 * declaration order; the first null sends control to a single throw that names the missing id, so
 * no partly filled instance is ever returned.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemViewColoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView nested inside the item layout; this binding only locates it and leaves its
   * adapter unset.
   */
  @NonNull
  public final RecyclerView rvColoringCategoriesChild;

  @NonNull
  public final MaterialTextView txvColoringCategoryTitle;

  @NonNull
  public final MaterialTextView txvViewAll;

  private ItemViewColoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvColoringCategoriesChild,
      @NonNull MaterialTextView txvColoringCategoryTitle, @NonNull MaterialTextView txvViewAll) {
    this.rootView = rootView;
    this.rvColoringCategoriesChild = rvColoringCategoriesChild;
    this.txvColoringCategoryTitle = txvColoringCategoryTitle;
    this.txvViewAll = txvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewColoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewColoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_coloring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewColoringBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if only
    // txvViewAll were absent, that id is what gets reported.
    missingId: {
      id = R.id.rvColoringCategoriesChild;
      RecyclerView rvColoringCategoriesChild = ViewBindings.findChildViewById(rootView, id);
      if (rvColoringCategoriesChild == null) {
        break missingId;
      }

      id = R.id.txvColoringCategoryTitle;
      MaterialTextView txvColoringCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvColoringCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txvViewAll;
      MaterialTextView txvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txvViewAll == null) {
        break missingId;
      }

      // Built only when all three children exist; the root must be a ConstraintLayout for the
      // cast.
      return new ItemViewColoringBinding((ConstraintLayout) rootView, rvColoringCategoriesChild,
          txvColoringCategoryTitle, txvViewAll);
    }
    // Expands the failed id into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
