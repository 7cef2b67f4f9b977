package com.example.sketchpro.ui.dataShareViewModel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Activity-scoped: hands the cached path of an image-to-sketch result to the camera screen.
 */
class DataShareViewModel : ViewModel() {
    private val _sketchImageApiPath = MutableStateFlow<String?>(null)
    val sketchImageApiPath: StateFlow<String?> = _sketchImageApiPath.asStateFlow()

    fun setSketchImageApiPath(path: String) {
        _sketchImageApiPath.value = path
    }
}
