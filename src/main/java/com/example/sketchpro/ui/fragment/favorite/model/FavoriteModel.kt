/*
 * Holds an image URI and an isFav flag, compared by value.
 */
package com.example.sketchpro.ui.fragment.favorite.model

import android.net.Uri

data class FavoriteModel(
    val img: Uri,
    val isFav: Boolean
)
