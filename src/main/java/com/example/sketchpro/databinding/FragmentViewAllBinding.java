/*
 * Holds typed references to the views of the fragment_view_all layout: an ad text, a native ad
 * frame, a title, a RecyclerView and an included toolbar. Both inflate overloads inflate that
 * layout and hand the root to bind, which can also be called directly on a root that is already
 * inflated. bind resolves the children in a fixed order and either returns a fully populated
 * instance or throws at the first absent one, so no instance ever points at a partly bound layout.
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

import com.example.sketchpro.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentViewAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsText;

  @NonNull
  public final FrameLayout nativeAdsFrame;

  @NonNull
  public final MaterialTextView txvTitleCategoryViewAll;

  @NonNull
  public final RecyclerView viewAllRv;

  /**
   * Kept as a nested binding rather than a plain View, so the included toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutToolBarBinding viewAllToolBar;

  private FragmentViewAllBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsText,
      @NonNull FrameLayout nativeAdsFrame, @NonNull MaterialTextView txvTitleCategoryViewAll,
      @NonNull RecyclerView viewAllRv, @NonNull LayoutToolBarBinding viewAllToolBar) {
    this.rootView = rootView;
    this.adsText = adsText;
    this.nativeAdsFrame = nativeAdsFrame;
    this.txvTitleCategoryViewAll = txvTitleCategoryViewAll;
    this.viewAllRv = viewAllRv;
    this.viewAllToolBar = viewAllToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for that
    // container; attaching is done by hand below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block at the first null keeps id on that lookup; with viewAllRv and the toolbar
    // both absent, the message names viewAllRv because it is checked first.
    missingId: {
      id = R.id.adsText;
      TextView adsText = ViewBindings.findChildViewById(rootView, id);
      if (adsText == null) {
        break missingId;
      }

      id = R.id.nativeAdsFrame;
      FrameLayout nativeAdsFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsFrame == null) {
        break missingId;
      }

      id = R.id.txvTitleCategoryViewAll;
      MaterialTextView txvTitleCategoryViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleCategoryViewAll == null) {
        break missingId;
      }

      id = R.id.viewAllRv;
      RecyclerView viewAllRv = ViewBindings.findChildViewById(rootView, id);
      if (viewAllRv == null) {
        break missingId;
      }

      id = R.id.viewAllToolBar;
      View viewAllToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAllToolBar == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding here, so that binding's checks on its
      // children run before this object is built.
      LayoutToolBarBinding binding_viewAllToolBar = LayoutToolBarBinding.bind(viewAllToolBar);

      // All lookups have passed at this point; the cast still requires the root itself to be a
      // ConstraintLayout.
      return new FragmentViewAllBinding((ConstraintLayout) rootView, adsText, nativeAdsFrame,
          txvTitleCategoryViewAll, viewAllRv, binding_viewAllToolBar);
    }
    // getResourceName expands the int id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
