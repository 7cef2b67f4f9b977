/*
 * Holds the views of the rate_us_dialog layout, whose root is a ConstraintLayout: cancel and rate
 * buttons (both MaterialTextViews), an emoji image, a RatingBar and two text views. inflate builds
 * the tree and bind resolves all six children, throwing if any is absent, so a caller gets either
 * a complete binding or an exception. getRoot() returns the ConstraintLayout to use as the
 * dialog's content.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class RateUsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnRateCancel;

  @NonNull
  public final MaterialTextView btnRateUs;

  @NonNull
  public final ShapeableImageView icEmojiReaction;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialTextView txvDescRate;

  @NonNull
  public final MaterialTextView txvRateUsHeading;

  /**
   * Only bind constructs this, after confirming all six views exist.
   */
  private RateUsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnRateCancel, @NonNull MaterialTextView btnRateUs,
      @NonNull ShapeableImageView icEmojiReaction, @NonNull RatingBar ratingBar,
      @NonNull MaterialTextView txvDescRate, @NonNull MaterialTextView txvRateUsHeading) {
    this.rootView = rootView;
    this.btnRateCancel = btnRateCancel;
    this.btnRateUs = btnRateUs;
    this.icEmojiReaction = icEmojiReaction;
    this.ratingBar = ratingBar;
    this.txvDescRate = txvDescRate;
    this.txvRateUsHeading = txvRateUsHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached with no container to resolve its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are searched in declaration order and id is updated before each search, so the one left
    // after a break is the first view missing.
    missingId: {
      id = R.id.btnRateCancel;
      MaterialTextView btnRateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRateCancel == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      MaterialTextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.icEmojiReaction;
      ShapeableImageView icEmojiReaction = ViewBindings.findChildViewById(rootView, id);
      if (icEmojiReaction == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txvDescRate;
      MaterialTextView txvDescRate = ViewBindings.findChildViewById(rootView, id);
      if (txvDescRate == null) {
        break missingId;
      }

      id = R.id.txvRateUsHeading;
      MaterialTextView txvRateUsHeading = ViewBindings.findChildViewById(rootView, id);
      if (txvRateUsHeading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; it runs only
      // after every child is found.
      return new RateUsDialogBinding((ConstraintLayout) rootView, btnRateCancel, btnRateUs,
          icEmojiReaction, ratingBar, txvDescRate, txvRateUsHeading);
    }
    // Resolves the missing ID to a readable resource name, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
