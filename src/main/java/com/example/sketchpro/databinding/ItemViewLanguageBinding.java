/*
 * Wraps the item_view_language layout in an object holding typed references to its icon, radio
 * button, two text views and the ConstraintLayout root. Both inflate overloads build the tree and
 * pass the root to bind, which finds the four children in order and throws NullPointerException
 * naming the first one absent. itemViewLanguage is the root itself rather than a looked-up child,
 * so it and rootView refer to one object.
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
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemViewLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icLanguage;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by an ID search, so no
   * missing-view check applies to it.
   */
  @NonNull
  public final ConstraintLayout itemViewLanguage;

  @NonNull
  public final MaterialRadioButton languageRadioButton;

  @NonNull
  public final MaterialTextView txvCurrentLanguageName;

  @NonNull
  public final MaterialTextView txvLanguageTranslated;

  private ItemViewLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icLanguage, @NonNull ConstraintLayout itemViewLanguage,
      @NonNull MaterialRadioButton languageRadioButton,
      @NonNull MaterialTextView txvCurrentLanguageName,
      @NonNull MaterialTextView txvLanguageTranslated) {
    this.rootView = rootView;
    this.icLanguage = icLanguage;
    this.itemViewLanguage = itemViewLanguage;
    this.languageRadioButton = languageRadioButton;
    this.txvCurrentLanguageName = txvCurrentLanguageName;
    this.txvLanguageTranslated = txvLanguageTranslated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent only lends layout parameters. It
    // is added afterwards, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_view_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each failed lookup leaves the block with id set to that child. If languageRadioButton is
    // missing, id is R.id.languageRadioButton on exit and the two text views are never searched.
    missingId: {
      id = R.id.icLanguage;
      ShapeableImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here once icLanguage is found, before the other three
      // children are checked.
      ConstraintLayout itemViewLanguage = (ConstraintLayout) rootView;

      id = R.id.languageRadioButton;
      MaterialRadioButton languageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioButton == null) {
        break missingId;
      }

      id = R.id.txvCurrentLanguageName;
      MaterialTextView txvCurrentLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentLanguageName == null) {
        break missingId;
      }

      id = R.id.txvLanguageTranslated;
      MaterialTextView txvLanguageTranslated = ViewBindings.findChildViewById(rootView, id);
      if (txvLanguageTranslated == null) {
        break missingId;
      }

      return new ItemViewLanguageBinding((ConstraintLayout) rootView, icLanguage, itemViewLanguage,
          languageRadioButton, txvCurrentLanguageName, txvLanguageTranslated);
    }
    // Converts the recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
