/*
 * Binds the item_view_onboarding_ad layout: a FrameLayout root holding one TextView, adText.
 * inflate builds the tree and passes it to bind, which requires only adText to be found.
 * frameLayout is the root itself, so rootView and frameLayout refer to the same object.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;

public final class ItemViewOnboardingAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final FrameLayout frameLayout;

  private ItemViewOnboardingAdBinding(@NonNull FrameLayout rootView, @NonNull TextView adText,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.adText = adText;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOnboardingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOnboardingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below. A null parent
    // with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.item_view_onboarding_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOnboardingAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      // The cast runs only after adText is found, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new ItemViewOnboardingAdBinding((FrameLayout) rootView, adText, frameLayout);
    }
    // Only adText can be missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
