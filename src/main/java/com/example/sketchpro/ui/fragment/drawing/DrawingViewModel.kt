/*
 * Tracks favorite sketches for the drawing screen: inserts and deletes go straight to SketchDao on
 * the IO dispatcher, while the favorites list is read through the repository. Inserts report
 * progress through favImage as Loading, then Success holding only the inserted entity. Deletion is
 * keyed by image Uri and publishes no state.
 */
package com.example.sketchpro.ui.fragment.drawing

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.sketchpro.database.SketchDao
import com.example.sketchpro.database.SketchEntity
import com.example.sketchpro.repo.Repository
import com.example.sketchpro.ui.helper.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DrawingViewModel @Inject constructor (
    private var sketchDao: SketchDao,
    private var repository: Repository
) : ViewModel() {

    /**
     * Stays Idle until the first addingFavImage call.
     */
    private val _favImage: MutableStateFlow<UiState<List<SketchEntity>>> = MutableStateFlow(UiState.Idle)
    var favImage: StateFlow<UiState<List<SketchEntity>>> = _favImage.asStateFlow()

    /**
     * The custom getter calls repository.getAllFav() on every access, so each read returns a fresh
     * Flow.
     */
    val allFavImages : Flow<List<SketchEntity>> get() = repository.getAllFav()


    fun addingFavImage(sketchEntity: SketchEntity) = viewModelScope.launch(Dispatchers.IO)
    {
        // Collectors see Loading before the insert runs and Success with the stored entry after
        // it. A StateFlow value may be set from any thread.
        _favImage.value = UiState.Loading
        sketchDao.insertImages(sketchEntity)
        _favImage.value = UiState.Success(listOf(sketchEntity))
    }

    /**
     * Returns the launched Job, and favImage keeps whatever value it last had.
     */
    fun deleteFav(favImageUri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        sketchDao.deleteFavImage(favImageUri)
    }
}
