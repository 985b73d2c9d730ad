/*
 * Abstract RecyclerView adapter base that keeps the hosting activity and builds view holders for
 * banner rows. ITEM_VIEW_TYPE_AD is the view type a subclass can report for those rows. Subclasses
 * supply item counts and view types, and call getAdViewHolder from their own onCreateViewHolder.
 */
package com.cydara.mytvsuper.atv.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.AdviewBannerBinding

abstract class AdBannerAdapter(
    val activity: Activity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val ITEM_VIEW_TYPE_AD = 2
    private var options: RequestOptions =
        RequestOptions().error(R.drawable.default_episode_image_black).centerCrop()
            .placeholder(R.drawable.default_episode_image_black).dontAnimate()

    /**
     * Inflates the banner layout without attaching it to parent, because RecyclerView attaches the
     * row itself.
     */
    protected fun getAdViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            AdviewBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            );
        return AdBannerViewHolder(
            binding
        );
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItemViewType(position)
    }

    inner class AdBannerViewHolder(binding: AdviewBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
