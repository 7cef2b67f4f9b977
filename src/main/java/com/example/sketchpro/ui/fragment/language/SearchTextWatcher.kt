/*
 * Forwards each completed text edit to the adapter's filter.
 */
package com.example.sketchpro.ui.fragment.language

import android.text.Editable
import android.text.TextWatcher
import com.example.sketchpro.ui.fragment.language.adapter.LanguageAdapter

class SearchTextWatcher(
    private val languageAdapter: LanguageAdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Filters on the whole current text, not only the changed span, so deleting characters
        // widens the results again.
        languageAdapter.filter.filter(s.toString())
    }
}
