/*
 * Feeds a RecyclerView with one row per entry of fonts. Every row shows the same adapter-wide
 * text. updateText swaps that text and rebinds all rows. A tap reads the row's live position and
 * hands that font id to the listener stored by setOnFontSelected.
 */
package com.example.sketchpro.ui.fragment.text.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.databinding.ItemViewTextAdapterBinding

/**
 * One row per font (R.font ids), each showing the current text in that font. Tapping a row
 * reports its font id.
 */
class TextAdapter(
    private val fonts: List<Int>,
    placeholder: String
) : RecyclerView.Adapter<TextAdapter.TextViewHolder>() {

    /**
     * Shared by every row. It holds placeholder until the first updateText call.
     */
    private var text = placeholder

    /**
     * Stays null until setOnFontSelected runs, so earlier taps do nothing.
     */
    private var onFontSelected: ((Int) -> Unit)? = null

    fun setOnFontSelected(listener: (Int) -> Unit) {
        onFontSelected = listener
    }

    fun updateText(text: String) {
        this.text = text
        // Every row shows this text, so the whole range is rebound. With an empty fonts list
        // itemCount is 0 and nothing rebinds.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val binding = ItemViewTextAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(binding)
    }

    override fun getItemCount(): Int = fonts.size

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class TextViewHolder(private val binding: ItemViewTextAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.txvItemViewTextFont.apply {
                text = this@TextAdapter.text
                typeface = ResourcesCompat.getFont(context, fonts[position])
            }
            binding.root.setOnClickListener {
                // The position is read at click time, not captured at bind time, so a row that
                // moved still reports its own font. NO_POSITION (a row being removed) reports
                // nothing.
                val clicked = bindingAdapterPosition
                if (clicked != RecyclerView.NO_POSITION) onFontSelected?.invoke(fonts[clicked])
            }
        }
    }
}
