/*
 * Binds the api_progress_dialog layout, whose root must be a ConstraintLayout, and exposes its
 * single cancel button. Both inflate overloads inflate the layout detached and pass the root to
 * bind, which throws if the button is absent.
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
import com.google.android.material.button.MaterialButton;

/**
 * Holds the required view of R.layout.api_progress_dialog: its cancel button.
 */
public final class ApiProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelProgress;

  private ApiProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelProgress) {
    this.rootView = rootView;
    this.btnCancelProgress = btnCancelProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params, so the root's own layout_
    // attributes are dropped until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent.
    // Attaching happens separately below when it is requested.
    View root = inflater.inflate(R.layout.api_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancelProgress;
      // findChildViewById searches the views below rootView, so a matching id set on the root
      // itself would not be found.
      MaterialButton btnCancelProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProgress == null) {
        break missingId;
      }

      return new ApiProgressDialogBinding((ConstraintLayout) rootView, btnCancelProgress);
    }
    // With only one lookup in the block, id can only be R.id.btnCancelProgress when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
