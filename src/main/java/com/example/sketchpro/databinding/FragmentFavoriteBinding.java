/*
 * Gives typed access to the fragment_favorite layout. inflate builds the layout, and bind finds
 * its four required views by id and wraps the included toolbar view in LayoutToolBarBinding. The
 * private constructor then stores them. A missing view makes bind throw before any binding exists.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFavoriteBinding implements ViewBinding {
  /**
   * Root passed to bind. It must be a ConstraintLayout, or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icPlaceholder;

  @NonNull
  public final RecyclerView rvFavorites;

  /**
   * Nested binding over the included toolbar's root rather than the raw view.
   */
  @NonNull
  public final LayoutToolBarBinding toolBarFavorite;

  @NonNull
  public final MaterialTextView txvPlaceholder;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icPlaceholder, @NonNull RecyclerView rvFavorites,
      @NonNull LayoutToolBarBinding toolBarFavorite, @NonNull MaterialTextView txvPlaceholder) {
    this.rootView = rootView;
    this.icPlaceholder = icPlaceholder;
    this.rvFavorites = rvFavorites;
    this.toolBarFavorite = toolBarFavorite;
    this.txvPlaceholder = txvPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind expects. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order below and stops at the first id with no matching descendant.
   */
  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icPlaceholder;
      ShapeableImageView icPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.toolBarFavorite;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View toolBarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (toolBarFavorite == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolBarFavorite = LayoutToolBarBinding.bind(toolBarFavorite);

      id = R.id.txvPlaceholder;
      MaterialTextView txvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (txvPlaceholder == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, icPlaceholder, rvFavorites,
          binding_toolBarFavorite, txvPlaceholder);
    }
    // For example, if rvFavorites is absent, id is R.id.rvFavorites here, and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
