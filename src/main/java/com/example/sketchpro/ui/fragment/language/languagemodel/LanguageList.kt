/*
 * Fixed list of the seven languages the app offers. Each entry has its flag drawable, its English
 * name, its native name and the language tag that LanguageModel applies as the locale.
 */
package com.example.sketchpro.ui.fragment.language.languagemodel

import com.example.sketchpro.R

object LanguageList {
    val langList: List<LanguageModel> = listOf(
        LanguageModel(R.drawable.ic_flag_english, "English", "English", "en"),
        LanguageModel(R.drawable.ic_flag_french, "French", "Français", "fr"),
        LanguageModel(R.drawable.ic_flag_germany, "German", "Deutsch", "de"),
        LanguageModel(R.drawable.ic_flag_hindi, "Hindi", "हिन्दी", "hi"),
        LanguageModel(R.drawable.ic_flag_japan, "Japanese", "日本語", "ja"),
        LanguageModel(R.drawable.ic_flag_korea, "Korean", "한국어", "ko"),
        LanguageModel(R.drawable.ic_flag_spanish, "Spanish", "Español", "es")
    )
}
