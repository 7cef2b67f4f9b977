/*
 * Binds fragment_premium and exposes fifteen of its views: three plan containers with their titles
 * and prices, the continue, restore, terms and privacy-policy texts, a trial text and a close
 * icon. bind resolves them one by one below the root and stops at the first absent view, so any
 * binding that is built has all fifteen. The constructor is private, so inflate and bind are the
 * only ways to get an instance. getRoot returns the same ConstraintLayout that bind was given.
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

import com.example.sketchpro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the required views of R.layout.fragment_premium. The three plan cards are
 * ConstraintLayouts because PremiumFragment resizes and re-backgrounds them.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnContinue is typed as a MaterialTextView rather than a button, so only TextView and View
   * methods are available through it.
   */
  @NonNull
  public final MaterialTextView btnContinue;

  /**
   * The plan containers are typed ConstraintLayout, so a layout that used another view class for
   * these ids would fail in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cardMonthly;

  @NonNull
  public final ConstraintLayout cardWeekly;

  @NonNull
  public final ConstraintLayout cardYearly;

  @NonNull
  public final ShapeableImageView icCross;

  @NonNull
  public final MaterialTextView tvFreeTrialThen;

  @NonNull
  public final MaterialTextView tvPriceMonthly;

  @NonNull
  public final MaterialTextView tvPriceWeekly;

  @NonNull
  public final MaterialTextView tvPriceYear;

  @NonNull
  public final MaterialTextView tvPrivayPolicy;

  @NonNull
  public final MaterialTextView tvRestore;

  @NonNull
  public final MaterialTextView tvTerms;

  @NonNull
  public final MaterialTextView txvTitleMonthly;

  @NonNull
  public final MaterialTextView txvTitleWeekly;

  @NonNull
  public final MaterialTextView txvTitleYearly;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnContinue, @NonNull ConstraintLayout cardMonthly,
      @NonNull ConstraintLayout cardWeekly, @NonNull ConstraintLayout cardYearly,
      @NonNull ShapeableImageView icCross, @NonNull MaterialTextView tvFreeTrialThen,
      @NonNull MaterialTextView tvPriceMonthly, @NonNull MaterialTextView tvPriceWeekly,
      @NonNull MaterialTextView tvPriceYear, @NonNull MaterialTextView tvPrivayPolicy,
      @NonNull MaterialTextView tvRestore, @NonNull MaterialTextView tvTerms,
      @NonNull MaterialTextView txvTitleMonthly, @NonNull MaterialTextView txvTitleWeekly,
      @NonNull MaterialTextView txvTitleYearly) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardMonthly = cardMonthly;
    this.cardWeekly = cardWeekly;
    this.cardYearly = cardYearly;
    this.icCross = icCross;
    this.tvFreeTrialThen = tvFreeTrialThen;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYear = tvPriceYear;
    this.tvPrivayPolicy = tvPrivayPolicy;
    this.tvRestore = tvRestore;
    this.tvTerms = tvTerms;
    this.txvTitleMonthly = txvTitleMonthly;
    this.txvTitleWeekly = txvTitleWeekly;
    this.txvTitleYearly = txvTitleYearly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the root's layout_ attributes are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; attaching is done by the
    // addView below only when requested.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If only tvTerms were missing, the first eleven lookups would
      // succeed, id would then be set to R.id.tvTerms and the block left, and the views already
      // found would be discarded.
      id = R.id.btnContinue;
      MaterialTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardMonthly;
      // findChildViewById is generic, so the declared type decides the cast. If the view with this
      // id is not a ConstraintLayout, this assignment throws ClassCastException rather than
      // leaving the block.
      ConstraintLayout cardMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthly == null) {
        break missingId;
      }

      id = R.id.cardWeekly;
      ConstraintLayout cardWeekly = ViewBindings.findChildViewById(rootView, id);
      if (cardWeekly == null) {
        break missingId;
      }

      id = R.id.cardYearly;
      ConstraintLayout cardYearly = ViewBindings.findChildViewById(rootView, id);
      if (cardYearly == null) {
        break missingId;
      }

      id = R.id.icCross;
      ShapeableImageView icCross = ViewBindings.findChildViewById(rootView, id);
      if (icCross == null) {
        break missingId;
      }

      id = R.id.tvFreeTrialThen;
      MaterialTextView tvFreeTrialThen = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrialThen == null) {
        break missingId;
      }

      id = R.id.tvPriceMonthly;
      MaterialTextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tvPriceWeekly;
      MaterialTextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tvPriceYear;
      MaterialTextView tvPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYear == null) {
        break missingId;
      }

      id = R.id.tvPrivayPolicy;
      MaterialTextView tvPrivayPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivayPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      MaterialTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      MaterialTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.txvTitleMonthly;
      MaterialTextView txvTitleMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleMonthly == null) {
        break missingId;
      }

      id = R.id.txvTitleWeekly;
      MaterialTextView txvTitleWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleWeekly == null) {
        break missingId;
      }

      id = R.id.txvTitleYearly;
      MaterialTextView txvTitleYearly = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleYearly == null) {
        break missingId;
      }

      // Most parameters share the MaterialTextView type, so swapping two arguments would still
      // compile but would wire the wrong view to a field. The order here must match the
      // constructor's parameter list.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, btnContinue, cardMonthly,
          cardWeekly, cardYearly, icCross, tvFreeTrialThen, tvPriceMonthly, tvPriceWeekly,
          tvPriceYear, tvPrivayPolicy, tvRestore, tvTerms, txvTitleMonthly, txvTitleWeekly,
          txvTitleYearly);
    }
    // The name reported comes from the id set just before the failed lookup, for example one
    // ending in "id/tvTerms" in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
