/*
 * Wraps the ai_select_dialog layout so callers reach its two cards through typed fields instead of
 * repeated findViewById calls. Both inflate overloads end in bind, which checks both cards before
 * it builds the object, and getRoot then returns that same inflated root.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the two required views of R.layout.ai_select_dialog: the prompt card and the image-to-
 * sketch card.
 */
public final class AiSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPrompt;

  @NonNull
  public final MaterialCardView cardSketch;

  private AiSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPrompt, @NonNull MaterialCardView cardSketch) {
    this.rootView = rootView;
    this.cardPrompt = cardPrompt;
    this.cardSketch = cardSketch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, which runs before bind and does not change which views bind can
    // find under the root.
    View root = inflater.inflate(R.layout.ai_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so an early exit leaves id naming the view that was
      // not found. For example, a layout with cardPrompt but no cardSketch leaves id at
      // R.id.cardSketch.
      id = R.id.cardPrompt;
      MaterialCardView cardPrompt = ViewBindings.findChildViewById(rootView, id);
      if (cardPrompt == null) {
        break missingId;
      }

      id = R.id.cardSketch;
      MaterialCardView cardSketch = ViewBindings.findChildViewById(rootView, id);
      if (cardSketch == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new AiSelectDialogBinding((ConstraintLayout) rootView, cardPrompt, cardSketch);
    }
    // getResourceName returns the full "package:type/entry" name, so the message shows the missing
    // id as text rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
