/*
 * Gives one shared Room database over the SkuDetailsModel table, created lazily on first request
 * and reached through skuDetailsDao.
 */
package com.example.sketchpro.ads.subscription.localdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SkuDetailsModel::class], version = 1, exportSchema = false)
abstract class BillingDbInstance : RoomDatabase() {
    abstract fun skuDetailsDao(): PremiumDao

    companion object {
        @Volatile private var instance: BillingDbInstance? = null
        /**
         * Double-checked locking: once set, the volatile field is read without a lock, and the
         * second null check inside synchronized stops two threads that both saw null from each
         * building a database.
         */
        fun getInstance(context: Context): BillingDbInstance = instance
            ?: synchronized(this) { instance
                ?: buildDatabase(context).also { instance = it }
            }

        private const val DATABASE_NAME = "translator.db"
        private fun buildDatabase(appContext: Context): BillingDbInstance {
            return Room.databaseBuilder(appContext, BillingDbInstance::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration(false)
                .build()
        }
    }
}
