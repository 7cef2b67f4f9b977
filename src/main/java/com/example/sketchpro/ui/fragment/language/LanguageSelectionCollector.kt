/*
 * Restores the saved language on screen. A non-empty code shows the confirm button, highlights
 * that language in the adapter, stores the code in the fragment's langCode and shows the
 * language's name.
 */
package com.example.sketchpro.ui.fragment.language

import com.example.sketchpro.databinding.FragmentLanguageBinding
import com.example.sketchpro.ui.fragment.language.adapter.LanguageAdapter
import com.example.sketchpro.ui.fragment.language.languagemodel.LanguageList
import com.example.sketchpro.utils.beVisible
import kotlinx.coroutines.flow.FlowCollector

class LanguageSelectionCollector (
    private val binding: FragmentLanguageBinding,
    private val languageAdapter: LanguageAdapter,
    private val fragment: LanguageFragment
): FlowCollector<String>{
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()){
            binding.BtnLanguageSelected.beVisible()
            languageAdapter.setSelectedLanguage(value)
            fragment.langCode = value
            // If no list entry has this code, the name label keeps its old text, but the button
            // and langCode are still updated.
            val selectedLang = LanguageList.langList.firstOrNull { it.languageCode == value }
            selectedLang?.let {
                fragment.binding.txvCurrentLanguageName.text = it.languageName
            }
        }
    }

}
