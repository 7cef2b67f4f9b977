package com.example.sketchpro.ui.fragment

import android.content.Context
import androidx.lifecycle.ViewModel
import com.example.sketchpro.ads.Ads
import com.example.sketchpro.ads.FullScreenAds
import com.example.sketchpro.ui.helper.UiState
import com.example.sketchpro.ui.helper.datastore.DataStoreManager
import com.example.sketchpro.utils.AppTimer
import com.example.sketchpro.utils.isAlreadyPurchased
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Loading while the splash waits for its interstitial; Success once the app timer has finished
     * or the ad load has its answer. A premium or offline app requests no ad, so it waits for
     * nothing.
     */
    val splashButtonVisible: Flow<UiState<Boolean>> =
        combine(AppTimer.isFinished, FullScreenAds.loadAnswered) { timerDone, adAnswered ->
            val noAdToWaitFor = isAlreadyPurchased(context) || !Ads.isNetworkAvailable(context)
            if (timerDone || adAnswered || noAdToWaitFor) UiState.Success(true) else UiState.Loading
        }.distinctUntilChanged()

    /** True until the first language has been chosen. Read once per collection. */
    val firstLangPref: Flow<Boolean> = flow {
        emit(dataStoreManager.getData("first_time_lang_selected", true))
    }

    /** True once onboarding has been finished. Read once per collection. */
    val onBoardingPref: Flow<Boolean> = flow {
        emit(dataStoreManager.getData("onBoarding_done", false))
    }
}
