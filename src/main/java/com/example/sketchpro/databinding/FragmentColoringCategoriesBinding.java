/*
 * Binds the coloring-categories layout to typed fields. inflate expands
 * R.layout.fragment_coloring_categories and passes the root to bind, which finds seven child views
 * by ID and gives them, with the root, to the private constructor. A missing view makes bind throw
 * a NullPointerException naming that ID, so a returned binding never holds a null field.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sketchpro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentColoringCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsText;

  @NonNull
  public final ShapeableImageView icBack;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the layout must declare that class or
   * a subclass under this ID; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView icPremium;

  @NonNull
  public final FrameLayout nativeAdsFrame;

  @NonNull
  public final RecyclerView rvColoringParent;

  @NonNull
  public final ConstraintLayout toolBarColoring;

  @NonNull
  public final MaterialTextView txvTitleColoring;

  private FragmentColoringCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsText, @NonNull ShapeableImageView icBack,
      @NonNull LottieAnimationView icPremium, @NonNull FrameLayout nativeAdsFrame,
      @NonNull RecyclerView rvColoringParent, @NonNull ConstraintLayout toolBarColoring,
      @NonNull MaterialTextView txvTitleColoring) {
    this.rootView = rootView;
    this.adsText = adsText;
    this.icBack = icBack;
    this.icPremium = icPremium;
    this.nativeAdsFrame = nativeAdsFrame;
    this.rvColoringParent = rvColoringParent;
    this.toolBarColoring = toolBarColoring;
    this.txvTitleColoring = txvTitleColoring;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColoringCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColoringCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params from parent
    // while still returning the layout's own root, which is the view bind expects to cast.
    View root = inflater.inflate(R.layout.fragment_coloring_categories, parent, false);
    // When attachToParent is true, the root is appended as parent's last child, and parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColoringCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks here and leaves id
    // on that view's ID, so each call reports only one missing view even if several are absent.
    missingId: {
      id = R.id.adsText;
      TextView adsText = ViewBindings.findChildViewById(rootView, id);
      if (adsText == null) {
        break missingId;
      }

      id = R.id.icBack;
      ShapeableImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icPremium;
      LottieAnimationView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.nativeAdsFrame;
      FrameLayout nativeAdsFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsFrame == null) {
        break missingId;
      }

      id = R.id.rvColoringParent;
      RecyclerView rvColoringParent = ViewBindings.findChildViewById(rootView, id);
      if (rvColoringParent == null) {
        break missingId;
      }

      id = R.id.toolBarColoring;
      ConstraintLayout toolBarColoring = ViewBindings.findChildViewById(rootView, id);
      if (toolBarColoring == null) {
        break missingId;
      }

      id = R.id.txvTitleColoring;
      MaterialTextView txvTitleColoring = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleColoring == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView must itself be a ConstraintLayout
      // for this cast to pass.
      return new FragmentColoringCategoriesBinding((ConstraintLayout) rootView, adsText, icBack,
          icPremium, nativeAdsFrame, rvColoringParent, toolBarColoring, txvTitleColoring);
    }
    // getResourceName turns the int ID into a readable name, for example
    // "com.example.sketchpro:id/icPremium" when that view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
