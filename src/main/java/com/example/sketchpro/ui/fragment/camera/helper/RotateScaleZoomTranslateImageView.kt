package com.example.sketchpro.ui.fragment.camera.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image traced over the camera preview. It moves, zooms and rotates under the user's fingers;
 * an OnTouchListener that returns true takes the touches first and so locks it in place.
 */
class RotateScaleZoomTranslateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val gestures = OverlayGestureHandler(this)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)
}
