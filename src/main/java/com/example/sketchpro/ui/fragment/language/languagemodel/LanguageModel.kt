package com.example.sketchpro.ui.fragment.language.languagemodel

import androidx.annotation.DrawableRes

/**
 * languageCode is a BCP-47 tag, applied with LocaleList.forLanguageTags.
 */
data class LanguageModel(
    @DrawableRes val languageImage: Int,
    val languageName: String,
    val languageTranslatedName: String,
    val languageCode: String
)
