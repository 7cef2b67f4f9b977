/*
 * One localized row title, as held in CategoryParentModel's title list.
 */
package com.example.sketchpro.ui.fragment.drawing.model

data class CategoryStringLocalize(val catName: String)
