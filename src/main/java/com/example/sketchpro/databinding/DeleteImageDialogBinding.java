/*
 * Binds delete_image_dialog and gives callers its message text and its cancel and delete buttons
 * as typed fields. bind requires all three views, checked in the order cancel, delete,
 * txvDeleteDialog, and both inflate overloads lead there after inflating the layout. No listeners
 * or text are set here; the binding only holds references.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the three required views of R.layout.delete_image_dialog: its message and the cancel and
 * delete buttons.
 */
public final class DeleteImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialTextView txvDeleteDialog;

  private DeleteImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton delete,
      @NonNull MaterialTextView txvDeleteDialog) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.txvDeleteDialog = txvDeleteDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any container, so the root's layout_ attributes are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind needs, rather
    // than the parent. Attaching is done by the addView below.
    View root = inflater.inflate(R.layout.delete_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteImageDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the layout lacks both buttons, the first check stops the search and the error names
      // cancel; delete is never looked up.
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.txvDeleteDialog;
      // The text view is checked last, so its absence is reported only when both buttons were
      // found.
      MaterialTextView txvDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (txvDeleteDialog == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DeleteImageDialogBinding((ConstraintLayout) rootView, cancel, delete,
          txvDeleteDialog);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
