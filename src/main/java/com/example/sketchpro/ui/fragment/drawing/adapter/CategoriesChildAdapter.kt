/*
 * A two-level picker's inner row: each image URI is loaded into a thumbnail with Glide, and a
 * heart icon marks it as a favorite if it appears in the list pushed in through updateFavorites.
 * Tapping the thumbnail turns the asset URI into a folder and a file name, loads that image as a
 * Drawable and hands it to the shared itemClick callback. Tapping the heart reports the URI to
 * itemClickFav and flips the icon. Both callbacks live in the companion object, so every instance
 * shares them, and they must be assigned before any click fires.
 */
package com.example.sketchpro.ui.fragment.drawing.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.sketchpro.databinding.ItemViewCategoriesInnerBinding
import com.example.sketchpro.utils.getAllCategoryImagesSingle
import com.example.sketchpro.utils.logD

class CategoriesChildAdapter(
    private val categoriesChildModel: List<Uri>,
    val context: Context
) : RecyclerView.Adapter<CategoriesChildAdapter.CategoriesAdapterInner>() {
    /**
     * Holds the favorite URIs that bind checks each row against; it starts empty, so no heart
     * shows as selected until updateFavorites is called.
     */
    private var listFav: List<Uri?>? = emptyList()

    /**
     * Replaces the whole favorite list but rebinds only the item at the given index.
     */
    fun updateFavorites(newFavorites: List<Uri?>, position: Int) {
        listFav = newFavorites
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesAdapterInner {
        val binding = ItemViewCategoriesInnerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CategoriesAdapterInner(binding)
    }

    override fun getItemCount(): Int {
        return categoriesChildModel.size
    }

    override fun onBindViewHolder(holder: CategoriesAdapterInner, position: Int) {
        holder.bind(categoriesChildModel[position], position)
    }


    inner class CategoriesAdapterInner(private val binding: ItemViewCategoriesInnerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(categoryChildModelUri: Uri, position: Int) {
            Glide.with(context).load(categoryChildModelUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.icCategoriesInnerImage)

            // Only an exact URI match in listFav selects the heart; a null list counts as not a
            // favorite.
            binding.icFavChild.isSelected = listFav?.contains(categoryChildModelUri) == true

            itemView.setOnClickListener {
                val path = categoryChildModelUri.toString().replace("file:///android_asset/", "").split("/")
                val drawable = getAllCategoryImagesSingle(context, path[0], path[1])
                logD(categoryChildModelUri.toString().replace("file:///android_asset/", "").split("/").toString())
                itemClick.invoke(position, drawable!!)
            }

            binding.icFavChild.setOnClickListener {
                itemClickFav.invoke(position, categoryChildModelUri)
            // Flips only the icon and leaves listFav unchanged, so a later rebind shows whatever
            // favorite list was last pushed in.
            binding.icFavChild.isSelected = !binding.icFavChild.isSelected

            }
        }
    }

    companion object {
        /**
         * Lateinit and shared by all instances, so reading either one before it is assigned
         * throws.
         */
        lateinit var itemClick: ((Int, Drawable) -> Unit)
        lateinit var itemClickFav: ((Int, Uri) -> Unit)
    }
}
