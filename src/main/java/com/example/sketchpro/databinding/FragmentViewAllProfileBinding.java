/*
 * Holds typed references to the nine required children of the fragment_view_all_profile layout,
 * including a delete button, a back icon, a RecyclerView, a top bar and three text views. Callers
 * reach an instance either through an inflate overload, which inflates the layout and then binds
 * it, or by calling bind on an existing root. bind checks each child in the order the fields are
 * declared and stops at the first absent one, throwing with that child's resource name instead of
 * returning a partial object. All fields are final and assigned once in the private constructor,
 * and getRoot returns the same root that was bound.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.textview.MaterialTextView;

public final class FragmentViewAllProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsText;

  @NonNull
  public final Button btnDeleteImage;

  @NonNull
  public final ShapeableImageView icBack;

  @NonNull
  public final FrameLayout nativeAdsFrame;

  @NonNull
  public final RecyclerView rvViewAll;

  @NonNull
  public final MaterialTextView selectOrCancel;

  /**
   * A nested ConstraintLayout exposed as a plain view; unlike an included layout it gets no
   * binding of its own, so its children are only reachable through the sibling fields.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final MaterialTextView txvMyAlbum;

  @NonNull
  public final MaterialTextView txvTitle;

  private FragmentViewAllProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsText, @NonNull Button btnDeleteImage, @NonNull ShapeableImageView icBack,
      @NonNull FrameLayout nativeAdsFrame, @NonNull RecyclerView rvViewAll,
      @NonNull MaterialTextView selectOrCancel, @NonNull ConstraintLayout topBar,
      @NonNull MaterialTextView txvMyAlbum, @NonNull MaterialTextView txvTitle) {
    this.rootView = rootView;
    this.adsText = adsText;
    this.btnDeleteImage = btnDeleteImage;
    this.icBack = icBack;
    this.nativeAdsFrame = nativeAdsFrame;
    this.rvViewAll = rvViewAll;
    this.selectOrCancel = selectOrCancel;
    this.topBar = topBar;
    this.txvMyAlbum = txvMyAlbum;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only shapes the root's layout params; the manual
    // addView below then attaches it, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_view_all_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on that child; if icBack and txvTitle were both
    // absent, only icBack would be reported, since it is checked third and txvTitle ninth.
    missingId: {
      id = R.id.adsText;
      TextView adsText = ViewBindings.findChildViewById(rootView, id);
      if (adsText == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage;
      Button btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.icBack;
      ShapeableImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.nativeAdsFrame;
      FrameLayout nativeAdsFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsFrame == null) {
        break missingId;
      }

      id = R.id.rvViewAll;
      RecyclerView rvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (rvViewAll == null) {
        break missingId;
      }

      id = R.id.selectOrCancel;
      MaterialTextView selectOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectOrCancel == null) {
        break missingId;
      }

      // topBar is looked up beneath the root like every other child, so it must sit inside
      // rootView rather than be the root itself.
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txvMyAlbum;
      MaterialTextView txvMyAlbum = ViewBindings.findChildViewById(rootView, id);
      if (txvMyAlbum == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      MaterialTextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast assumes the layout's root element is
      // a ConstraintLayout.
      return new FragmentViewAllProfileBinding((ConstraintLayout) rootView, adsText, btnDeleteImage,
          icBack, nativeAdsFrame, rvViewAll, selectOrCancel, topBar, txvMyAlbum, txvTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
