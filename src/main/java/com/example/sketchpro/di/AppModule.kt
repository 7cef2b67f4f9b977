/*
 * Installs app-wide Hilt bindings: the application context exposed as a plain Context, one Room
 * SketchDatabase for the singleton component, and the sketch and upload-image DAOs taken from that
 * database.
 */
package com.example.sketchpro.di

import android.content.Context
import androidx.room.Room
import com.example.sketchpro.database.SketchDao
import com.example.sketchpro.database.SketchDatabase
import com.example.sketchpro.database.UploadImageDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * RepositoryPremium and TextToImageStabilityRepo inject a plain Context.
     */
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context

    /**
     * When a needed migration is missing, Room rebuilds the database rather than failing, so
     * stored rows are lost.
     */
    @Provides
    @Singleton
    fun provideSketchDatabase(@ApplicationContext context: Context): SketchDatabase =
        Room.databaseBuilder(context, SketchDatabase::class.java, SketchDatabase.DATABASE_NAME)
            .fallbackToDestructiveMigration(false)
            .build()

    /**
     * Unscoped, but every call reads from the one database instance.
     */
    @Provides
    fun provideSketchDao(database: SketchDatabase): SketchDao = database.sketchDao()

    @Provides
    fun provideUploadImageDao(database: SketchDatabase): UploadImageDao = database.uploadImageDao()
}
