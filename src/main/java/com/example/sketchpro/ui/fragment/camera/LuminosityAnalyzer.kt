package com.example.sketchpro.ui.fragment.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * Reports the average brightness (0-255) of each analysed frame, read from its first (Y) plane.
 */
class LuminosityAnalyzer(private val listener: (Double) -> Unit) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        val buffer = image.planes[0].buffer
        buffer.rewind()
        val count = buffer.remaining()
        var sum = 0L
        repeat(count) { sum += buffer.get().toInt() and 0xFF }
        listener(if (count == 0) 0.0 else sum.toDouble() / count)
        // The next frame is delivered only after this one is closed.
        image.close()
    }
}
