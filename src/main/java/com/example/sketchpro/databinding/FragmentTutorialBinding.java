/*
 * Gives typed access to the views inflated from R.layout.fragment_tutorial, including a Lottie
 * animation view and two shapeable images. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks the four views up by id in a fixed order and either returns a binding
 * holding all of them or throws for the first one missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.sketchpro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the four required views of R.layout.fragment_tutorial.
 */
public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnTutorial;

  @NonNull
  public final ShapeableImageView icBackTutorial;

  @NonNull
  public final LottieAnimationView icPremium;

  @NonNull
  public final ShapeableImageView tutorialVideo;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnTutorial, @NonNull ShapeableImageView icBackTutorial,
      @NonNull LottieAnimationView icPremium, @NonNull ShapeableImageView tutorialVideo) {
    this.rootView = rootView;
    this.btnTutorial = btnTutorial;
    this.icBackTutorial = icBackTutorial;
    this.icPremium = icPremium;
    this.tutorialVideo = tutorialVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnTutorial;
      MaterialTextView btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.icBackTutorial;
      ShapeableImageView icBackTutorial = ViewBindings.findChildViewById(rootView, id);
      if (icBackTutorial == null) {
        break missingId;
      }

      id = R.id.icPremium;
      LottieAnimationView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.tutorialVideo;
      ShapeableImageView tutorialVideo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialVideo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout, else a ClassCastException.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, btnTutorial, icBackTutorial,
          icPremium, tutorialVideo);
    }
    // id names the first failed lookup in the order above: with btnTutorial present but
    // icBackTutorial and icPremium both absent, the message names icBackTutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
