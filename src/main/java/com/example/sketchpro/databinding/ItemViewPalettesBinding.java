/*
 * Binds the item_view_palettes layout: a ConstraintLayout root with a card, nine colour cards and
 * two LinearLayout rows named upper and lower. The inflate overloads build the tree and hand it to
 * bind, which checks twelve children in a fixed order and throws NullPointerException naming the
 * first one absent. Otherwise the private constructor stores them in public final fields that
 * never change after binding.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemViewPalettesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPalettes;

  /**
   * First of nine colour cards. It has no numeric suffix, while the rest run from 2 to 9, so code
   * walking them by index must map index 0 to this field and index 1 to itemPaletteColors2.
   */
  @NonNull
  public final MaterialCardView itemPaletteColors;

  @NonNull
  public final MaterialCardView itemPaletteColors2;

  @NonNull
  public final MaterialCardView itemPaletteColors3;

  @NonNull
  public final MaterialCardView itemPaletteColors4;

  @NonNull
  public final MaterialCardView itemPaletteColors5;

  @NonNull
  public final MaterialCardView itemPaletteColors6;

  @NonNull
  public final MaterialCardView itemPaletteColors7;

  @NonNull
  public final MaterialCardView itemPaletteColors8;

  @NonNull
  public final MaterialCardView itemPaletteColors9;

  /**
   * Both rows are LinearLayout and are checked only after every card, so a missing row is reported
   * only when all ten cards were found.
   */
  @NonNull
  public final LinearLayout lowerColorLine;

  @NonNull
  public final LinearLayout upperColorLine;

  /**
   * Parameter order must match the argument order in bind. Ten parameters share the type
   * MaterialCardView, so swapping two would still compile and silently store the wrong views.
   */
  private ItemViewPalettesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPalettes, @NonNull MaterialCardView itemPaletteColors,
      @NonNull MaterialCardView itemPaletteColors2,
      @NonNull MaterialCardView itemPaletteColors3,
      @NonNull MaterialCardView itemPaletteColors4,
      @NonNull MaterialCardView itemPaletteColors5,
      @NonNull MaterialCardView itemPaletteColors6,
      @NonNull MaterialCardView itemPaletteColors7,
      @NonNull MaterialCardView itemPaletteColors8,
      @NonNull MaterialCardView itemPaletteColors9, @NonNull LinearLayout lowerColorLine,
      @NonNull LinearLayout upperColorLine) {
    this.rootView = rootView;
    this.cardPalettes = cardPalettes;
    this.itemPaletteColors = itemPaletteColors;
    this.itemPaletteColors2 = itemPaletteColors2;
    this.itemPaletteColors3 = itemPaletteColors3;
    this.itemPaletteColors4 = itemPaletteColors4;
    this.itemPaletteColors5 = itemPaletteColors5;
    this.itemPaletteColors6 = itemPaletteColors6;
    this.itemPaletteColors7 = itemPaletteColors7;
    this.itemPaletteColors8 = itemPaletteColors8;
    this.itemPaletteColors9 = itemPaletteColors9;
    this.lowerColorLine = lowerColorLine;
    this.upperColorLine = upperColorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPalettesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPalettesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only sets the root's layout parameters.
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_palettes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPalettesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup records its ID in id before searching. If the first four colour cards exist but
    // itemPaletteColors5 does not, the block is left with id = R.id.itemPaletteColors5, and the
    // remaining cards and both rows are never looked up.
    missingId: {
      id = R.id.cardPalettes;
      MaterialCardView cardPalettes = ViewBindings.findChildViewById(rootView, id);
      if (cardPalettes == null) {
        break missingId;
      }

      id = R.id.itemPaletteColors;
      MaterialCardView itemPaletteColors = ViewBindings.findChildViewById(rootView, id);
      if (itemPaletteColors == null) {
        break missingId;
      }

      id = R.id.itemPaletteColors2;
      MaterialCardView itemPaletteColors2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPaletteColors2 == null) {
        break missingId;
      }

      id = R.id.itemPaletteColors3;
      MaterialCardView itemPaletteColors3 = ViewBindings.findChildViewById(rootView, id);
      if (itemPaletteColors3 == null) {
        break missingId;
      }

      id = R.id.itemPaletteColors4;
      MaterialCardView itemPaletteColors4 = ViewBindings.findChildViewById(rootView, id);
      if (itemPaletteColors4 == null) {
        break missingId;
      }

      id = R.id.itemPaletteColors5;
      MaterialCardView itemPaletteColors5 = ViewBindings.findChildViewById(rootView, id);
      if (itemPaletteColors5 == null) {
        break missingId;
      }

      id = R.id.itemPaletteColors6;
      MaterialCardView itemPaletteColors6 = ViewBindings.findChildViewById(rootView, id);
      if (itemPaletteColors6 == null) {
        break missingId;
      }

      id = R.id.itemPaletteColors7;
      MaterialCardView itemPaletteColors7 = ViewBindings.findChildViewById(rootView, id);
      if (itemPaletteColors7 == null) {
        break missingId;
      }

      id = R.id.itemPaletteColors8;
      MaterialCardView itemPaletteColors8 = ViewBindings.findChildViewById(rootView, id);
      if (itemPaletteColors8 == null) {
        break missingId;
      }

      id = R.id.itemPaletteColors9;
      MaterialCardView itemPaletteColors9 = ViewBindings.findChildViewById(rootView, id);
      if (itemPaletteColors9 == null) {
        break missingId;
      }

      // With all cards present but both rows absent, the block exits here, so the error names
      // lowerColorLine and not upperColorLine.
      id = R.id.lowerColorLine;
      LinearLayout lowerColorLine = ViewBindings.findChildViewById(rootView, id);
      if (lowerColorLine == null) {
        break missingId;
      }

      id = R.id.upperColorLine;
      LinearLayout upperColorLine = ViewBindings.findChildViewById(rootView, id);
      if (upperColorLine == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters. The root cast runs only after all
      // twelve lookups succeed, so a non-ConstraintLayout root yields ClassCastException here.
      return new ItemViewPalettesBinding((ConstraintLayout) rootView, cardPalettes,
          itemPaletteColors, itemPaletteColors2, itemPaletteColors3, itemPaletteColors4,
          itemPaletteColors5, itemPaletteColors6, itemPaletteColors7, itemPaletteColors8,
          itemPaletteColors9, lowerColorLine, upperColorLine);
    }
    // Resolves the ID of the first missing child to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
