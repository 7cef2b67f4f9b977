/*
 * Binds the item_view_categories_outter layout, which holds a nested RecyclerView and two
 * MaterialTextViews under a ConstraintLayout root. Callers inflate it through an inflate overload
 * or wrap an existing root with bind; both routes end in bind. bind looks each child up in a fixed
 * order and throws at the first absent one, naming its resource id, so a returned instance has
 * every field set. getRoot returns the same root passed to bind.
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

public final class ItemViewCategoriesOutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView inside the item layout; its adapter and contents are not set up by this
   * binding.
   */
  @NonNull
  public final RecyclerView rvCategoriesInner;

  @NonNull
  public final MaterialTextView txvCategoryTitle;

  @NonNull
  public final MaterialTextView txvViewAll;

  private ItemViewCategoriesOutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCategoriesInner, @NonNull MaterialTextView txvCategoryTitle,
      @NonNull MaterialTextView txvViewAll) {
    this.rootView = rootView;
    this.rvCategoriesInner = rvCategoriesInner;
    this.txvCategoryTitle = txvCategoryTitle;
    this.txvViewAll = txvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCategoriesOutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCategoriesOutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the parent only shapes layout params; the manual addView below
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_view_categories_outter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCategoriesOutterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that child, so with rvCategoriesInner and
    // txvViewAll both absent only rvCategoriesInner is reported.
    missingId: {
      id = R.id.rvCategoriesInner;
      RecyclerView rvCategoriesInner = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesInner == null) {
        break missingId;
      }

      id = R.id.txvCategoryTitle;
      MaterialTextView txvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txvViewAll;
      MaterialTextView txvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txvViewAll == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemViewCategoriesOutterBinding((ConstraintLayout) rootView, rvCategoriesInner,
          txvCategoryTitle, txvViewAll);
    }
    // getResourceName turns the leftover id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
