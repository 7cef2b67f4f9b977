/*
 * Turns an inflated api_result_feedback_dialog into one object holding its like and dislike
 * images, two inner containers, three radio buttons and the submit button. bind looks up all eight
 * views in field order and builds the object only when every one is present, so code holding a
 * binding can use each field without null checks. The two inflate overloads differ only in whether
 * a parent is given for layout params and attachment.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds the required views of R.layout.api_result_feedback_dialog. The radio buttons are not in a
 * RadioGroup; the caller keeps them exclusive.
 */
public final class ApiResultFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView btnDislike;

  @NonNull
  public final ShapeableImageView btnLike;

  @NonNull
  public final ConstraintLayout feedbackConst;

  @NonNull
  public final ConstraintLayout likeDislikeConst;

  @NonNull
  public final MaterialRadioButton radioButton1;

  @NonNull
  public final MaterialRadioButton radioButton2;

  @NonNull
  public final MaterialRadioButton radioButton3;

  @NonNull
  public final MaterialButton submit;

  private ApiResultFeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnDislike, @NonNull ShapeableImageView btnLike,
      @NonNull ConstraintLayout feedbackConst, @NonNull ConstraintLayout likeDislikeConst,
      @NonNull MaterialRadioButton radioButton1, @NonNull MaterialRadioButton radioButton2,
      @NonNull MaterialRadioButton radioButton3, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.feedbackConst = feedbackConst;
    this.likeDislikeConst = likeDislikeConst;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiResultFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, so the caller must place getRoot() into a dialog or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiResultFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than the
    // parent. The explicit addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.api_result_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiResultFeedbackDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the same order as the fields, so the reported id is the earliest
      // missing one in that order, even when later ones are missing too. For example, with
      // radioButton2 and submit both absent, only radioButton2 is named.
      id = R.id.btnDislike;
      ShapeableImageView btnDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ShapeableImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.feedbackConst;
      // findChildViewById is generic, so the declared variable type decides the cast. A view with
      // this id that is not a ConstraintLayout throws ClassCastException at this assignment rather
      // than leaving the block.
      ConstraintLayout feedbackConst = ViewBindings.findChildViewById(rootView, id);
      if (feedbackConst == null) {
        break missingId;
      }

      id = R.id.likeDislikeConst;
      ConstraintLayout likeDislikeConst = ViewBindings.findChildViewById(rootView, id);
      if (likeDislikeConst == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      MaterialRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      MaterialRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      MaterialRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what keeps the @NonNull fields
      // true for any binding that exists.
      return new ApiResultFeedbackDialogBinding((ConstraintLayout) rootView, btnDislike, btnLike,
          feedbackConst, likeDislikeConst, radioButton1, radioButton2, radioButton3, submit);
    }
    // This line is reached only through a break and never after the return above, so id always
    // holds one of the eight ids just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
