/*
 * Shows uploaded images in a list where position 0 is an upload button and every later row loads
 * its image with Glide. A tap on an image row opens a preview through previewImage. On the
 * view-all profile screen with multi-select on, the tap instead toggles the item in an in-memory
 * selection set, and the ViewHolder reads that set back to draw a stroke. setMultiSelectEnabled
 * switches the mode and clears the selection when it is turned off, and getSelectedItems hands the
 * selection to the caller.
 */
package com.example.sketchpro.ui.fragment.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.sketchpro.database.UploadImageEntity
import com.example.sketchpro.databinding.ItemUploadImageBinding
import com.example.sketchpro.ui.helper.ProfileAdapter
import com.example.sketchpro.utils.beGone
import com.example.sketchpro.utils.beVisible
import com.example.sketchpro.utils.logD

class UploadImagesAdapter(
    private var from: ProfileAdapter,
    private val uploadCallBack: (Boolean) -> Unit,
    private val previewImage: (UploadImageEntity) -> Unit
) : ListAdapter<UploadImageEntity, UploadImagesAdapter.UploadImages>(
    UploadImageDiffCallback()
) {

    private var isMultiSelectEnabled = false
    /**
     * Membership is decided by the entity's equals and hashCode, and the set keeps its contents
     * across list updates until multi-select is turned off.
     */
    private val selectedItems = mutableSetOf<UploadImageEntity>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadImages {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemUploadImageBinding.inflate(layoutInflater, parent, false)
        return UploadImages(binding)
    }

    override fun getItemCount(): Int {
        logD("uploadImageProfile getItemCount ${currentList.size}")
        // Reports one less than the list size because position 0 is the upload button, so three
        // entries report 2 and an empty list reports -1; it fires on every getItemCount call, not
        // only when the list changes.
        totalImages?.invoke(currentList.size - 1)
        return currentList.size
    }

    override fun onBindViewHolder(holder: UploadImages, position: Int) {
        logD("uploadImageProfile: Uri -  ${currentList}")
        val item = getItem(position)
        holder.bind(item, position)
    }

    inner class UploadImages(private val binding: ItemUploadImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(uri: UploadImageEntity, position: Int) {
            with(binding) {
                // The first item acts as the upload button
                if (position == 0) {
                    uploadImageContainer.setOnClickListener {
                        uploadCallBack.invoke(true)
                    }
                    icItemImage.beGone()
                } else {
                    // A recycled first row must not keep its upload listener.
                    uploadImageContainer.setOnClickListener(null)
                    icItemImage.beVisible()
                    Glide.with(icItemImage.context)
                        .load(uri.uri)
                        .into(icItemImage)
                    // Runs on every bind, so a recycled row shows this item's selection state
                    // rather than the one it last displayed.
                    updateSelectionUI(uri)

                    // The mode check happens inside the listener at tap time, so toggling
                    // multi-select takes effect without rebinding.
                    if (from == ProfileAdapter.VIEW_ALL_PROFILE_ADAPTER) {
                        icItemImage.setOnClickListener {
                            if (isMultiSelectEnabled) {
                                toggleSelection(uri)
                            } else {
                                previewImage.invoke(uri)
                            }
                        }
                    } else {
                        icItemImage.setOnClickListener {
                            previewImage.invoke(uri)
                        }
                    }
                }
            }
        }

        private fun updateSelectionUI(uri: UploadImageEntity) {
            if (selectedItems.contains(uri)) {
                binding.icItemImage.setStrokeWidth(10F)
                binding.icItemImage.setStrokeColor(
                    android.content.res.ColorStateList.valueOf(
                        android.graphics.Color.parseColor(
                            "#3F0394"
                        )
                    )
                )
            } else {
                // Color 0 is fully transparent, which hides the stroke while leaving its width
                // unchanged.
                binding.icItemImage.setStrokeColor(android.content.res.ColorStateList.valueOf(0))
            }
        }

        private fun toggleSelection(uri: UploadImageEntity) {
            if (selectedItems.contains(uri)) selectedItems.remove(uri) else selectedItems.add(uri)
            // Rebinding this row runs updateSelectionUI again, which redraws the stroke for the
            // new state.
            notifyItemChanged(bindingAdapterPosition)
        }
    }

    /**
     * The host assigns this to receive the image count; while it is null the count is simply not
     * reported.
     */
    var totalImages: ((Int) -> Unit)? = null
    fun setMultiSelectEnabled(enabled: Boolean) {
        isMultiSelectEnabled = enabled
        if (!enabled) {
            selectedItems.clear()
            // A full refresh is used because any number of rows may lose their highlight, while
            // enabling only changes tap behavior and needs no redraw.
            notifyDataSetChanged()
        }
    }

    /**
     * Returns a new list, so later toggles do not change what the caller already holds.
     */
    fun getSelectedItems(): List<UploadImageEntity> = selectedItems.toList()

    private class UploadImageDiffCallback : DiffUtil.ItemCallback<UploadImageEntity>() {
        override fun areItemsTheSame(
            oldItem: UploadImageEntity,
            newItem: UploadImageEntity
        ): Boolean {
            // Rows are matched by id, and a matched row is redrawn only when its uri differs.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: UploadImageEntity,
            newItem: UploadImageEntity
        ): Boolean {
            return oldItem.uri == newItem.uri
        }
    }
}
