package com.example.sketchpro.ui.fragment.coloring.categoriesFragment.model

/**
 * One row of the colouring categories: the asset folder that holds its SVGs and its shown title.
 */
data class ColoringParentModel(
    val coloringCategoryTitle: String,
    val stringResourceTitle: String
)
