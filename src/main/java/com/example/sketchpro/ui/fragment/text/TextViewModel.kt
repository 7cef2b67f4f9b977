/*
 * Declares a ViewModel that holds no state and adds no methods.
 */
package com.example.sketchpro.ui.fragment.text

import androidx.lifecycle.ViewModel

class TextViewModel : ViewModel()
