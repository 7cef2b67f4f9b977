/*
 * Gives callers typed references to the views of the fragment_drawing layout, so they need no id
 * lookups of their own. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each required view by id, wraps the two included layouts in their own binding types,
 * and hands everything to the private constructor. Since instances come only from bind, a caller
 * holding one has every field filled. If a view is absent, bind stops at the first gap and throws,
 * naming that view's resource.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentDrawingBinding implements ViewBinding {
  /**
   * Same view that was passed to bind. bind casts it to ConstraintLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adCollapsible;

  @NonNull
  public final MaterialCardView adSpace;

  @NonNull
  public final MaterialTextView btnGenerateTapToStart;

  @NonNull
  public final MaterialCardView coloringContainer;

  /**
   * Holds a nested binding built from the included view rather than the raw view, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final RvNativeAdBinding drawingNativeLayout;

  @NonNull
  public final ConstraintLayout generateImageContainer;

  @NonNull
  public final ShapeableImageView icColoring;

  @NonNull
  public final ShapeableImageView icColoringNext;

  @NonNull
  public final ShapeableImageView icGenerateBot;

  @NonNull
  public final ShapeableImageView icUploadImageDrawingFrag;

  @NonNull
  public final RecyclerView rvCategoriesOuter;

  /**
   * Also a nested binding over an included layout's root, found by the toolBarDrawing id.
   */
  @NonNull
  public final LayoutToolBarBinding toolBarDrawing;

  @NonNull
  public final MaterialTextView txvColoring;

  @NonNull
  public final MaterialTextView txvGenerate;

  @NonNull
  public final MaterialTextView txvUploadImageDrawingFrag;

  @NonNull
  public final ConstraintLayout uploadImageContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * constructor only stores them.
   */
  private FragmentDrawingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adCollapsible, @NonNull MaterialCardView adSpace,
      @NonNull MaterialTextView btnGenerateTapToStart, @NonNull MaterialCardView coloringContainer,
      @NonNull RvNativeAdBinding drawingNativeLayout,
      @NonNull ConstraintLayout generateImageContainer, @NonNull ShapeableImageView icColoring,
      @NonNull ShapeableImageView icColoringNext, @NonNull ShapeableImageView icGenerateBot,
      @NonNull ShapeableImageView icUploadImageDrawingFrag,
      @NonNull RecyclerView rvCategoriesOuter, @NonNull LayoutToolBarBinding toolBarDrawing,
      @NonNull MaterialTextView txvColoring, @NonNull MaterialTextView txvGenerate,
      @NonNull MaterialTextView txvUploadImageDrawingFrag,
      @NonNull ConstraintLayout uploadImageContainer) {
    this.rootView = rootView;
    this.adCollapsible = adCollapsible;
    this.adSpace = adSpace;
    this.btnGenerateTapToStart = btnGenerateTapToStart;
    this.coloringContainer = coloringContainer;
    this.drawingNativeLayout = drawingNativeLayout;
    this.generateImageContainer = generateImageContainer;
    this.icColoring = icColoring;
    this.icColoringNext = icColoringNext;
    this.icGenerateBot = icGenerateBot;
    this.icUploadImageDrawingFrag = icUploadImageDrawingFrag;
    this.rvCategoriesOuter = rvCategoriesOuter;
    this.toolBarDrawing = toolBarDrawing;
    this.txvColoring = txvColoring;
    this.txvGenerate = txvGenerate;
    this.txvUploadImageDrawingFrag = txvUploadImageDrawingFrag;
    this.uploadImageContainer = uploadImageContainer;
  }

  /**
   * Returns the root passed to bind, which is the same view inflate created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. With a null parent, the inflater has no container from which
   * to build layout params for the root.
   */
  @NonNull
  public static FragmentDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root rather than parent, and
    // that root is what bind needs. parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_drawing, parent, false);
    // Attaching is done here by hand instead. parent must be non-null when attachToParent is true,
    // or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, one at a time, and builds the binding only when all sixteen
   * lookups succeed.
   */
  @NonNull
  public static FragmentDrawingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adCollapsible;
      // findChildViewById searches the views beneath rootView and returns the type the variable
      // declares. A view with this id but another class fails with a ClassCastException at this
      // assignment.
      FrameLayout adCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (adCollapsible == null) {
        break missingId;
      }

      id = R.id.adSpace;
      MaterialCardView adSpace = ViewBindings.findChildViewById(rootView, id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.btnGenerateTapToStart;
      MaterialTextView btnGenerateTapToStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateTapToStart == null) {
        break missingId;
      }

      id = R.id.coloringContainer;
      MaterialCardView coloringContainer = ViewBindings.findChildViewById(rootView, id);
      if (coloringContainer == null) {
        break missingId;
      }

      id = R.id.drawingNativeLayout;
      // Taken as a plain View because it is the root of an included layout; the next step wraps
      // it.
      View drawingNativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingNativeLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. A failure inside the included
      // layout therefore surfaces first, even if later views here are missing too.
      RvNativeAdBinding binding_drawingNativeLayout = RvNativeAdBinding.bind(drawingNativeLayout);

      id = R.id.generateImageContainer;
      ConstraintLayout generateImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (generateImageContainer == null) {
        break missingId;
      }

      id = R.id.icColoring;
      ShapeableImageView icColoring = ViewBindings.findChildViewById(rootView, id);
      if (icColoring == null) {
        break missingId;
      }

      id = R.id.icColoringNext;
      ShapeableImageView icColoringNext = ViewBindings.findChildViewById(rootView, id);
      if (icColoringNext == null) {
        break missingId;
      }

      id = R.id.icGenerateBot;
      ShapeableImageView icGenerateBot = ViewBindings.findChildViewById(rootView, id);
      if (icGenerateBot == null) {
        break missingId;
      }

      id = R.id.icUploadImageDrawingFrag;
      ShapeableImageView icUploadImageDrawingFrag = ViewBindings.findChildViewById(rootView, id);
      if (icUploadImageDrawingFrag == null) {
        break missingId;
      }

      id = R.id.rvCategoriesOuter;
      RecyclerView rvCategoriesOuter = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesOuter == null) {
        break missingId;
      }

      id = R.id.toolBarDrawing;
      View toolBarDrawing = ViewBindings.findChildViewById(rootView, id);
      if (toolBarDrawing == null) {
        break missingId;
      }
      // Same wrapping for the second included layout; only the wrapper is passed on.
      LayoutToolBarBinding binding_toolBarDrawing = LayoutToolBarBinding.bind(toolBarDrawing);

      id = R.id.txvColoring;
      MaterialTextView txvColoring = ViewBindings.findChildViewById(rootView, id);
      if (txvColoring == null) {
        break missingId;
      }

      id = R.id.txvGenerate;
      MaterialTextView txvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (txvGenerate == null) {
        break missingId;
      }

      id = R.id.txvUploadImageDrawingFrag;
      MaterialTextView txvUploadImageDrawingFrag = ViewBindings.findChildViewById(rootView, id);
      if (txvUploadImageDrawingFrag == null) {
        break missingId;
      }

      id = R.id.uploadImageContainer;
      ConstraintLayout uploadImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageContainer == null) {
        break missingId;
      }

      // Reached only when no check above broke out. The argument order must match the
      // constructor's parameters.
      return new FragmentDrawingBinding((ConstraintLayout) rootView, adCollapsible, adSpace,
          btnGenerateTapToStart, coloringContainer, binding_drawingNativeLayout,
          generateImageContainer, icColoring, icColoringNext, icGenerateBot,
          icUploadImageDrawingFrag, rvCategoriesOuter, binding_toolBarDrawing, txvColoring,
          txvGenerate, txvUploadImageDrawingFrag, uploadImageContainer);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, a missing adSpace gives a message ending in a name of the form package:id/adSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
