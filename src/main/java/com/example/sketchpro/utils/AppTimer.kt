package com.example.sketchpro.utils

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's start timer: a countdown of a few minutes, ticking each second. It ends by itself or
 * earlier through stopTimer(true), e.g. once the splash ad has loaded. [isFinished] tells the
 * splash screen that it need not wait any longer.
 */
object AppTimer {
    private var timer: CountDownTimer? = null
    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    /**
     * Starts a new countdown, replacing a running one. onTick gets the seconds left. Must be called
     * on a thread with a Looper (the main thread).
     */
    fun startTimer(minutes: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        timer?.cancel()
        _isFinished.value = false
        val tick = onTick
        val finish = onFinish
        timer = object : CountDownTimer(minutes * 60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                tick(millisUntilFinished / 1_000L)
            }

            override fun onFinish() {
                timer = null
                _isFinished.value = true
                finish()
            }
        }.start()
    }

    /**
     * Cancels the countdown. With markFinished true the timer also counts as finished, as if it had
     * run out (onFinish is not called).
     */
    fun stopTimer(markFinished: Boolean) {
        timer?.cancel()
        timer = null
        if (markFinished) _isFinished.value = true
    }
}
