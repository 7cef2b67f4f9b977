/*
 * Room access to favourite_sketches. Inserts replace on a matching Uri key, deletes go by Uri, and
 * the Flow emits the full list again whenever the table changes.
 */
package com.example.sketchpro.database

import android.net.Uri
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SketchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImages(sketchEntity: SketchEntity)

    @Query("DELETE FROM favourite_sketches WHERE imagesUri = :uri")
    suspend fun deleteFavImage(uri: Uri)

    @Query("SELECT * FROM favourite_sketches")
    fun getAllFav(): Flow<List<SketchEntity>>
}
