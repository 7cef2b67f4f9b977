/*
 * Holds one generated image from a response: its base64 data, finish reason and seed.
 */
package com.example.sketchpro.ui.fragment.createsketch.stabilityapi

data class Artifact(
    val base64: String,
    val finishReason: String,
    val seed: Long
)
