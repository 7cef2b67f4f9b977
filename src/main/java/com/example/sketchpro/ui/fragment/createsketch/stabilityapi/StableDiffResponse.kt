package com.example.sketchpro.ui.fragment.createsketch.stabilityapi

/**
 * Text-to-image answer: one artifact per generated image.
 */
data class StableDiffResponse(val artifacts: List<Artifact>?)
