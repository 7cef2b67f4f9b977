/*
 * Forwards favourite sketches and uploaded images between callers and the two DAOs, with one
 * app-wide instance through Hilt. It adds no caching or logic, so query contents, ordering and
 * conflict handling are whatever SketchDao and UploadImageDao define. The suspend methods must run
 * in a coroutine.
 */
package com.example.sketchpro.repo

import com.example.sketchpro.database.SketchDao
import com.example.sketchpro.database.SketchEntity
import com.example.sketchpro.database.UploadImageDao
import com.example.sketchpro.database.UploadImageEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class Repository @Inject constructor(
    private val sketchDao: SketchDao,
    private val uploadImageDao: UploadImageDao
) {
    fun getAllFav(): Flow<List<SketchEntity>> = sketchDao.getAllFav()

    suspend fun insertUploadImage(uploadImage: UploadImageEntity) = uploadImageDao.insertUploadImage(uploadImage)

    fun getUploadImages(): Flow<List<UploadImageEntity>> = uploadImageDao.getUploadImages()

    suspend fun deleteImages(images: List<UploadImageEntity>) = uploadImageDao.deleteImages(images)
}
