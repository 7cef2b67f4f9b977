package com.example.sketchpro.ui.fragment.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val provideDataStoreManager: DataStoreManager
) : ViewModel() {
    // Set the active language in DataStore
    fun setLanguage(
        languageCode: String
    ) {
        // Saves asynchronously in viewModelScope; callers don't wait, and it is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            provideDataStoreManager.saveData("lang_selected", languageCode)
        }
    }
    
    // Records that the first-run language pick is done, so Splash skips this screen next time
    fun setFirstTimeDone() {
        viewModelScope.launch {
            provideDataStoreManager.saveData("first_time_lang_selected", false)
        }
    }

    // Get the currently selected language from DataStore
    fun getLanguage()
            : Flow<String> = flow {
        // Reads once per collection; later saves are not pushed to existing collectors.
        emit(provideDataStoreManager.getData("lang_selected", ""))
    }
    
    // Check if it's the first time the language is selected
    fun getFirstTime(): Flow<Boolean> = flow {
        emit(provideDataStoreManager.getData("first_time_lang_selected", true))
    }
    
}
