package com.example.sketchpro.ui.fragment.createsketch.stabilityapi

import com.google.gson.annotations.SerializedName

/**
 * Body of the text-to-image request, under the JSON names the API takes. A null stylePreset is
 * left out of the JSON.
 */
data class TextToImgRequest(
    @SerializedName("text_prompts") val textPrompts: List<TextPrompts>,
    val height: Int,
    val width: Int,
    @SerializedName("cfg_scale") val cfgScale: Int,
    @SerializedName("clip_guidance_preset") val clipGuidancePreset: String,
    val sampler: String,
    val seed: Long,
    val steps: Int,
    @SerializedName("style_preset") val stylePreset: String?
)
