/*
 * View binding for activity_main. inflate builds the layout and passes its root to bind. bind
 * looks up each required child by id and builds the holder, or throws with the name of the first
 * missing id. Once bind returns, every field is final and non-null.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of R.layout.activity_main that MainActivity uses: the bottom bar, its shadow and
 * centre camera icon, and the banner frame. The NavHostFragment's container is looked up by
 * R.id.host_fragment instead.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final MaterialCardView adsFrame;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ShapeableImageView icBottomNavCenter;

  @NonNull
  public final View shadowView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull MaterialCardView adsFrame, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ShapeableImageView icBottomNavCenter, @NonNull View shadowView) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adsFrame = adsFrame;
    this.bottomNavigation = bottomNavigation;
    this.icBottomNavCenter = icBottomNavCenter;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind gets the layout
    // root and not the parent. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id gets reported. For example, if adsFrame and
    // shadowView are both missing, the message names adsFrame.
    missingId: {
      id = R.id.adBanner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.adsFrame;
      MaterialCardView adsFrame = ViewBindings.findChildViewById(rootView, id);
      if (adsFrame == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.icBottomNavCenter;
      ShapeableImageView icBottomNavCenter = ViewBindings.findChildViewById(rootView, id);
      if (icBottomNavCenter == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // This line is reached only when all five views are found. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, adBanner, adsFrame,
          bottomNavigation, icBottomNavCenter, shadowView);
    }
    // id still holds the first id that failed. getResourceName gives the full package:type/entry
    // form, such as com.example.sketchpro:id/adBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
