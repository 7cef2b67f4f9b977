package com.example.sketchpro.ui.fragment.createsketch.textfilterapi.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key must match exactly, including the trailing colon. If the key is absent, Gson leaves
 * this field null.
 */
data class TextFilterResponse(@SerializedName("Revised_Prompt:")

                              val revised_Prompt: String?
                              )
