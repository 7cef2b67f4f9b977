package com.example.sketchpro.ui.fragment.coloring.helper

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays the colour carousel out in one horizontal row.
 */
class CarouselLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false)
