/*
 * Empty ViewModel for TutorialFragment that holds no state.
 */
package com.example.sketchpro.ui.fragment.tutorial

import androidx.lifecycle.ViewModel

class TutorialViewModel : ViewModel()
