package com.example.sketchpro.ui.fragment.text.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.example.sketchpro.ui.fragment.camera.helper.OverlayGestureHandler

/**
 * The text traced over the camera preview. It moves, zooms and rotates under the user's fingers;
 * an OnTouchListener that returns true takes the touches first and so locks it in place.
 */
class RotateScaleZoomTranslateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val gestures = OverlayGestureHandler(this)

    fun updateText(text: String) {
        this.text = text
    }

    /**
     * A null typeface (a font that could not be loaded) falls back to the default one.
     */
    fun setFontFamily(typeface: Typeface?) {
        this.typeface = typeface ?: Typeface.DEFAULT
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)
}
