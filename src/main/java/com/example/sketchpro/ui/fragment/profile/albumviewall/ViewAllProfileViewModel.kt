/*
 * Connects the view-all profile screen to Repository. Inserts and deletions run on the IO
 * dispatcher inside viewModelScope, so they return at once and are cancelled if the ViewModel is
 * cleared. Uploaded images are read as a Flow that the caller collects.
 */
package com.example.sketchpro.ui.fragment.profile.albumviewall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.sketchpro.database.UploadImageEntity
import com.example.sketchpro.repo.Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ViewAllProfileViewModel @Inject constructor(private val repository: Repository) :
    ViewModel() {

    fun insertUpload(uri: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertUploadImage(UploadImageEntity(uri))
        }
    }

    fun getAllUploadImages(): Flow<List<UploadImageEntity>> = repository.getUploadImages()

    fun deleteSelectedImages(images: List<UploadImageEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteImages(images)
        }
    }
}
