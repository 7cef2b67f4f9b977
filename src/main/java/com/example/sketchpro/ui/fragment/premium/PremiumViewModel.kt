/*
 * Exposes a Boolean stating whether onboarding is done, read from the injected DataStoreManager
 * under the onBoarding_done key.
 */
package com.example.sketchpro.ui.fragment.premium

import androidx.lifecycle.ViewModel
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@HiltViewModel
class PremiumViewModel @Inject constructor(
    private val provideDataStoreManager: DataStoreManager
) : ViewModel() {


    /**
     * Cold flow: each collector triggers a fresh read and receives one value, with false passed as
     * the fallback.
     */
    fun getOnBoardingPref(): Flow<Boolean> = flow {
        emit(provideDataStoreManager.getData("onBoarding_done", false))
    }

}
