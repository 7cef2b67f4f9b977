/*
 * The runtime class of value or default decides which Preferences key is built. The same name must
 * therefore be saved and read with the same type.
 */
package com.example.sketchpro.ui.helper.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.example.sketchpro.utils.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Typed reads and writes of the app preferences. The type of value/default picks the key type:
 * String, Boolean, Int or Long.
 */
@Singleton
class DataStoreManager @Inject constructor(@ApplicationContext private val context: Context) {

    suspend fun <T> saveData(key: String, value: T) {
        // edit applies the change as one transaction on the app's DataStore.
        context.dataStore.edit { it[keyOf(key, value)] = value }
    }

    /**
     * first() takes a single snapshot, not a stream. A missing key yields default.
     */
    suspend fun <T> getData(key: String, default: T): T =
        context.dataStore.data.first()[keyOf(key, default)] ?: default

    /**
     * An Int and a Long use different key kinds, so a value saved as Int must be read with an Int
     * default. Any other type throws before DataStore is touched. The unchecked cast is needed
     * because each branch builds a concretely typed key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> keyOf(key: String, value: T): Preferences.Key<T> = when (value) {
        is String -> stringPreferencesKey(key)
        is Boolean -> booleanPreferencesKey(key)
        is Int -> intPreferencesKey(key)
        is Long -> longPreferencesKey(key)
        else -> throw IllegalArgumentException("Unsupported preference type for $key")
    } as Preferences.Key<T>
}
