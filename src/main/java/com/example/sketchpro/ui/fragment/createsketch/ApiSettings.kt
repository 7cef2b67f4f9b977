package com.example.sketchpro.ui.fragment.createsketch

/**
 * Base URLs of the three AI servers and the Stability key. Each defaults to a placeholder host and
 * an empty key (no real service is reached); a run or test points them elsewhere through Java
 * system properties, e.g. -Dsketchpro.filterUrl=http://127.0.0.1:8080/. URLs end with "/".
 */
object ApiSettings {
    val filterUrl: String get() = System.getProperty("sketchpro.filterUrl") ?: "https://filtertext.example/"
    val stabilityUrl: String get() = System.getProperty("sketchpro.stabilityUrl") ?: "https://stability.example/"
    val sketchUrl: String get() = System.getProperty("sketchpro.sketchUrl") ?: "https://sketch.example/"
    val stabilityKey: String get() = System.getProperty("sketchpro.stabilityKey") ?: ""
}
