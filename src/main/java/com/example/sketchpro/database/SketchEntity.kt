package com.example.sketchpro.database

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite asset image. The asset Uri is the key, so favouriting the same image twice keeps one
 * row.
 */
@Entity(tableName = "favourite_sketches")
data class SketchEntity(
    @PrimaryKey val imagesUri: Uri,
    val label: String,
    val folderName: String,
    val localizeFolderName: String,
    val isFav: Boolean
)
