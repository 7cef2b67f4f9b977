/*
 * Binds R.layout.fragment_camera, whose root is a ConstraintLayout, to 27 typed child views. Among
 * them are a CameraX PreviewView, a SeekBar, a Lottie animation view and two
 * RotateScaleZoomTranslate custom views. inflate creates the view tree and passes it to bind. bind
 * resolves every child in one pass and returns a binding only when all 27 are found; otherwise it
 * throws naming the first missing id. The binding only holds references, so any listeners or state
 * on these views are set by its callers.
 */
package com.example.sketchpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sketchpro.R;
import com.example.sketchpro.ui.fragment.camera.helper.RotateScaleZoomTranslateImageView;
import com.example.sketchpro.ui.fragment.text.helper.RotateScaleZoomTranslateTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and assigned once, so a binding keeps the same view references, and keeps the whole tree
 * reachable, for as long as it is held.
 */
public final class FragmentCameraBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, typed as ConstraintLayout because bind casts the root
     * to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adBanner;

    @NonNull
    public final MaterialCardView adsFrame;

    @NonNull
    public final LottieAnimationView animZoomHands;

    @NonNull
    public final ConstraintLayout captureContainer;

    @NonNull
    public final ConstraintLayout constOptions;

    @NonNull
    public final ShapeableImageView icBackCamera;

    @NonNull
    public final ShapeableImageView icCaptureCamera;

    @NonNull
    public final ShapeableImageView icFeedBack;

    @NonNull
    public final ShapeableImageView icOpacityFull;

    @NonNull
    public final ShapeableImageView icOpacityZero;

    /**
     * Declared as the custom RotateScaleZoomTranslateImageView, so the view with id icSketchImage
     * in the layout must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RotateScaleZoomTranslateImageView icSketchImage;

    /**
     * Same rule as icSketchImage, for the custom RotateScaleZoomTranslateTextView with id
     * icSketchTxv.
     */
    @NonNull
    public final RotateScaleZoomTranslateTextView icSketchTxv;

    @NonNull
    public final ShapeableImageView itemCamera;

    @NonNull
    public final ShapeableImageView itemFlash;

    @NonNull
    public final ShapeableImageView itemFlip;

    @NonNull
    public final ShapeableImageView itemLock;

    @NonNull
    public final SeekBar opacitySeekBar;

    @NonNull
    public final ConstraintLayout seekBarContainer;

    @NonNull
    public final ShapeableImageView showHideMenu;

    @NonNull
    public final ShapeableImageView showHideOptions;

    @NonNull
    public final ConstraintLayout topBarCamera;

    @NonNull
    public final MaterialTextView txvCapturePhoto;

    @NonNull
    public final MaterialTextView txvCaptureVideo;

    @NonNull
    public final MaterialTextView txvOpacity;

    @NonNull
    public final MaterialTextView txvTitleSketch;

    @NonNull
    public final MaterialTextView videoTimer;

    @NonNull
    public final PreviewView viewFinder;

    /**
     * Arguments are positional and many share a type: 11 ShapeableImageViews, 5 MaterialTextViews
     * and 4 ConstraintLayouts besides the root. Type checking therefore cannot catch two swapped
     * arguments of the same type, so this order must match the call at the end of bind exactly.
     */
    private FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBanner,
            @NonNull MaterialCardView adsFrame, @NonNull LottieAnimationView animZoomHands,
            @NonNull ConstraintLayout captureContainer, @NonNull ConstraintLayout constOptions,
            @NonNull ShapeableImageView icBackCamera, @NonNull ShapeableImageView icCaptureCamera,
            @NonNull ShapeableImageView icFeedBack, @NonNull ShapeableImageView icOpacityFull,
            @NonNull ShapeableImageView icOpacityZero,
            @NonNull RotateScaleZoomTranslateImageView icSketchImage,
            @NonNull RotateScaleZoomTranslateTextView icSketchTxv,
            @NonNull ShapeableImageView itemCamera, @NonNull ShapeableImageView itemFlash,
            @NonNull ShapeableImageView itemFlip, @NonNull ShapeableImageView itemLock,
            @NonNull SeekBar opacitySeekBar, @NonNull ConstraintLayout seekBarContainer,
            @NonNull ShapeableImageView showHideMenu, @NonNull ShapeableImageView showHideOptions,
            @NonNull ConstraintLayout topBarCamera, @NonNull MaterialTextView txvCapturePhoto,
            @NonNull MaterialTextView txvCaptureVideo, @NonNull MaterialTextView txvOpacity,
            @NonNull MaterialTextView txvTitleSketch, @NonNull MaterialTextView videoTimer,
            @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.adsFrame = adsFrame;
        this.animZoomHands = animZoomHands;
        this.captureContainer = captureContainer;
        this.constOptions = constOptions;
        this.icBackCamera = icBackCamera;
        this.icCaptureCamera = icCaptureCamera;
        this.icFeedBack = icFeedBack;
        this.icOpacityFull = icOpacityFull;
        this.icOpacityZero = icOpacityZero;
        this.icSketchImage = icSketchImage;
        this.icSketchTxv = icSketchTxv;
        this.itemCamera = itemCamera;
        this.itemFlash = itemFlash;
        this.itemFlip = itemFlip;
        this.itemLock = itemLock;
        this.opacitySeekBar = opacitySeekBar;
        this.seekBarContainer = seekBarContainer;
        this.showHideMenu = showHideMenu;
        this.showHideOptions = showHideOptions;
        this.topBarCamera = topBarCamera;
        this.txvCapturePhoto = txvCapturePhoto;
        this.txvCaptureVideo = txvCaptureVideo;
        this.txvOpacity = txvOpacity;
        this.txvTitleSketch = txvTitleSketch;
        this.videoTimer = videoTimer;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that was passed to bind.
        return rootView;
    }

    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated without a parent's layout parameters and is not
        // attached anywhere; the caller has to add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; parent only supplies layout parameters,
        // and attaching happens in the step below.
        View root = inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants include all 27 ids with the expected classes; the root
     * itself must be a ConstraintLayout.
     */
    @NonNull
    public static FragmentCameraBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run in field order, and each one sets id first, so a break leaves id naming the
        // view that failed. For example, if every view up to icSketchImage resolves but
        // icSketchTxv is absent, the break comes at the twelfth lookup. The remaining 15 lookups
        // are skipped, and the message names icSketchTxv.
        missingId: {
            id = R.id.adBanner;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when nothing there has the id.
            FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.adsFrame;
            MaterialCardView adsFrame = ViewBindings.findChildViewById(rootView, id);
            if (adsFrame == null) {
                break missingId;
            }

            id = R.id.animZoomHands;
            LottieAnimationView animZoomHands = ViewBindings.findChildViewById(rootView, id);
            if (animZoomHands == null) {
                break missingId;
            }

            id = R.id.captureContainer;
            ConstraintLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
            if (captureContainer == null) {
                break missingId;
            }

            id = R.id.constOptions;
            ConstraintLayout constOptions = ViewBindings.findChildViewById(rootView, id);
            if (constOptions == null) {
                break missingId;
            }

            id = R.id.icBackCamera;
            ShapeableImageView icBackCamera = ViewBindings.findChildViewById(rootView, id);
            if (icBackCamera == null) {
                break missingId;
            }

            id = R.id.icCaptureCamera;
            ShapeableImageView icCaptureCamera = ViewBindings.findChildViewById(rootView, id);
            if (icCaptureCamera == null) {
                break missingId;
            }

            id = R.id.icFeedBack;
            ShapeableImageView icFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (icFeedBack == null) {
                break missingId;
            }

            id = R.id.icOpacityFull;
            ShapeableImageView icOpacityFull = ViewBindings.findChildViewById(rootView, id);
            if (icOpacityFull == null) {
                break missingId;
            }

            id = R.id.icOpacityZero;
            ShapeableImageView icOpacityZero = ViewBindings.findChildViewById(rootView, id);
            if (icOpacityZero == null) {
                break missingId;
            }

            id = R.id.icSketchImage;
            // The generic lookup is checked against the declared class on assignment, so a plain
            // ImageView under this id throws ClassCastException instead of breaking out.
            RotateScaleZoomTranslateImageView icSketchImage = ViewBindings.findChildViewById(rootView, id);
            if (icSketchImage == null) {
                break missingId;
            }

            id = R.id.icSketchTxv;
            RotateScaleZoomTranslateTextView icSketchTxv = ViewBindings.findChildViewById(rootView, id);
            if (icSketchTxv == null) {
                break missingId;
            }

            id = R.id.itemCamera;
            ShapeableImageView itemCamera = ViewBindings.findChildViewById(rootView, id);
            if (itemCamera == null) {
                break missingId;
            }

            id = R.id.itemFlash;
            ShapeableImageView itemFlash = ViewBindings.findChildViewById(rootView, id);
            if (itemFlash == null) {
                break missingId;
            }

            id = R.id.itemFlip;
            ShapeableImageView itemFlip = ViewBindings.findChildViewById(rootView, id);
            if (itemFlip == null) {
                break missingId;
            }

            id = R.id.itemLock;
            ShapeableImageView itemLock = ViewBindings.findChildViewById(rootView, id);
            if (itemLock == null) {
                break missingId;
            }

            id = R.id.opacitySeekBar;
            SeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (opacitySeekBar == null) {
                break missingId;
            }

            id = R.id.seekBarContainer;
            ConstraintLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekBarContainer == null) {
                break missingId;
            }

            id = R.id.showHideMenu;
            ShapeableImageView showHideMenu = ViewBindings.findChildViewById(rootView, id);
            if (showHideMenu == null) {
                break missingId;
            }

            id = R.id.showHideOptions;
            ShapeableImageView showHideOptions = ViewBindings.findChildViewById(rootView, id);
            if (showHideOptions == null) {
                break missingId;
            }

            id = R.id.topBarCamera;
            ConstraintLayout topBarCamera = ViewBindings.findChildViewById(rootView, id);
            if (topBarCamera == null) {
                break missingId;
            }

            id = R.id.txvCapturePhoto;
            MaterialTextView txvCapturePhoto = ViewBindings.findChildViewById(rootView, id);
            if (txvCapturePhoto == null) {
                break missingId;
            }

            id = R.id.txvCaptureVideo;
            MaterialTextView txvCaptureVideo = ViewBindings.findChildViewById(rootView, id);
            if (txvCaptureVideo == null) {
                break missingId;
            }

            id = R.id.txvOpacity;
            MaterialTextView txvOpacity = ViewBindings.findChildViewById(rootView, id);
            if (txvOpacity == null) {
                break missingId;
            }

            id = R.id.txvTitleSketch;
            MaterialTextView txvTitleSketch = ViewBindings.findChildViewById(rootView, id);
            if (txvTitleSketch == null) {
                break missingId;
            }

            id = R.id.videoTimer;
            MaterialTextView videoTimer = ViewBindings.findChildViewById(rootView, id);
            if (videoTimer == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            // This is the last of the 27 lookups; passing this check means every child was found
            // and none is null.
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // Argument order mirrors the constructor parameters, and the cast requires the root to
            // be a ConstraintLayout.
            return new FragmentCameraBinding((ConstraintLayout) rootView, adBanner, adsFrame,
                    animZoomHands, captureContainer, constOptions, icBackCamera, icCaptureCamera,
                    icFeedBack, icOpacityFull, icOpacityZero, icSketchImage, icSketchTxv,
                    itemCamera, itemFlash, itemFlip, itemLock, opacitySeekBar, seekBarContainer,
                    showHideMenu, showHideOptions, topBarCamera, txvCapturePhoto, txvCaptureVideo,
                    txvOpacity, txvTitleSketch, videoTimer, viewFinder);
        }
        // The failure is reported as a NullPointerException whose message carries the full
        // resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
