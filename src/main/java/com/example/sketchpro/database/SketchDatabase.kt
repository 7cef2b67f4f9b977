package com.example.sketchpro.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * A single Room database holds both the favourites and the uploaded-image tables. UriConverter
 * lets Uri columns and query parameters be stored as strings.
 */
@Database(entities = [SketchEntity::class, UploadImageEntity::class], version = 1, exportSchema = false)
@TypeConverters(UriConverter::class)
abstract class SketchDatabase : RoomDatabase() {
    abstract fun sketchDao(): SketchDao
    abstract fun uploadImageDao(): UploadImageDao

    companion object {
        const val DATABASE_NAME = "sketch_pro.db"
    }
}
