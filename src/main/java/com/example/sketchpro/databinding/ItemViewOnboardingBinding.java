/*
 * Holds typed references to the item_view_onboarding layout's Lottie animation view and its title
 * and description text views under a ConstraintLayout root. Either inflate overload builds the
 * tree and delegates to bind. bind checks icOnboarding, then txvOnboardingDesc, then
 * txvOnboardingTitle, and throws on the first one missing. Callers may also bind a view already
 * inflated from this layout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.sketchpro.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemViewOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView icOnboarding;

  @NonNull
  public final MaterialTextView txvOnboardingDesc;

  @NonNull
  public final MaterialTextView txvOnboardingTitle;

  private ItemViewOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView icOnboarding, @NonNull MaterialTextView txvOnboardingDesc,
      @NonNull MaterialTextView txvOnboardingTitle) {
    this.rootView = rootView;
    this.icOnboarding = icOnboarding;
    this.txvOnboardingDesc = txvOnboardingDesc;
    this.txvOnboardingTitle = txvOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout parameters. Attachment is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If icOnboarding exists but txvOnboardingDesc does not, the block is left with id =
    // R.id.txvOnboardingDesc and the title is never searched. The error therefore reports only the
    // first gap, even when several views are missing.
    missingId: {
      id = R.id.icOnboarding;
      LottieAnimationView icOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (icOnboarding == null) {
        break missingId;
      }

      id = R.id.txvOnboardingDesc;
      MaterialTextView txvOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvOnboardingDesc == null) {
        break missingId;
      }

      id = R.id.txvOnboardingTitle;
      MaterialTextView txvOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvOnboardingTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all three children are found; a root of another
      // type fails here with ClassCastException.
      return new ItemViewOnboardingBinding((ConstraintLayout) rootView, icOnboarding,
          txvOnboardingDesc, txvOnboardingTitle);
    }
    // Maps the recorded numeric ID to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
