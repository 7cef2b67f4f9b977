/*
 * One prompt text, paired with the weight sent alongside it.
 */
package com.example.sketchpro.ui.fragment.createsketch.stabilityapi

data class TextPrompts(val text: String,val weight: Double)
