/*
 * Converts a Uri to and from its string form, so Uri values are stored as text.
 */
package com.example.sketchpro.database

import android.net.Uri
import androidx.room.TypeConverter

class UriConverter {
    @TypeConverter
    fun fromUri(uri: Uri): String = uri.toString()

    @TypeConverter
    fun toUri(value: String): Uri = Uri.parse(value)
}
