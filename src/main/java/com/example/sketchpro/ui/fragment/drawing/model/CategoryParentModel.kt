package com.example.sketchpro.ui.fragment.drawing.model

import android.net.Uri

/**
 * One Home row: the asset folder, the localized titles of all rows, and the folder's image Uris.
 */
data class CategoryParentModel(
    val categoryParentTitle: String,
    val titleStringResource: List<CategoryStringLocalize>,
    val imageUris: List<Uri>
)
