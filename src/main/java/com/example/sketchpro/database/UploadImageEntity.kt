package com.example.sketchpro.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A photo the user added to the album; uri is the document Uri as a string.
 */
@Entity(tableName = "upload_images")
data class UploadImageEntity(
    val uri: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
