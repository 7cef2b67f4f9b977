package com.example.sketchpro.ui.helper

import android.graphics.Color
import android.net.Uri

object Constants {
    /**
     * The content Uri the system camera writes its photo to (set before the capture intent).
     */
    var tempPhotoUri: Uri? = null

    /**
     * The dislike reason picked in the camera feedback dialog.
     */
    var disLikeValue: String = ""

    /**
     * Colouring palettes of nine colours each; the first is the default palette.
     */
    val allPaletteList: List<List<Int>> = listOf(
        palette("#E53935", "#FB8C00", "#FDD835", "#43A047", "#1E88E5", "#3949AB", "#8E24AA", "#6D4C41", "#212121"),
        palette("#FFCDD2", "#FFE0B2", "#FFF9C4", "#C8E6C9", "#BBDEFB", "#C5CAE9", "#E1BEE7", "#D7CCC8", "#F5F5F5"),
        palette("#B71C1C", "#E65100", "#F57F17", "#1B5E20", "#0D47A1", "#1A237E", "#4A148C", "#3E2723", "#000000"),
        palette("#F48FB1", "#CE93D8", "#90CAF9", "#80DEEA", "#A5D6A7", "#E6EE9C", "#FFCC80", "#BCAAA4", "#B0BEC5"),
        palette("#795548", "#A1887F", "#8D6E63", "#FFB74D", "#FFD54F", "#AED581", "#4DB6AC", "#64B5F6", "#9575CD")
    )

    private var currentColor: Int = allPaletteList[0][4]

    /**
     * The colour the colouring canvas fills with.
     */
    fun setSelectedColor(color: Int) {
        currentColor = color
    }

    fun getSelectedColor(): Int = currentColor

    private fun palette(vararg colors: String): List<Int> = colors.map { Color.parseColor(it) }
}
