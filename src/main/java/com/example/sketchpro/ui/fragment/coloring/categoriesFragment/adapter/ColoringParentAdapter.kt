/*
 * Builds the outer list of coloring categories. Each bind creates a new ColoringChildAdapter from
 * the row's asset folder name and shows the row's title. DiffCallback identifies a row by its
 * folder name and compares whole models with equals.
 */
package com.example.sketchpro.ui.fragment.coloring.categoriesFragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.databinding.ItemViewColoringBinding
import com.example.sketchpro.ui.fragment.coloring.categoriesFragment.model.ColoringParentModel
import com.example.sketchpro.utils.getAllCategoryImagesUri

class ColoringParentAdapter(private val context: Context): ListAdapter<ColoringParentModel, ColoringParentAdapter.ColoringViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColoringViewHolder {
        val binding = ItemViewColoringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColoringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColoringViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = currentList.size

    inner class ColoringViewHolder(private val binding: ItemViewColoringBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaced on every bind, so a recycled holder drops its old nested adapter along with
         * that list's items.
         */
        private lateinit var coloringChildAdapter: ColoringChildAdapter
        private val childRecyclerView by lazy { binding.rvColoringCategoriesChild }

        fun bind(position: Int) {
            // getItem reads currentList, which is the list last applied by submitList.
            val item = getItem(position)
            // The folder name, for example "ColoringAnimal", selects which asset images the nested
            // list shows.
            coloringChildAdapter = ColoringChildAdapter(getAllCategoryImagesUri(context, item.coloringCategoryTitle), context)
            childRecyclerView.adapter = coloringChildAdapter
            binding.txvColoringCategoryTitle.text = item.stringResourceTitle
        }
    }

    private class DiffCallback: DiffUtil.ItemCallback<ColoringParentModel>() {
        override fun areItemsTheSame(oldItem: ColoringParentModel, newItem: ColoringParentModel): Boolean {
            // Two models with the same folder name count as the same row, even if their titles
            // differ.
            return oldItem.coloringCategoryTitle ==  newItem.coloringCategoryTitle
        }

        override fun areContentsTheSame(oldItem: ColoringParentModel, newItem: ColoringParentModel): Boolean {
            // This relies on the model's equals; if equals isn't overridden, it compares
            // references, and a rebuilt list with new instances counts as changed.
            return oldItem == newItem
        }
    }

}
