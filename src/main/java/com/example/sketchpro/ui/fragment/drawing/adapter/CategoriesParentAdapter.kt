/*
 * Outer category list for the drawing picker: a ListAdapter of CategoryParentModel rows, each
 * holding a horizontal CategoriesChildAdapter built from the row's image URIs. Position 1 always
 * gets the native ad layout, and its holder currently hides both of its views. The adapter keeps
 * the favorite URI list and passes it to each child adapter when the row binds. "View all" taps
 * report the parent title and the row's category name through the constructor callback.
 * DiffCallback decides which rows changed when a new list is submitted.
 */
package com.example.sketchpro.ui.fragment.drawing.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.databinding.ItemViewCategoriesOutterBinding
import com.example.sketchpro.databinding.RvNativeAdBinding
import com.example.sketchpro.ui.fragment.drawing.model.CategoryParentModel
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.logD

class CategoriesParentAdapter(
    private val context: Activity,
    private var viewAllClickParent: ((String,String) -> Unit)
) : ListAdapter<CategoryParentModel, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Kept here so that every child adapter, rebuilt on each bind, gets the current favorites.
     */
    private var updatedFavList: List<Uri?> = emptyList()
    fun updateFavorites(newFavorites: List<Uri?>) {
        updatedFavList = newFavorites
        // Rebinds every row, because each bind makes a fresh child adapter that needs the new
        // list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.VIEW_TYPE_NATIVE_AD -> {
                val bindingNativeAd = RvNativeAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NativeAdViewHolder(bindingNativeAd)
            }

            else -> {
                val binding = ItemViewCategoriesOutterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategoriesViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        logD("currentList "+currentList.size)
        return currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NativeAdViewHolder) {
            holder.bind()
        } else if (holder is CategoriesViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 1 is the ad slot, so in a list of three models the rows at 0 and 2 are
        // categories and the model at 1 shows as the ad.
        return if (position == 1) {
            ViewType.VIEW_TYPE_NATIVE_AD
        } else {
            ViewType.VIEW_TYPE_CATEGORY
        }
    }

    inner class CategoriesViewHolder(private val binding: ItemViewCategoriesOutterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val innerRecyclerView: RecyclerView by lazy { binding.rvCategoriesInner }
        fun bind(position: Int) {

            val category = getItem(position)
            // A new child adapter is made on every bind, so child state such as toggled hearts is
            // replaced with state built from updatedFavList.
            val adapter = CategoriesChildAdapter(category.imageUris,context)
            innerRecyclerView.adapter = adapter
            adapter.updateFavorites(updatedFavList,position)

            // The title is picked from titleStringResource by the row's adapter position, so that
            // list must hold an entry at that index.
            binding.txvCategoryTitle.text = category.titleStringResource[position].catName

            binding.txvViewAll.setOnClickListener {
                viewAllClickParent.invoke(category.categoryParentTitle,category.titleStringResource[position].catName)
            }
        }

    }

    private class DiffCallback : DiffUtil.ItemCallback<CategoryParentModel>() {
        override fun areItemsTheSame(
            oldItem: CategoryParentModel,
            newItem: CategoryParentModel
        ): Boolean {
            // Rows count as the same item when their parent titles match, so two models that share
            // a title are treated as one item while diffing.
            return oldItem.categoryParentTitle == newItem.categoryParentTitle
        }

        override fun areContentsTheSame(
            oldItem: CategoryParentModel,
            newItem: CategoryParentModel
        ): Boolean {
            // Uses the model's equals, which is a field-by-field check only if CategoryParentModel
            // is a data class.
            return oldItem == newItem
        }
    }

    inner class NativeAdViewHolder(private val binding: RvNativeAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.adsText.beGone()
            binding.nativeAdsFrame.beGone()
        }
    }

    object ViewType {
        const val VIEW_TYPE_CATEGORY = 0
        const val VIEW_TYPE_NATIVE_AD = 1
    }
}
