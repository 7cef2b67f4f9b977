/*
 * Serves the favourites screen. Reads come as a Flow from Repository. Inserts and deletes go
 * straight to SketchDao on the IO dispatcher in viewModelScope, so they stop when the ViewModel is
 * cleared.
 */
package com.example.sketchpro.ui.fragment.viewall

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.sketchpro.database.SketchDao
import com.example.sketchpro.database.SketchEntity
import com.example.sketchpro.repo.Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ViewAllViewModel @Inject constructor(
    private val sketchDao: SketchDao,
    private val repository: Repository
) : ViewModel() {

    /**
     * A getter, so each read calls getAllFav() again rather than reusing one Flow.
     */
    val allFavImages: Flow<List<SketchEntity>> get() = repository.getAllFav()

    /**
     * Returns the launched Job; callers may ignore it.
     */
    fun addingFavImage(sketchEntity: SketchEntity) = viewModelScope.launch(Dispatchers.IO) {
        sketchDao.insertImages(sketchEntity)
    }

    fun deleteFav(favImageUri: Uri) = viewModelScope.launch(Dispatchers.IO) {
        sketchDao.deleteFavImage(favImageUri)
    }
}
