/*
 * Binds the coloring screen's layout to typed view references. inflate expands
 * R.layout.fragment_coloring and passes its root to bind. bind looks up nineteen child views by ID
 * and hands them, with the root, to the private constructor. Because only bind calls that
 * constructor and it returns only after every lookup succeeds, each public field of a returned
 * instance holds a non-null view. A failed lookup makes bind throw instead of returning a partly
 * filled object. Callers use either inflate overload, or call bind on a view they inflated
 * themselves.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.example.sketchpro.ui.fragment.coloring.helper.CustomSVGView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so code holding only that interface can still reach the root through
 * getRoot; the typed view fields are reachable only through this concrete class.
 */
public final class FragmentColoringBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only via getRoot, and it is the
   * view under which every lookup in bind searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the ID's capital first letter, so in calling code it reads like a type
   * name rather than a field.
   */
  @NonNull
  public final CustomSVGView ColoringImage;

  @NonNull
  public final FrameLayout adCollapsible;

  @NonNull
  public final MaterialCardView adSpace;

  @NonNull
  public final ConstraintLayout bottomBarColoring;

  @NonNull
  public final ShapeableImageView colorPalettes;

  @NonNull
  public final LinearLayout eraserContainer;

  @NonNull
  public final ShapeableImageView icBackPressColor;

  @NonNull
  public final ShapeableImageView icColoringDone;

  @NonNull
  public final ShapeableImageView icEraser;

  @NonNull
  public final ShapeableImageView icPaint;

  @NonNull
  public final ShapeableImageView icRedo;

  @NonNull
  public final ShapeableImageView icReset;

  @NonNull
  public final ShapeableImageView icUndo;

  @NonNull
  public final ShapeableImageView moveBackward;

  @NonNull
  public final ShapeableImageView moveForward;

  @NonNull
  public final ProgressBar progressColoring;

  @NonNull
  public final MaterialTextView progressPercentage;

  @NonNull
  public final RecyclerView rvColoring;

  @NonNull
  public final ConstraintLayout topBarColoring;

  /**
   * Ten of these parameters share the type ShapeableImageView, so the argument order in bind must
   * follow this list exactly. A swap would still compile but would wire the wrong view to a field.
   */
  private FragmentColoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSVGView ColoringImage, @NonNull FrameLayout adCollapsible,
      @NonNull MaterialCardView adSpace, @NonNull ConstraintLayout bottomBarColoring,
      @NonNull ShapeableImageView colorPalettes, @NonNull LinearLayout eraserContainer,
      @NonNull ShapeableImageView icBackPressColor, @NonNull ShapeableImageView icColoringDone,
      @NonNull ShapeableImageView icEraser, @NonNull ShapeableImageView icPaint,
      @NonNull ShapeableImageView icRedo, @NonNull ShapeableImageView icReset,
      @NonNull ShapeableImageView icUndo, @NonNull ShapeableImageView moveBackward,
      @NonNull ShapeableImageView moveForward, @NonNull ProgressBar progressColoring,
      @NonNull MaterialTextView progressPercentage, @NonNull RecyclerView rvColoring,
      @NonNull ConstraintLayout topBarColoring) {
    this.rootView = rootView;
    this.ColoringImage = ColoringImage;
    this.adCollapsible = adCollapsible;
    this.adSpace = adSpace;
    this.bottomBarColoring = bottomBarColoring;
    this.colorPalettes = colorPalettes;
    this.eraserContainer = eraserContainer;
    this.icBackPressColor = icBackPressColor;
    this.icColoringDone = icColoringDone;
    this.icEraser = icEraser;
    this.icPaint = icPaint;
    this.icRedo = icRedo;
    this.icReset = icReset;
    this.icUndo = icUndo;
    this.moveBackward = moveBackward;
    this.moveForward = moveForward;
    this.progressColoring = progressColoring;
    this.progressPercentage = progressPercentage;
    this.rvColoring = rvColoring;
    this.topBarColoring = topBarColoring;
  }

  /**
   * Returns the object that bind cast from its argument: the top of the inflated layout, not any
   * parent it was later added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build params
   * from, and the view stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentColoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. With false, LayoutInflater uses
    // parent only for layout params and returns the layout's own root. With true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_coloring, parent, false);
    // Attaching happens by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColoringBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, so the code after
    // the block runs only when a view is missing. id is set before each lookup, so it still holds
    // the ID that failed.
    missingId: {
      id = R.id.ColoringImage;
      // findChildViewById is generic and its result type is inferred from this local, so a view
      // with this ID but an unrelated class throws ClassCastException on this line.
      CustomSVGView ColoringImage = ViewBindings.findChildViewById(rootView, id);
      if (ColoringImage == null) {
        break missingId;
      }

      // From here the lookups repeat one pattern: set id, search, break on null. A new view in the
      // layout needs a field, a block here and a constructor argument in the same position.
      id = R.id.adCollapsible;
      FrameLayout adCollapsible = ViewBindings.findChildViewById(rootView, id);
      if (adCollapsible == null) {
        break missingId;
      }

      id = R.id.adSpace;
      MaterialCardView adSpace = ViewBindings.findChildViewById(rootView, id);
      if (adSpace == null) {
        break missingId;
      }

      id = R.id.bottomBarColoring;
      ConstraintLayout bottomBarColoring = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarColoring == null) {
        break missingId;
      }

      id = R.id.colorPalettes;
      ShapeableImageView colorPalettes = ViewBindings.findChildViewById(rootView, id);
      if (colorPalettes == null) {
        break missingId;
      }

      id = R.id.eraserContainer;
      LinearLayout eraserContainer = ViewBindings.findChildViewById(rootView, id);
      if (eraserContainer == null) {
        break missingId;
      }

      id = R.id.icBackPressColor;
      ShapeableImageView icBackPressColor = ViewBindings.findChildViewById(rootView, id);
      if (icBackPressColor == null) {
        break missingId;
      }

      id = R.id.icColoringDone;
      ShapeableImageView icColoringDone = ViewBindings.findChildViewById(rootView, id);
      if (icColoringDone == null) {
        break missingId;
      }

      id = R.id.icEraser;
      ShapeableImageView icEraser = ViewBindings.findChildViewById(rootView, id);
      if (icEraser == null) {
        break missingId;
      }

      id = R.id.icPaint;
      ShapeableImageView icPaint = ViewBindings.findChildViewById(rootView, id);
      if (icPaint == null) {
        break missingId;
      }

      id = R.id.icRedo;
      ShapeableImageView icRedo = ViewBindings.findChildViewById(rootView, id);
      if (icRedo == null) {
        break missingId;
      }

      id = R.id.icReset;
      ShapeableImageView icReset = ViewBindings.findChildViewById(rootView, id);
      if (icReset == null) {
        break missingId;
      }

      id = R.id.icUndo;
      ShapeableImageView icUndo = ViewBindings.findChildViewById(rootView, id);
      if (icUndo == null) {
        break missingId;
      }

      id = R.id.moveBackward;
      ShapeableImageView moveBackward = ViewBindings.findChildViewById(rootView, id);
      if (moveBackward == null) {
        break missingId;
      }

      id = R.id.moveForward;
      ShapeableImageView moveForward = ViewBindings.findChildViewById(rootView, id);
      if (moveForward == null) {
        break missingId;
      }

      id = R.id.progressColoring;
      ProgressBar progressColoring = ViewBindings.findChildViewById(rootView, id);
      if (progressColoring == null) {
        break missingId;
      }

      id = R.id.progressPercentage;
      MaterialTextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.rvColoring;
      RecyclerView rvColoring = ViewBindings.findChildViewById(rootView, id);
      if (rvColoring == null) {
        break missingId;
      }

      id = R.id.topBarColoring;
      ConstraintLayout topBarColoring = ViewBindings.findChildViewById(rootView, id);
      if (topBarColoring == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout itself; any other root
      // type throws ClassCastException after all lookups have passed.
      return new FragmentColoringBinding((ConstraintLayout) rootView, ColoringImage, adCollapsible,
          adSpace, bottomBarColoring, colorPalettes, eraserContainer, icBackPressColor,
          icColoringDone, icEraser, icPaint, icRedo, icReset, icUndo, moveBackward, moveForward,
          progressColoring, progressPercentage, rvColoring, topBarColoring);
    }
    // Converts the int ID into its resource name for the message. A layout without adSpace, for
    // example, yields "Missing required view with ID: com.example.sketchpro:id/adSpace"; earlier
    // lookups succeeded and later ones were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives an exception rather than a null binding, which keeps bind's @NonNull
    // return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
