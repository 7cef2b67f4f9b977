package com.example.sketchpro.ui.fragment.coloring.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.example.sketchpro.ui.fragment.coloring.ColoringFragment
import com.example.sketchpro.ui.helper.Constants
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The colouring canvas: draws the shapes of an SVG (see SVGPathParser) fitted to the view, and a
 * tap fills the touched region with the selected colour. Regions are the shapes with a fill other
 * than black; black fills and strokes are the line art drawn over them. Filling with white (the
 * eraser) clears a region back to its colour in the SVG.
 */
class CustomSVGView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** One fill of a region, undone by restoring before. null means the SVG's own colour. */
    private class Change(val index: Int, val before: Int?, val after: Int?)

    private var shapes: List<SVGPathAttributes> = emptyList()
    private var fills: Array<Int?> = emptyArray()
    private val undoStack = ArrayDeque<Change>()
    private val redoStack = ArrayDeque<Change>()
    private var onProgressUpdate: ((Int) -> Unit)? = null

    private val svgToView = Matrix()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    init {
        // ColoringFragment hands every colour choice (carousel, palette, paint, eraser) to this
        // callback; the selected colour is kept in Constants, where a tap reads it.
        ColoringFragment.selectColorCallBack = { color -> Constants.setSelectedColor(color) }
    }

    fun setPaths(paths: List<SVGPathAttributes>) {
        shapes = paths
        fills = arrayOfNulls(paths.size)
        undoStack.clear()
        redoStack.clear()
        updateMatrix(width, height)
        invalidate()
        notifyProgress()
    }

    fun setOnProgressUpdateListener(listener: (Int) -> Unit) {
        onProgressUpdate = listener
        listener(progress())
    }

    fun hasColorsAdded(): Boolean = fills.any { it != null }

    fun resetImage() {
        fills.fill(null)
        undoStack.clear()
        redoStack.clear()
        invalidate()
        notifyProgress()
    }

    fun undo() {
        val change = undoStack.removeLastOrNull() ?: return
        fills[change.index] = change.before
        redoStack.addLast(change)
        invalidate()
        notifyProgress()
    }

    fun redo() {
        val change = redoStack.removeLastOrNull() ?: return
        fills[change.index] = change.after
        undoStack.addLast(change)
        invalidate()
        notifyProgress()
    }

    /**
     * The coloured picture on white, at the view's size (the SVG's own size before layout).
     */
    fun getBitmapFromPaths(): Bitmap {
        val box = viewBoxOf()
        val w = if (width > 0) width else box.width().toInt().coerceAtLeast(1)
        val h = if (height > 0) height else box.height().toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val matrix = Matrix().apply { setRectToRect(box, RectF(0f, 0f, w.toFloat(), h.toFloat()), Matrix.ScaleToFit.CENTER) }
        drawShapes(canvas, matrix)
        return bitmap
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawShapes(canvas, svgToView)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                fillAt(event.x, event.y)
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun fillAt(x: Float, y: Float) {
        // The topmost filled shape under the finger decides; line art on top of a region blocks it.
        val index = shapes.indices.reversed().firstOrNull { i ->
            shapes[i].fillColor != null && regionOf(shapes[i].path).contains(x.toInt(), y.toInt())
        } ?: return
        if (!isRegion(index)) return
        val selected = Constants.getSelectedColor()
        val after = if (selected == Color.WHITE) null else selected
        val before = fills[index]
        if (before == after) return
        fills[index] = after
        undoStack.addLast(Change(index, before, after))
        redoStack.clear()
        invalidate()
        notifyProgress()
    }

    private fun drawShapes(canvas: Canvas, matrix: Matrix) {
        canvas.save()
        canvas.concat(matrix)
        shapes.forEachIndexed { i, shape ->
            (fills[i] ?: shape.fillColor)?.let {
                fillPaint.color = it
                canvas.drawPath(shape.path, fillPaint)
            }
            shape.strokeColor?.let {
                strokePaint.color = it
                strokePaint.strokeWidth = shape.strokeWidth
                canvas.drawPath(shape.path, strokePaint)
            }
        }
        canvas.restore()
    }

    private fun regionOf(path: Path): Region {
        val viewPath = Path(path).apply { transform(svgToView) }
        val bounds = RectF().also { viewPath.computeBounds(it, true) }
        val clip = Region(floor(bounds.left).toInt(), floor(bounds.top).toInt(), ceil(bounds.right).toInt(), ceil(bounds.bottom).toInt())
        return Region().apply { setPath(viewPath, clip) }
    }

    private fun isRegion(index: Int): Boolean =
        shapes[index].fillColor.let { it != null && it != Color.BLACK }

    private fun progress(): Int {
        val regions = shapes.indices.count { isRegion(it) }
        if (regions == 0) return 0
        return shapes.indices.count { isRegion(it) && fills[it] != null } * 100 / regions
    }

    private fun notifyProgress() {
        onProgressUpdate?.invoke(progress())
    }

    /** The SVG's viewBox, or the bounds of all its shapes when it gives none. */
    private fun viewBoxOf(): RectF {
        val box = RectF(shapes.firstOrNull()?.viewBox ?: RectF())
        if (box.isEmpty) {
            val bounds = RectF()
            shapes.forEach { shape ->
                shape.path.computeBounds(bounds, true)
                box.union(bounds)
            }
        }
        return box
    }

    private fun updateMatrix(w: Int, h: Int) {
        val box = viewBoxOf()
        val target = RectF(paddingLeft.toFloat(), paddingTop.toFloat(), (w - paddingRight).toFloat(), (h - paddingBottom).toFloat())
        if (box.isEmpty || target.isEmpty) {
            svgToView.reset()
        } else {
            svgToView.setRectToRect(box, target, Matrix.ScaleToFit.CENTER)
        }
    }
}
