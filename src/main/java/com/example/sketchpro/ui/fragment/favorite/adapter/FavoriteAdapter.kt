/*
 * Shows a list of image URIs in a RecyclerView and loads each one into its row with Glide. Callers
 * set itemClick to get the URI of a row whose favorite icon is tapped. They set imageClick to get
 * a Drawable, which getAllCategoryImagesSingle builds from the category and image name in that
 * asset path. Data comes in through ListAdapter list submission, and the diff callback treats two
 * URIs as the same item and the same content when they are equal.
 */
package com.example.sketchpro.ui.fragment.favorite.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.sketchpro.databinding.ItemViewFavoriteAdapterBinding
import com.example.sketchpro.utils.getAllCategoryImagesSingle

class FavoriteAdapter(private val context: Context) :
    ListAdapter<Uri, FavoriteAdapter.FavoriteViewHolder>(FavoriteDiffCallback()) {

    /**
     * This is called with the row's URI when its favorite icon is tapped, and it stays null until
     * a caller sets it, so taps do nothing until then.
     */
    var itemClick: ((Uri) -> Unit)? = null

    var imageClick: ((Drawable) -> Unit)? = null

    /**
     * An entry is its URI, so the same URI is the same item wherever it moves in the list.
     */
    private class FavoriteDiffCallback : DiffUtil.ItemCallback<Uri>() {
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean {
            return oldItem == newItem
        }
    }

    inner class FavoriteViewHolder(private val binding: ItemViewFavoriteAdapterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position)
            Glide.with(context).load(item).into(binding.icFavoriteItem)

            binding.icFavoriteIcon.setOnClickListener {
                itemClick?.invoke(item!!)
            }

            binding.icFavoriteItem.setOnClickListener {
                // Asset URIs look like file:///android_asset/<category>/<image>
                val path = item.toString()
                val objectPath = path.replace("file:///android_asset/", "")
                val cateGory = objectPath.split("/")
                val drawable = getAllCategoryImagesSingle(context, cateGory[0], cateGory[1])
                imageClick?.invoke(drawable!!)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding = ItemViewFavoriteAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * This is the size of the list most recently submitted to the ListAdapter.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }
}
