/*
 * Gives typed access to the views inflated from R.layout.fragment_text. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each required view by id under that
 * root and builds the binding only when every lookup succeeds; otherwise it throws, naming the
 * first missing id.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the four required views of R.layout.fragment_text. The included toolbar is kept as its
 * LayoutToolBarBinding.
 */
public final class FragmentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextFontText;

  @NonNull
  public final RecyclerView rvTextFragment;

  @NonNull
  public final LayoutToolBarBinding toolBarText;

  @NonNull
  public final MaterialTextView txvStartTracing;

  private FragmentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextFontText, @NonNull RecyclerView rvTextFragment,
      @NonNull LayoutToolBarBinding toolBarText, @NonNull MaterialTextView txvStartTracing) {
    this.rootView = rootView;
    this.editTextFontText = editTextFontText;
    this.rvTextFragment = rvTextFragment;
    this.toolBarText = toolBarText;
    this.txvStartTracing = txvStartTracing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the inflater give the root layout
    // params from parent. Attaching happens below only on request, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editTextFontText;
      EditText editTextFontText = ViewBindings.findChildViewById(rootView, id);
      if (editTextFontText == null) {
        break missingId;
      }

      id = R.id.rvTextFragment;
      RecyclerView rvTextFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvTextFragment == null) {
        break missingId;
      }

      id = R.id.toolBarText;
      // The include is found as a plain View and wrapped by LayoutToolBarBinding.bind, so
      // toolBarText gives access to the toolbar's own views.
      View toolBarText = ViewBindings.findChildViewById(rootView, id);
      if (toolBarText == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolBarText = LayoutToolBarBinding.bind(toolBarText);

      id = R.id.txvStartTracing;
      MaterialTextView txvStartTracing = ViewBindings.findChildViewById(rootView, id);
      if (txvStartTracing == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new FragmentTextBinding((ConstraintLayout) rootView, editTextFontText, rvTextFragment,
          binding_toolBarText, txvStartTracing);
    }
    // id still holds the failed lookup: if editTextFontText exists but rvTextFragment does not,
    // the message names rvTextFragment's resource and txvStartTracing is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
