package com.example.sketchpro.ui.fragment.camera.helper

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves (one or two fingers), scales and rotates (two fingers) a tracing overlay by changing the
 * view's own translation, scale and rotation. A flipped overlay (negative scaleX) stays flipped
 * while zooming.
 */
class OverlayGestureHandler(private val view: View) {
    private var lastX = 0f
    private var lastY = 0f
    private var lastDistance = 0f
    private var lastAngle = 0f
    private var twoFingers = false

    fun onTouchEvent(event: MotionEvent): Boolean {
        // The event's own coordinates move with the view; the parent's coordinates do not.
        val e = MotionEvent.obtain(event)
        e.transform(view.matrix)
        e.offsetLocation(view.left.toFloat(), view.top.toFloat())
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
            }

            // The next move starts the two-finger gesture afresh with the fingers then down.
            MotionEvent.ACTION_POINTER_DOWN -> twoFingers = false

            MotionEvent.ACTION_POINTER_UP -> {
                twoFingers = false
                // Carry on dragging with the finger that stays down.
                val index = if (e.actionIndex == 0) 1 else 0
                lastX = e.getX(index)
                lastY = e.getY(index)
            }

            MotionEvent.ACTION_MOVE -> if (e.pointerCount >= 2) {
                val distance = hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0))
                val angle = Math.toDegrees(
                    atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)).toDouble()
                ).toFloat()
                val midX = (e.getX(0) + e.getX(1)) / 2
                val midY = (e.getY(0) + e.getY(1)) / 2
                if (twoFingers && lastDistance > 0f) {
                    val scale = (abs(view.scaleY) * distance / lastDistance).coerceIn(MIN_SCALE, MAX_SCALE)
                    view.scaleX = if (view.scaleX < 0) -scale else scale
                    view.scaleY = scale
                    view.rotation += angle - lastAngle
                    view.translationX += midX - lastX
                    view.translationY += midY - lastY
                }
                twoFingers = true
                lastDistance = distance
                lastAngle = angle
                lastX = midX
                lastY = midY
            } else {
                view.translationX += e.x - lastX
                view.translationY += e.y - lastY
                lastX = e.x
                lastY = e.y
            }
        }
        e.recycle()
        return true
    }

    private companion object {
        const val MIN_SCALE = 0.2f
        const val MAX_SCALE = 10f
    }
}
