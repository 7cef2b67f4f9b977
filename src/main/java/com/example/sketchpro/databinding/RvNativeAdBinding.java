/*
 * Binds the rv_native_ad layout: a ConstraintLayout root with an adsText label and a
 * nativeAdsFrame FrameLayout. inflate passes the new tree to bind, which requires both children
 * and throws naming the first one missing.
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

public final class RvNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsText;

  @NonNull
  public final FrameLayout nativeAdsFrame;

  private RvNativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsText,
      @NonNull FrameLayout nativeAdsFrame) {
    this.rootView = rootView;
    this.adsText = adsText;
    this.nativeAdsFrame = nativeAdsFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below through addView, not by inflate; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.rv_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so the break leaves it naming the view that was not found.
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

      // Built only once both children are found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new RvNativeAdBinding((ConstraintLayout) rootView, adsText, nativeAdsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
