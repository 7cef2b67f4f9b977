package com.example.sketchpro.ui.fragment.coloring.helper

import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import androidx.core.graphics.PathParser

/**
 * One shape of an SVG in the SVG's own coordinates. fillColor and strokeColor are null for
 * "none". viewBox is the document's viewBox (empty when the SVG gives none), the same for every
 * shape of a document.
 */
data class SVGPathAttributes(
    val path: Path,
    val fillColor: Int?,
    val strokeColor: Int?,
    val strokeWidth: Float,
    val viewBox: RectF
)

/**
 * Reads the shapes of an SVG text: <path> (all path commands, arcs included), <rect>, <circle>,
 * <ellipse>, <polygon> and <polyline>, with fill, stroke, stroke-width and fill-rule given as
 * attributes or in style="", inherited from enclosing <g> elements. Shapes inside <defs>,
 * <clipPath>, <mask> or <symbol> are not drawn and are skipped; transforms are not applied.
 */
class SVGPathParser {

    fun parseSVGToPathAttributes(svg: String): List<SVGPathAttributes> {
        val shapes = mutableListOf<SVGPathAttributes>()
        val viewBox = RectF()
        // Styles inherited from the enclosing groups; the bottom entry holds the SVG defaults.
        val groupStyles = ArrayDeque<Map<String, String>>().apply { addLast(emptyMap()) }
        val openTags = ArrayDeque<String>()
        var hiddenDepth = 0

        TAG.findAll(svg.replace(COMMENT, "")).forEach { match ->
            val (slash, name, rest) = match.destructured
            val attrs = ATTRIBUTE.findAll(rest).associate { it.groupValues[1] to it.groupValues[3] + it.groupValues[4] }
            val container = !rest.trimEnd().endsWith("/")
            when {
                slash == "/" -> if (openTags.lastOrNull() == name) {
                    openTags.removeLast()
                    if (name == "g") groupStyles.removeLast()
                    if (name in HIDDEN) hiddenDepth--
                }

                name == "svg" -> readViewBox(attrs, viewBox)
                name in HIDDEN -> if (container) { openTags.addLast(name); hiddenDepth++ }
                name == "g" -> if (container) {
                    openTags.addLast(name)
                    groupStyles.addLast(groupStyles.last() + styleOf(attrs))
                }

                hiddenDepth == 0 -> shapeOf(name, attrs)?.let { path ->
                    val style = groupStyles.last() + styleOf(attrs)
                    if (style["fill-rule"] == "evenodd") path.fillType = Path.FillType.EVEN_ODD
                    shapes += SVGPathAttributes(
                        path = path,
                        fillColor = colorOf(style["fill"] ?: "black"),
                        strokeColor = colorOf(style["stroke"] ?: "none"),
                        strokeWidth = number(style["stroke-width"]) ?: 1f,
                        viewBox = viewBox
                    )
                }
            }
        }
        return shapes
    }

    private fun shapeOf(name: String, attrs: Map<String, String>): Path? {
        fun n(key: String) = number(attrs[key]) ?: 0f
        return try {
            when (name) {
                "path" -> attrs["d"]?.let { PathParser.createPathFromPathData(it) }
                "rect" -> Path().apply { addRect(n("x"), n("y"), n("x") + n("width"), n("y") + n("height"), Path.Direction.CW) }
                "circle" -> Path().apply { addCircle(n("cx"), n("cy"), n("r"), Path.Direction.CW) }
                "ellipse" -> Path().apply {
                    addOval(n("cx") - n("rx"), n("cy") - n("ry"), n("cx") + n("rx"), n("cy") + n("ry"), Path.Direction.CW)
                }
                "polygon", "polyline" -> attrs["points"]?.let { points ->
                    val d = "M" + points.trim() + if (name == "polygon") "Z" else ""
                    PathParser.createPathFromPathData(d)
                }
                else -> null
            }
        } catch (e: RuntimeException) {
            // Path data that cannot be read leaves that one shape out.
            null
        }
    }

    private fun readViewBox(attrs: Map<String, String>, viewBox: RectF) {
        val box = attrs["viewBox"]?.trim()?.split(SEPARATOR)?.mapNotNull { number(it) }
        if (box != null && box.size == 4) {
            viewBox.set(box[0], box[1], box[0] + box[2], box[1] + box[3])
        } else {
            viewBox.set(0f, 0f, number(attrs["width"]) ?: 0f, number(attrs["height"]) ?: 0f)
        }
    }

    /** Presentation attributes, overridden by the declarations of style="". */
    private fun styleOf(attrs: Map<String, String>): Map<String, String> {
        val style = attrs.filterKeys { it in STYLE_KEYS }.toMutableMap()
        attrs["style"]?.split(';')?.forEach { declaration ->
            val parts = declaration.split(':', limit = 2).map { it.trim() }
            if (parts.size == 2 && parts[0] in STYLE_KEYS) style[parts[0]] = parts[1]
        }
        return style
    }

    private fun colorOf(value: String): Int? {
        val v = value.trim()
        if (v == "none" || v == "transparent") return null
        return try {
            when {
                v.length == 4 && v.startsWith("#") -> Color.parseColor("#" + v.drop(1).map { "$it$it" }.joinToString(""))
                v.startsWith("rgb(") -> v.removePrefix("rgb(").removeSuffix(")").split(',')
                    .map { it.trim().toInt() }.let { Color.rgb(it[0], it[1], it[2]) }
                else -> Color.parseColor(v)
            }
        } catch (e: RuntimeException) {
            // Paints such as url(#gradient) fall back to black, the SVG default fill.
            Color.BLACK
        }
    }

    private fun number(value: String?): Float? =
        value?.trim()?.removeSuffix("px")?.toFloatOrNull()

    private companion object {
        val TAG = Regex("<(/?)([a-zA-Z][\\w:.-]*)([^>]*)>")
        val ATTRIBUTE = Regex("([\\w:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')")
        val COMMENT = Regex("<!--.*?-->", RegexOption.DOT_MATCHES_ALL)
        val SEPARATOR = Regex("[\\s,]+")
        val HIDDEN = setOf("defs", "clipPath", "mask", "symbol")
        val STYLE_KEYS = setOf("fill", "stroke", "stroke-width", "fill-rule")
    }
}
