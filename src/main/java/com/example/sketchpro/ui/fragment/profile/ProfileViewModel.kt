/*
 * Serves favourite sketches and uploaded images from Repository and reads drawing count and time
 * spent from DataStoreManager. Repository flows are returned as they are, while the stored
 * counters are cold flows that emit once per collection.
 */
package com.example.sketchpro.ui.fragment.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.sketchpro.database.SketchEntity
import com.example.sketchpro.database.UploadImageEntity
import com.example.sketchpro.repo.Repository
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val repository: Repository,
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    fun getAllFavImages(): Flow<List<SketchEntity>> {
        return repository.getAllFav()
    }

    fun getDrawingCount(): Flow<Int> = flow {
        emit(dataStoreManager.getData("total_drawings", 0))
    }

    /**
     * The fallback is the Long literal 0L, so time_spent is requested as a Long.
     */
    fun getTimeSpent(): Flow<Long> = flow {
        emit(dataStoreManager.getData("time_spent", 0L))
    }

    fun insertUpload(uri: String) {
        // Runs the insert on the IO dispatcher within viewModelScope, so it is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertUploadImage(UploadImageEntity(uri = uri))
        }
    }

    fun getAllUploadImages(): Flow<List<UploadImageEntity>> {
        return repository.getUploadImages()
    }

}
