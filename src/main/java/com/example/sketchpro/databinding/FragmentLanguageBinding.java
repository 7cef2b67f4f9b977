/*
 * Gives typed access to the fifteen required views of the fragment_language layout. inflate builds
 * the layout and passes its root to bind. bind checks each id in turn and, only if all are found,
 * calls the private constructor, which stores them in final fields. No included layouts appear
 * here, so every field is a view itself rather than a nested binding. The first missing view makes
 * bind throw, naming that view's resource.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLanguageBinding implements ViewBinding {
  /**
   * Root passed to bind; a root that is not a ConstraintLayout fails at the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView BtnLanguageSelected;

  /**
   * Declared as plain TextView, so any TextView subclass found under adsText is accepted, unlike
   * the MaterialTextView fields.
   */
  @NonNull
  public final TextView adsText;

  @NonNull
  public final ConstraintLayout currentLanguageConst;

  /**
   * Typed as EditText; a view with this id of another class makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final EditText eTSearchLanguages;

  @NonNull
  public final ShapeableImageView icSearchLanguages;

  @NonNull
  public final MaterialRadioButton languageRadioButton;

  @NonNull
  public final FrameLayout nativeAdsFrame;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final ConstraintLayout searchConst;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final MaterialTextView txvCurrentLanguage;

  @NonNull
  public final MaterialTextView txvCurrentLanguageName;

  @NonNull
  public final MaterialTextView txvLanguageTitle;

  @NonNull
  public final MaterialTextView txvNoLanguageAvailable;

  @NonNull
  public final MaterialTextView txvSelectLanguage;

  /**
   * Private so that only bind, after its null checks, can create an instance. The parameters
   * follow the lookup order in bind.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView BtnLanguageSelected, @NonNull TextView adsText,
      @NonNull ConstraintLayout currentLanguageConst, @NonNull EditText eTSearchLanguages,
      @NonNull ShapeableImageView icSearchLanguages,
      @NonNull MaterialRadioButton languageRadioButton, @NonNull FrameLayout nativeAdsFrame,
      @NonNull RecyclerView rvLanguages, @NonNull ConstraintLayout searchConst,
      @NonNull ConstraintLayout topBar, @NonNull MaterialTextView txvCurrentLanguage,
      @NonNull MaterialTextView txvCurrentLanguageName, @NonNull MaterialTextView txvLanguageTitle,
      @NonNull MaterialTextView txvNoLanguageAvailable,
      @NonNull MaterialTextView txvSelectLanguage) {
    this.rootView = rootView;
    this.BtnLanguageSelected = BtnLanguageSelected;
    this.adsText = adsText;
    this.currentLanguageConst = currentLanguageConst;
    this.eTSearchLanguages = eTSearchLanguages;
    this.icSearchLanguages = icSearchLanguages;
    this.languageRadioButton = languageRadioButton;
    this.nativeAdsFrame = nativeAdsFrame;
    this.rvLanguages = rvLanguages;
    this.searchConst = searchConst;
    this.topBar = topBar;
    this.txvCurrentLanguage = txvCurrentLanguage;
    this.txvCurrentLanguageName = txvCurrentLanguageName;
    this.txvLanguageTitle = txvLanguageTitle;
    this.txvNoLanguageAvailable = txvNoLanguageAvailable;
    this.txvSelectLanguage = txvSelectLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container layout params reach the root, and nothing is attached.
   */
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent. That matters
    // because bind casts it.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    // Manual attach. This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fifteen ids in a fixed order and breaks out at the first one with no matching
   * descendant.
   */
  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.BtnLanguageSelected;
      // findChildViewById searches below rootView, not rootView itself, and casts the result to
      // the declared type.
      MaterialTextView BtnLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (BtnLanguageSelected == null) {
        break missingId;
      }

      id = R.id.adsText;
      TextView adsText = ViewBindings.findChildViewById(rootView, id);
      if (adsText == null) {
        break missingId;
      }

      id = R.id.currentLanguageConst;
      ConstraintLayout currentLanguageConst = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguageConst == null) {
        break missingId;
      }

      id = R.id.eTSearchLanguages;
      EditText eTSearchLanguages = ViewBindings.findChildViewById(rootView, id);
      if (eTSearchLanguages == null) {
        break missingId;
      }

      id = R.id.icSearchLanguages;
      ShapeableImageView icSearchLanguages = ViewBindings.findChildViewById(rootView, id);
      if (icSearchLanguages == null) {
        break missingId;
      }

      id = R.id.languageRadioButton;
      MaterialRadioButton languageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioButton == null) {
        break missingId;
      }

      id = R.id.nativeAdsFrame;
      FrameLayout nativeAdsFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsFrame == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.searchConst;
      ConstraintLayout searchConst = ViewBindings.findChildViewById(rootView, id);
      if (searchConst == null) {
        break missingId;
      }

      id = R.id.topBar;
      // topBar and searchConst are both ConstraintLayout containers; each is still checked on its
      // own.
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txvCurrentLanguage;
      MaterialTextView txvCurrentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentLanguage == null) {
        break missingId;
      }

      id = R.id.txvCurrentLanguageName;
      MaterialTextView txvCurrentLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentLanguageName == null) {
        break missingId;
      }

      id = R.id.txvLanguageTitle;
      MaterialTextView txvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.txvNoLanguageAvailable;
      MaterialTextView txvNoLanguageAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txvNoLanguageAvailable == null) {
        break missingId;
      }

      id = R.id.txvSelectLanguage;
      MaterialTextView txvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txvSelectLanguage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The argument order must match the
      // constructor.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, BtnLanguageSelected, adsText,
          currentLanguageConst, eTSearchLanguages, icSearchLanguages, languageRadioButton,
          nativeAdsFrame, rvLanguages, searchConst, topBar, txvCurrentLanguage,
          txvCurrentLanguageName, txvLanguageTitle, txvNoLanguageAvailable, txvSelectLanguage);
    }
    // id holds the failing lookup's id. For example, if txvLanguageTitle is missing, the message
    // ends with its name of the form package:id/txvLanguageTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
