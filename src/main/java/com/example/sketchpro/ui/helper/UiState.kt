/*
 * Screen states; only Success carries data, typed by T.
 */
package com.example.sketchpro.ui.helper

interface UiState<out T> {
    object Idle : UiState<Nothing>
    object Loading : UiState<Nothing>
    data class Success<T>(val data: T) : UiState<T>
}
