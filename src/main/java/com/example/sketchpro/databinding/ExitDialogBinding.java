/*
 * Binds R.layout.exit_dialog to typed fields: two MaterialButtons, a ShapeableImageView and a
 * MaterialTextView under a ConstraintLayout root. inflate builds the view tree and forwards it to
 * bind. bind looks up the four children by id in a fixed order. It either returns a binding
 * holding all of them or throws naming the first one not found.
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
import com.google.android.material.textview.MaterialTextView;

public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnExitCancel;

    @NonNull
    public final MaterialButton btnExitDone;

    @NonNull
    public final ShapeableImageView icExitDialog;

    @NonNull
    public final MaterialTextView txvExitDialog;

    private ExitDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnExitCancel, @NonNull MaterialButton btnExitDone,
            @NonNull ShapeableImageView icExitDialog, @NonNull MaterialTextView txvExitDialog) {
        this.rootView = rootView;
        this.btnExitCancel = btnExitCancel;
        this.btnExitDone = btnExitDone;
        this.icExitDialog = icExitDialog;
        this.txvExitDialog = txvExitDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the addView below rather than by the inflater, so the root
        // is fully bound only after it is attached; true requires a non-null parent.
        View root = inflater.inflate(R.layout.exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {

        int id;
        // Each step sets id before its lookup, so a null result breaks out with id naming that
        // view. For example, if btnExitCancel is present and btnExitDone is absent, the exception
        // names btnExitDone and the two later lookups never run.
        missingId: {
            id = R.id.btnExitCancel;
            // findChildViewById returns null when no view under the root has this id. A view with
            // the id but a class other than MaterialButton fails this assignment with a
            // ClassCastException and never reaches the null check.
            MaterialButton btnExitCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnExitCancel == null) {
                break missingId;
            }

            id = R.id.btnExitDone;
            MaterialButton btnExitDone = ViewBindings.findChildViewById(rootView, id);
            if (btnExitDone == null) {
                break missingId;
            }

            id = R.id.icExitDialog;
            ShapeableImageView icExitDialog = ViewBindings.findChildViewById(rootView, id);
            if (icExitDialog == null) {
                break missingId;
            }

            id = R.id.txvExitDialog;
            MaterialTextView txvExitDialog = ViewBindings.findChildViewById(rootView, id);
            if (txvExitDialog == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a ConstraintLayout; any other root
            // throws ClassCastException here, after all four lookups have succeeded.
            return new ExitDialogBinding((ConstraintLayout) rootView, btnExitCancel, btnExitDone,
                    icExitDialog, txvExitDialog);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // the failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
