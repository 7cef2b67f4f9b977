package com.example.sketchpro.ui.fragment.camera

import androidx.lifecycle.ViewModel
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@HiltViewModel
class CameraViewModel @Inject constructor(
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    /**
     * Emits the stored count once per collection. It must not follow later saves: the camera
     * screen saves count + 1 for each value it collects.
     */
    val drawingCount: Flow<Int> = flow {
        emit(dataStoreManager.getData("total_drawings", 0))
    }

    suspend fun saveDrawingCount(count: Int) {
        dataStoreManager.saveData("total_drawings", count)
    }

    /**
     * Total time spent on the camera screen in milliseconds, read once per collection.
     */
    val timeSpent: Flow<Long> = flow {
        emit(dataStoreManager.getData("time_spent", 0L))
    }

    suspend fun saveTimeSpent(timeSpent: Long) {
        dataStoreManager.saveData("time_spent", timeSpent)
    }
}
