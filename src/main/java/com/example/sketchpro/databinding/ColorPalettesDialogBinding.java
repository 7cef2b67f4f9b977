/*
 * Binds color_palettes_dialog to typed fields for its back icon and its palette RecyclerView. A
 * caller inflates or binds once and then reads both fields. The RecyclerView is handed out as
 * found, with no adapter or layout manager set here.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the two required views of R.layout.color_palettes_dialog.
 */
public final class ColorPalettesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icBackColorPalettes;

  @NonNull
  public final RecyclerView rvPalettes;

  private ColorPalettesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icBackColorPalettes, @NonNull RecyclerView rvPalettes) {
    this.rootView = rootView;
    this.icBackColorPalettes = icBackColorPalettes;
    this.rvPalettes = rvPalettes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPalettesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attaching returns a detached root whose layout_ attributes
    // are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPalettesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachToRoot is false so inflate
    // returns this layout's root, and the addView below attaches it on request.
    View root = inflater.inflate(R.layout.color_palettes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPalettesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // icBackColorPalettes is checked first, so when both views are missing the error names it
      // rather than rvPalettes.
      id = R.id.icBackColorPalettes;
      ShapeableImageView icBackColorPalettes = ViewBindings.findChildViewById(rootView, id);
      if (icBackColorPalettes == null) {
        break missingId;
      }

      id = R.id.rvPalettes;
      RecyclerView rvPalettes = ViewBindings.findChildViewById(rootView, id);
      if (rvPalettes == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ColorPalettesDialogBinding((ConstraintLayout) rootView, icBackColorPalettes,
          rvPalettes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the full resource
    // name of the id, such as one ending in "id/rvPalettes".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
