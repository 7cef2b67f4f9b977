/*
 * Wraps the layout R.layout.dialog_open_app_ads_bg in typed fields: its ConstraintLayout root and
 * its one ImageView child with id dismiss. inflate builds the view tree and passes it to bind, or
 * callers call bind on a tree they already have. bind either returns a binding holding both views
 * or throws, so a returned binding never lacks dismiss.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sketchpro.R;

public final class DialogOpenAppAdsBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dismiss;

    private DialogOpenAppAdsBgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dismiss) {
        this.rootView = rootView;
        this.dismiss = dismiss;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenAppAdsBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenAppAdsBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout parameters for the root,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_open_app_ads_bg, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true needs a non-null parent, because this call
            // dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenAppAdsBgBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.dismiss;
            ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                // Leaving the labeled block skips the return and falls to the throw, with id still
                // holding R.id.dismiss.
                break missingId;
            }

            return new DialogOpenAppAdsBgBinding((ConstraintLayout) rootView, dismiss);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
