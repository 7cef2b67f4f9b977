/*
 * Binds the create-sketch layout to typed fields. inflate expands R.layout.fragment_create_sketch
 * and hands its root to bind, which looks up thirteen child views by ID and passes them, with the
 * root, to the private constructor. A binding is returned only when every lookup succeeds, so
 * callers can use each field without null checks. A missing view ends bind with a
 * NullPointerException naming its ID. The fields are final and set once, so they always point at
 * the views of the one hierarchy the binding was made from.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each instance belongs to one inflated hierarchy. Inflating again gives a new binding with new
 * view objects, and references taken from an older binding are not updated.
 */
public final class FragmentCreateSketchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ShapeableImageView icBack;

  /**
   * modelColoringBook, modelInk and modelSketch all have the type MaterialCardView, so nothing in
   * the type system stops one being used in place of another; the field name is the only link to
   * its ID.
   */
  @NonNull
  public final MaterialCardView modelColoringBook;

  @NonNull
  public final MaterialCardView modelInk;

  @NonNull
  public final MaterialCardView modelSketch;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final MaterialTextView txvModelColoring;

  @NonNull
  public final MaterialTextView txvModelInk;

  @NonNull
  public final MaterialTextView txvModelSketch;

  @NonNull
  public final MaterialTextView txvQuestion;

  @NonNull
  public final MaterialTextView txvTitle;

  @NonNull
  public final MaterialTextView txvTitleStyle;

  /**
   * Only bind calls this private constructor. Three parameters are MaterialCardView and six are
   * MaterialTextView, so the argument order in bind must follow this list exactly, since a swap
   * would still compile.
   */
  private FragmentCreateSketchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGenerate, @NonNull EditText editText,
      @NonNull ShapeableImageView icBack, @NonNull MaterialCardView modelColoringBook,
      @NonNull MaterialCardView modelInk, @NonNull MaterialCardView modelSketch,
      @NonNull ConstraintLayout topBar, @NonNull MaterialTextView txvModelColoring,
      @NonNull MaterialTextView txvModelInk, @NonNull MaterialTextView txvModelSketch,
      @NonNull MaterialTextView txvQuestion, @NonNull MaterialTextView txvTitle,
      @NonNull MaterialTextView txvTitleStyle) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.editText = editText;
    this.icBack = icBack;
    this.modelColoringBook = modelColoringBook;
    this.modelInk = modelInk;
    this.modelSketch = modelSketch;
    this.topBar = topBar;
    this.txvModelColoring = txvModelColoring;
    this.txvModelInk = txvModelInk;
    this.txvModelSketch = txvModelSketch;
    this.txvQuestion = txvQuestion;
    this.txvTitle = txvTitle;
    this.txvTitleStyle = txvTitleStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes get no
   * container to produce params from, and the view is left detached.
   */
  @NonNull
  public static FragmentCreateSketchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSketchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. With true,
    // LayoutInflater would return parent, and bind would search and cast parent instead.
    View root = inflater.inflate(R.layout.fragment_create_sketch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSketchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Thirteen lookups in field order. Each assigns id first, so when a break leaves the block, id
    // names the view that was not found.
    missingId: {
      id = R.id.btnGenerate;
      MaterialButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.editText;
      // The result type comes from this local declaration because findChildViewById is generic; a
      // view with this ID of another class throws ClassCastException on this line.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icBack;
      ShapeableImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.modelColoringBook;
      MaterialCardView modelColoringBook = ViewBindings.findChildViewById(rootView, id);
      if (modelColoringBook == null) {
        break missingId;
      }

      id = R.id.modelInk;
      MaterialCardView modelInk = ViewBindings.findChildViewById(rootView, id);
      if (modelInk == null) {
        break missingId;
      }

      id = R.id.modelSketch;
      MaterialCardView modelSketch = ViewBindings.findChildViewById(rootView, id);
      if (modelSketch == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txvModelColoring;
      MaterialTextView txvModelColoring = ViewBindings.findChildViewById(rootView, id);
      if (txvModelColoring == null) {
        break missingId;
      }

      id = R.id.txvModelInk;
      MaterialTextView txvModelInk = ViewBindings.findChildViewById(rootView, id);
      if (txvModelInk == null) {
        break missingId;
      }

      id = R.id.txvModelSketch;
      MaterialTextView txvModelSketch = ViewBindings.findChildViewById(rootView, id);
      if (txvModelSketch == null) {
        break missingId;
      }

      id = R.id.txvQuestion;
      MaterialTextView txvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txvQuestion == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      MaterialTextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      id = R.id.txvTitleStyle;
      MaterialTextView txvTitleStyle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleStyle == null) {
        break missingId;
      }

      // Runs only after all thirteen views were found; the cast also requires rootView itself to
      // be a ConstraintLayout.
      return new FragmentCreateSketchBinding((ConstraintLayout) rootView, btnGenerate, editText,
          icBack, modelColoringBook, modelInk, modelSketch, topBar, txvModelColoring, txvModelInk,
          txvModelSketch, txvQuestion, txvTitle, txvTitleStyle);
    }
    // A layout lacking txvQuestion, for example, gives "Missing required view with ID:
    // com.example.sketchpro:id/txvQuestion", and the lookups after it in the list were not
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
