/*
 * Shows one row per palette from a fixed list given at construction. onBindViewHolder passes the
 * palette at that position to the holder's bind. bind colours the row's nine cards in order and
 * makes the row and each card report that same palette on click.
 */
package com.example.sketchpro.ui.fragment.coloring.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.databinding.ItemViewPalettesBinding
import com.example.sketchpro.utils.beInvisible
import com.example.sketchpro.utils.beVisible

/**
 * Lists the colour palettes, each as up to nine colour cards. Tapping a palette hands its colours
 * to selectPaletteListCallBack.
 */
class PaletteAdapter(
    private val context: Context,
    private val palettes: List<List<Int>>,
    private val selectPaletteListCallBack: (List<Int>) -> Unit
) : RecyclerView.Adapter<PaletteAdapter.PaletteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaletteViewHolder {
        // Inflates with the adapter's context. parent is only used for layout params, since
        // RecyclerView attaches the row.
        val binding = ItemViewPalettesBinding.inflate(LayoutInflater.from(context), parent, false)
        return PaletteViewHolder(binding)
    }

    override fun getItemCount(): Int = palettes.size

    override fun onBindViewHolder(holder: PaletteViewHolder, position: Int) {
        holder.bind(palettes[position])
    }

    inner class PaletteViewHolder(private val binding: ItemViewPalettesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(palette: List<Int>) {
            binding.apply {
                listOf(
                    itemPaletteColors, itemPaletteColors2, itemPaletteColors3,
                    itemPaletteColors4, itemPaletteColors5, itemPaletteColors6,
                    itemPaletteColors7, itemPaletteColors8, itemPaletteColors9
                ).forEachIndexed { index, card ->
                    // A palette with fewer than nine colours leaves the remaining cards empty.
                    if (index < palette.size) {
                        card.setCardBackgroundColor(palette[index])
                        card.beVisible()
                    } else {
                        // Needed because holders are reused: a card coloured for a nine-colour
                        // palette would otherwise keep showing after the row is rebound to, say, a
                        // five-colour one, whose cards six to nine get hidden here.
                        card.beInvisible()
                    }
                    // Listeners are replaced on each bind so a recycled row reports the palette it
                    // now shows.
                    card.setOnClickListener { selectPaletteListCallBack(palette) }
                }
                cardPalettes.setOnClickListener { selectPaletteListCallBack(palette) }
            }
        }
    }
}
