package com.example.sketchpro.ui.fragment.createsketch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.sketchpro.ui.fragment.createsketch.textfilterapi.TextFilterRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreateSketchViewModel @Inject constructor(
    private val textFilterRepo: TextFilterRepo
) : ViewModel() {

    /**
     * The callbacks touch views, so they run on the main thread (Retrofit may call back on a
     * worker thread); a result that arrives after a cancel is dropped.
     */
    fun textFilter(input: String, onResponse: (String?) -> Unit, onFailure: (String) -> Unit) {
        textFilterRepo.filterText(input, { result ->
            viewModelScope.launch { if (!textFilterRepo.isApiCanceled.value) onResponse(result) }
        }, { error ->
            viewModelScope.launch { if (!textFilterRepo.isApiCanceled.value) onFailure(error) }
        })
    }

    fun isApiCanceled(): StateFlow<Boolean> = textFilterRepo.isApiCanceled

    fun cancelTextFilterApi() {
        textFilterRepo.cancelFilterRequest()
    }
}
