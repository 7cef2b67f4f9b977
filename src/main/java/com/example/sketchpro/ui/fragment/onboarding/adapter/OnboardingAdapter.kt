/*
 * Feeds ViewPager2 with the fixed onboarding pages and, once addAdPage has been called, one extra
 * page showing an ad view built outside the adapter. Positions shift around that page: AD_POSITION
 * maps to the ad, later positions map to pages[position - 1], and earlier positions map straight
 * to pages.
 */
package com.example.sketchpro.ui.fragment.onboarding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.example.sketchpro.databinding.ItemViewOnboardingAdBinding
import com.example.sketchpro.databinding.ItemViewOnboardingBinding

/**
 * The onboarding pages, plus a full-screen native ad page once one has loaded.
 */
class OnboardingAdapter(private val pages: List<Page>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    data class Page(@RawRes val animation: Int, @StringRes val title: Int, @StringRes val description: Int)

    /**
     * Null until an ad has loaded; it switches the item count, the view types and the position
     * mapping together.
     */
    private var adBinding: ItemViewOnboardingAdBinding? = null

    /**
     * Inserts the page holding the loaded ad at AD_POSITION; only the first call counts.
     */
    fun addAdPage(binding: ItemViewOnboardingAdBinding) {
        if (adBinding != null) return
        adBinding = binding
        // Only reports the insert; the pager items from AD_POSITION onward each move up by one.
        notifyItemInserted(AD_POSITION)
    }

    fun isAdPage(position: Int): Boolean = adBinding != null && position == AD_POSITION

    override fun getItemCount(): Int = pages.size + if (adBinding != null) 1 else 0

    override fun getItemViewType(position: Int): Int = if (isAdPage(position)) TYPE_AD else TYPE_PAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adRoot = adBinding?.root
        return if (viewType == TYPE_AD && adRoot != null) {
            // The ad view was loaded before the page existed; ViewPager2 pages must fill the pager.
            (adRoot.parent as? ViewGroup)?.removeView(adRoot)
            adRoot.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            AdViewHolder(adRoot)
        } else {
            PageViewHolder(ItemViewOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad holders need no binding, since their view already holds the loaded ad.
        if (holder is PageViewHolder) {
            // Example: with the ad at 2, position 3 binds pages[2], and positions 0 and 1 bind
            // pages[0] and pages[1].
            holder.bind(pages[if (adBinding != null && position > AD_POSITION) position - 1 else position])
        }
    }

    inner class PageViewHolder(private val binding: ItemViewOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(page: Page) {
            binding.icOnboarding.setAnimation(page.animation)
            binding.icOnboarding.playAnimation()
            binding.txvOnboardingTitle.setText(page.title)
            binding.txvOnboardingDesc.setText(page.description)
        }
    }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The index the ad page takes; OnboardingFragment inserts it only while the user is still
         * before this index.
         */
        const val AD_POSITION = 2
        private const val TYPE_PAGE = 0
        private const val TYPE_AD = 1
    }
}
