/*
 * Carries one prompt string; equality and copying come from data class.
 */
package com.example.sketchpro.ui.fragment.createsketch.textfilterapi.data

data class TextFilterRequest(
    val prompt: String
)
