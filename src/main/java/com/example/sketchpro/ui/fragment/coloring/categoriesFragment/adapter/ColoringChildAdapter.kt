/*
 * Shows one category's images as SVG thumbnails read from the app's assets. Each Uri is turned
 * back into an asset-relative path, parsed with AndroidSVG into a PictureDrawable and handed to
 * Glide. A tap reports that same path through the companion handler, which
 * ColoringCategoriesFragment sets and clears.
 */
package com.example.sketchpro.ui.fragment.coloring.categoriesFragment.adapter

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.example.sketchpro.databinding.ItemViewColoringChildBinding

class ColoringChildAdapter(private val colorChildItemList: List<Uri>, private val context: Context):
    RecyclerView.Adapter<ColoringChildAdapter.ColoringChildViewHolder>() {

    companion object {
        /**
         * While this is null, taps on thumbnails do nothing.
         */
        var coloringItemClick: ((String) -> Unit)? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColoringChildViewHolder {
        val binding = ItemViewColoringChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColoringChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColoringChildViewHolder, position: Int) {
        holder.bind(colorChildItemList[position])
    }

    override fun getItemCount(): Int = colorChildItemList.size

    inner class ColoringChildViewHolder(private val binding: ItemViewColoringChildBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(coloringChildItem: Uri) {
            binding.apply {
                val imageName = coloringChildItem.toString().replace("file:///android_asset/", "")
                // The file is read and parsed again on every bind, so scrolling an item back into
                // view repeats the work.
                val drawable = convertSvgToDrawable(context, imageName)
                Glide.with(context).load(drawable).into(icColoringItem)
                icColoringItem.setOnClickListener {
                    // The handler is read at click time, not bind time, so the current handler is
                    // the one called.
                    coloringItemClick?.invoke(imageName)
                }
            }
        }

        /**
         * Any exception, such as a missing asset or invalid SVG markup, prints a stack trace and
         * yields null.
         */
        private fun convertSvgToDrawable(context: Context, fileName: String): PictureDrawable? {
            return try {
                val inputStream = context.assets.open(fileName)
                val svg = SVG.getFromInputStream(inputStream)
                val picture = svg.renderToPicture()
                PictureDrawable(picture)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
