/*
 * Gives typed access to the fragment_onboarding layout's six required views, among them a
 * ViewPager2 and an indicator view. inflate creates the layout and passes the root to bind. bind
 * looks up each id in order and, only if all are present, builds the binding through the private
 * constructor. The first absent view ends the lookups with a NullPointerException naming its
 * resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.sketchpro.R;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Root passed to bind; it must be a ConstraintLayout, or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView BtnOnboarding;

  @NonNull
  public final ConstraintLayout bottomContainerOnboarding;

  /**
   * Typed as the imported DotsIndicator class, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final DotsIndicator onboardingDotsIndicator;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  @NonNull
  public final TextView smallAdsText;

  @NonNull
  public final FrameLayout smallNativeAdsFrame;

  /**
   * Private; bind is the only caller, after confirming every view exists.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView BtnOnboarding,
      @NonNull ConstraintLayout bottomContainerOnboarding,
      @NonNull DotsIndicator onboardingDotsIndicator, @NonNull ViewPager2 onboardingViewPager,
      @NonNull TextView smallAdsText, @NonNull FrameLayout smallNativeAdsFrame) {
    this.rootView = rootView;
    this.BtnOnboarding = BtnOnboarding;
    this.bottomContainerOnboarding = bottomContainerOnboarding;
    this.onboardingDotsIndicator = onboardingDotsIndicator;
    this.onboardingViewPager = onboardingViewPager;
    this.smallAdsText = smallAdsText;
    this.smallNativeAdsFrame = smallNativeAdsFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root itself, which bind needs. Attaching
    // follows separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id with no matching view below rootView and throws. Otherwise it returns a
   * fully filled binding.
   */
  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.BtnOnboarding;
      // The returned view is cast to the declared type, so a mismatched class under this id throws
      // a ClassCastException here.
      MaterialTextView BtnOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (BtnOnboarding == null) {
        break missingId;
      }

      id = R.id.bottomContainerOnboarding;
      ConstraintLayout bottomContainerOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerOnboarding == null) {
        break missingId;
      }

      id = R.id.onboardingDotsIndicator;
      DotsIndicator onboardingDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDotsIndicator == null) {
        break missingId;
      }

      id = R.id.onboardingViewPager;
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      id = R.id.smallAdsText;
      TextView smallAdsText = ViewBindings.findChildViewById(rootView, id);
      if (smallAdsText == null) {
        break missingId;
      }

      id = R.id.smallNativeAdsFrame;
      FrameLayout smallNativeAdsFrame = ViewBindings.findChildViewById(rootView, id);
      if (smallNativeAdsFrame == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The argument order must match the constructor.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, BtnOnboarding,
          bottomContainerOnboarding, onboardingDotsIndicator, onboardingViewPager, smallAdsText,
          smallNativeAdsFrame);
    }
    // id holds the last id assigned, the one that was missing. A missing onboardingViewPager, for
    // example, yields a message ending in a name of the form package:id/onboardingViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
