/*
 * Room access to upload_images. Inserted rows get generated ids, and the query lists rows newest
 * first by that id.
 */
package com.example.sketchpro.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UploadImageDao {
    @Insert
    suspend fun insertUploadImage(uploadImage: UploadImageEntity)

    /**
     * Newest first.
     */
    @Query("SELECT * FROM upload_images ORDER BY id DESC")
    fun getUploadImages(): Flow<List<UploadImageEntity>>

    @Delete
    suspend fun deleteImages(images: List<UploadImageEntity>)
}
