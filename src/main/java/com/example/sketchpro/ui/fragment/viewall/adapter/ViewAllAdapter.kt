/*
 * Binds each Uri of images with Glide and lights its heart when favImages contains it. Both taps
 * go through the companion's listeners, so one registration serves every adapter instance. An
 * image tap turns the asset Uri back into folder and file name and loads a Drawable. The callback
 * fires only when that load returns non-null.
 */
package com.example.sketchpro.ui.fragment.viewall.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.sketchpro.databinding.ItemViewAllBinding
import com.example.sketchpro.utils.getAllCategoryImagesSingle

/**
 * The images of one asset folder, each with a favourite heart.
 */
class ViewAllAdapter(
    private val activity: Activity,
    private val images: ArrayList<Uri>,
    private val favImages: MutableList<Uri>
) : RecyclerView.Adapter<ViewAllAdapter.ViewAllViewHolder>() {

    inner class ViewAllViewHolder(private val binding: ItemViewAllBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(uri: Uri, position: Int) {
            Glide.with(activity).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.icViewAll)
            // A linear search of favImages on every bind.
            binding.icFavViewAll.isSelected = favImages.contains(uri)

            binding.icViewAll.setOnClickListener {
                // Asset URIs look like file:///android_asset/<folder>/<image>
                val path = uri.toString().replace("file:///android_asset/", "").split("/")
                getAllCategoryImagesSingle(activity, path[0], path[1])?.let { drawable ->
                    imageClick?.invoke(position, drawable)
                }
            }
            binding.icFavViewAll.setOnClickListener {
                favClick?.invoke(position, uri)
                // Only the view is flipped here; the adapter never edits favImages. A later rebind
                // shows whatever favImages holds at that time.
                binding.icFavViewAll.isSelected = !binding.icFavViewAll.isSelected
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllViewHolder {
        val binding = ItemViewAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewAllViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewAllViewHolder, position: Int) {
        // The position passed is the one at bind time, and both callbacks receive it.
        holder.bind(images[position], position)
    }

    override fun getItemCount(): Int = images.size

    /**
     * Shared by every instance, so the screen sets them once and each new adapter uses them.
     */
    companion object {
        /**
         * Both stay null until the screen sets them, and taps are ignored until then.
         */
        private var imageClick: ((Int, Drawable) -> Unit)? = null
        private var favClick: ((Int, Uri) -> Unit)? = null

        fun setViewAllClick(listener: (position: Int, drawable: Drawable) -> Unit) {
            imageClick = listener
        }

        fun setItemClickFav(listener: (position: Int, uri: Uri) -> Unit) {
            favClick = listener
        }
    }
}
