/*
 * Binds the layout_tool_bar layout: a ConstraintLayout root holding four image views, a Lottie
 * animation view, a search TextInputEditText and two title text views. Either inflate overload
 * builds the tree and passes it to bind, which checks all eight children in declaration order and
 * throws NullPointerException naming the first missing one. Each of the eight is required. A view
 * that is present but hidden still passes the check; only an absent ID fails it.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icBackToolbar;

  @NonNull
  public final ShapeableImageView icDummyClearText;

  @NonNull
  public final LottieAnimationView icPremiumToolBar;

  @NonNull
  public final ShapeableImageView icSearchDrawingFragment;

  @NonNull
  public final ShapeableImageView icTitle;

  /**
   * bind receives this view through findChildViewById's generic return, assigned as
   * TextInputEditText. A view with this ID of another type therefore fails with ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final TextInputEditText searchQuery;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView txvTitleToolBar;

  /**
   * Four parameters are ShapeableImageView and two are MaterialTextView, so the compiler cannot
   * catch a swapped argument in bind. Keep this parameter order and bind's argument order in step.
   */
  private LayoutToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icBackToolbar, @NonNull ShapeableImageView icDummyClearText,
      @NonNull LottieAnimationView icPremiumToolBar,
      @NonNull ShapeableImageView icSearchDrawingFragment, @NonNull ShapeableImageView icTitle,
      @NonNull TextInputEditText searchQuery, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView txvTitleToolBar) {
    this.rootView = rootView;
    this.icBackToolbar = icBackToolbar;
    this.icDummyClearText = icDummyClearText;
    this.icPremiumToolBar = icPremiumToolBar;
    this.icSearchDrawingFragment = icSearchDrawingFragment;
    this.icTitle = icTitle;
    this.searchQuery = searchQuery;
    this.tvTitle = tvTitle;
    this.txvTitleToolBar = txvTitleToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters. attachToParent true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.layout_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If the first four children exist but icTitle does not, id holds R.id.icTitle on exit, and
    // searchQuery, tvTitle and txvTitleToolBar are never searched.
    missingId: {
      id = R.id.icBackToolbar;
      ShapeableImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icBackToolbar == null) {
        break missingId;
      }

      id = R.id.icDummyClearText;
      ShapeableImageView icDummyClearText = ViewBindings.findChildViewById(rootView, id);
      if (icDummyClearText == null) {
        break missingId;
      }

      id = R.id.icPremiumToolBar;
      LottieAnimationView icPremiumToolBar = ViewBindings.findChildViewById(rootView, id);
      if (icPremiumToolBar == null) {
        break missingId;
      }

      id = R.id.icSearchDrawingFragment;
      ShapeableImageView icSearchDrawingFragment = ViewBindings.findChildViewById(rootView, id);
      if (icSearchDrawingFragment == null) {
        break missingId;
      }

      id = R.id.icTitle;
      ShapeableImageView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = R.id.searchQuery;
      TextInputEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txvTitleToolBar;
      MaterialTextView txvTitleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleToolBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed.
      return new LayoutToolBarBinding((ConstraintLayout) rootView, icBackToolbar, icDummyClearText,
          icPremiumToolBar, icSearchDrawingFragment, icTitle, searchQuery, tvTitle, txvTitleToolBar);
    }
    // Looks up the resource name of the first missing ID so the thrown message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
