/*
 * Binds fragment_splash and exposes its BtnSplash text view, its adsText view and the
 * nativeAdsFrame container. bind finds the three views in that order and throws for the first
 * missing one; both inflate overloads finish by calling bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the three required views of R.layout.fragment_splash: the start button and the native-ad
 * slot with its text.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView BtnSplash;

  /**
   * adsText is a plain TextView, unlike BtnSplash. A MaterialTextView in the layout still fits
   * here, since it extends TextView.
   */
  @NonNull
  public final TextView adsText;

  /**
   * Because this is a FrameLayout, child views can be added to it at run time with addView.
   */
  @NonNull
  public final FrameLayout nativeAdsFrame;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView BtnSplash, @NonNull TextView adsText,
      @NonNull FrameLayout nativeAdsFrame) {
    this.rootView = rootView;
    this.BtnSplash = BtnSplash;
    this.adsText = adsText;
    this.nativeAdsFrame = nativeAdsFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until a container adds the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // BtnSplash is checked first. If the layout lacks both it and nativeAdsFrame, the error
      // names BtnSplash.
      id = R.id.BtnSplash;
      MaterialTextView BtnSplash = ViewBindings.findChildViewById(rootView, id);
      if (BtnSplash == null) {
        break missingId;
      }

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

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentSplashBinding((ConstraintLayout) rootView, BtnSplash, adsText,
          nativeAdsFrame);
    }
    // getResourceName gives the full resource name of the failed id, which the message includes as
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
