/*
 * Backs the favorites screen with reads and deletes of stored favorite images. Reads come from the
 * repository's flow, while deletes go straight to the DAO by Uri.
 */
package com.example.sketchpro.ui.fragment.favorite

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.sketchpro.database.SketchDao
import com.example.sketchpro.database.SketchEntity
import com.example.sketchpro.repo.Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteViewModel @Inject constructor(private val sketchDao: SketchDao, private val repository: Repository) : ViewModel() {

    fun getAllFavImages(): Flow<List<SketchEntity>> {
        return repository.getAllFav()
    }

    /**
     * Runs on Dispatchers.IO in viewModelScope, so it returns at once and the delete is cancelled
     * if the view model is cleared first; the fragment ignores the returned Job.
     */
    fun deleteFav(favImageUri: Uri): Job = viewModelScope.launch(Dispatchers.IO) {
        sketchDao.deleteFavImage(favImageUri)
    }
}
