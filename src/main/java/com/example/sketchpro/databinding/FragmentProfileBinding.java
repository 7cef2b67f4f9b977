/*
 * Binds fragment_profile: three preview images with count and heading texts, an upload-image list,
 * several row containers and an included toolbar. bind checks fifteen ids in field order. For the
 * toolbar it finds the include's root view and passes it to LayoutToolBarBinding.bind, so the
 * toolbar's own views are resolved by that class, not here. The outer binding is built only after
 * every lookup, including that nested bind, has finished without error.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the required views of R.layout.fragment_profile. The included toolbar is kept as its
 * LayoutToolBarBinding.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView Image1;

  @NonNull
  public final ShapeableImageView Image2;

  @NonNull
  public final ShapeableImageView Image3;

  @NonNull
  public final LinearLayout exitContainer;

  @NonNull
  public final ConstraintLayout innerConstraint;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final LinearLayout privacyContainer;

  @NonNull
  public final LinearLayout rateUsContainer;

  @NonNull
  public final RecyclerView rvUploadImages;

  @NonNull
  public final LinearLayout shareContainer;

  /**
   * Holds a nested binding, not a View; callers reach the toolbar's views through this object.
   */
  @NonNull
  public final LayoutToolBarBinding toolBarProfile;

  @NonNull
  public final MaterialTextView txvImage2Count;

  @NonNull
  public final MaterialTextView txvImage2Heading;

  @NonNull
  public final MaterialTextView txvViewAllProfile;

  @NonNull
  public final LinearLayout uploadObjectContainer;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView Image1, @NonNull ShapeableImageView Image2,
      @NonNull ShapeableImageView Image3, @NonNull LinearLayout exitContainer,
      @NonNull ConstraintLayout innerConstraint, @NonNull LinearLayout languageContainer,
      @NonNull LinearLayout privacyContainer, @NonNull LinearLayout rateUsContainer,
      @NonNull RecyclerView rvUploadImages, @NonNull LinearLayout shareContainer,
      @NonNull LayoutToolBarBinding toolBarProfile, @NonNull MaterialTextView txvImage2Count,
      @NonNull MaterialTextView txvImage2Heading, @NonNull MaterialTextView txvViewAllProfile,
      @NonNull LinearLayout uploadObjectContainer) {
    this.rootView = rootView;
    this.Image1 = Image1;
    this.Image2 = Image2;
    this.Image3 = Image3;
    this.exitContainer = exitContainer;
    this.innerConstraint = innerConstraint;
    this.languageContainer = languageContainer;
    this.privacyContainer = privacyContainer;
    this.rateUsContainer = rateUsContainer;
    this.rvUploadImages = rvUploadImages;
    this.shareContainer = shareContainer;
    this.toolBarProfile = toolBarProfile;
    this.txvImage2Count = txvImage2Count;
    this.txvImage2Heading = txvImage2Heading;
    this.txvViewAllProfile = txvViewAllProfile;
    this.uploadObjectContainer = uploadObjectContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the root's layout_ attributes are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent; the
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first three checks are the images. A layout missing Image2 and rvUploadImages reports
      // only Image2, since the search stops at the first gap.
      id = R.id.Image1;
      ShapeableImageView Image1 = ViewBindings.findChildViewById(rootView, id);
      if (Image1 == null) {
        break missingId;
      }

      id = R.id.Image2;
      ShapeableImageView Image2 = ViewBindings.findChildViewById(rootView, id);
      if (Image2 == null) {
        break missingId;
      }

      id = R.id.Image3;
      ShapeableImageView Image3 = ViewBindings.findChildViewById(rootView, id);
      if (Image3 == null) {
        break missingId;
      }

      id = R.id.exitContainer;
      LinearLayout exitContainer = ViewBindings.findChildViewById(rootView, id);
      if (exitContainer == null) {
        break missingId;
      }

      id = R.id.innerConstraint;
      // The declared type decides the generic cast, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.languageContainer;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.privacyContainer;
      LinearLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.rateUsContainer;
      LinearLayout rateUsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateUsContainer == null) {
        break missingId;
      }

      id = R.id.rvUploadImages;
      RecyclerView rvUploadImages = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadImages == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.toolBarProfile;
      // The include is looked up as a plain View because its type comes from the included layout.
      // The typed lookups inside it happen in LayoutToolBarBinding.bind.
      View toolBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolBarProfile == null) {
        break missingId;
      }
      // This runs while id equals R.id.toolBarProfile, but an exception from the nested bind
      // leaves this method directly without reaching the break. The message below therefore never
      // names a view inside the toolbar.
      LayoutToolBarBinding binding_toolBarProfile = LayoutToolBarBinding.bind(toolBarProfile);

      id = R.id.txvImage2Count;
      MaterialTextView txvImage2Count = ViewBindings.findChildViewById(rootView, id);
      if (txvImage2Count == null) {
        break missingId;
      }

      id = R.id.txvImage2Heading;
      MaterialTextView txvImage2Heading = ViewBindings.findChildViewById(rootView, id);
      if (txvImage2Heading == null) {
        break missingId;
      }

      id = R.id.txvViewAllProfile;
      MaterialTextView txvViewAllProfile = ViewBindings.findChildViewById(rootView, id);
      if (txvViewAllProfile == null) {
        break missingId;
      }

      id = R.id.uploadObjectContainer;
      LinearLayout uploadObjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadObjectContainer == null) {
        break missingId;
      }

      // Several parameters share the LinearLayout or MaterialTextView type, so a swapped argument
      // would compile but bind the wrong view. The order must match the constructor's parameter
      // list.
      return new FragmentProfileBinding((ConstraintLayout) rootView, Image1, Image2, Image3,
          exitContainer, innerConstraint, languageContainer, privacyContainer, rateUsContainer,
          rvUploadImages, shareContainer, binding_toolBarProfile, txvImage2Count, txvImage2Heading,
          txvViewAllProfile, uploadObjectContainer);
    }
    // Reached only by a break, with id set to the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
