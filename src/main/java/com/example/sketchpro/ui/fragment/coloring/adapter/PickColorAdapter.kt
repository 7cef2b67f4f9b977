/*
 * Feeds the colour carousel from a list that updateColors can swap; each holder only sets its
 * circle card's background.
 */
package com.example.sketchpro.ui.fragment.coloring.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.databinding.ItemPickColorBinding

/**
 * The colour carousel. It repeats the colours endlessly: position p shows colors[p % size].
 */
class PickColorAdapter(private var colors: List<Int>) :
    RecyclerView.Adapter<PickColorAdapter.PickColorViewHolder>() {

    fun updateColors(colors: List<Int>) {
        this.colors = colors
        // Every visible item is rebound, since each position maps onto the new list by its size.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickColorViewHolder {
        val binding = ItemPickColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PickColorViewHolder(binding)
    }

    /**
     * An empty list gives zero items, which also keeps position % colors.size from dividing by
     * zero; e.g. with 8 colours, position 17 shows colors[1].
     */
    override fun getItemCount(): Int = if (colors.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: PickColorViewHolder, position: Int) {
        holder.binding.itemCircleColors.setCardBackgroundColor(colors[position % colors.size])
    }

    class PickColorViewHolder(val binding: ItemPickColorBinding) : RecyclerView.ViewHolder(binding.root)
}
