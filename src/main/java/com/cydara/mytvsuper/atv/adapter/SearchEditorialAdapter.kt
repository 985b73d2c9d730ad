/*
 * Shows editorial search cards in a list, one per SearchEditorialRowItemObject. On bind, each card
 * loads its first flip's landscape image through Glide using one shared set of request options. On
 * focus, the card gets its selected state, square corners, a highlight overlay and the shared
 * focus animation. On click, the card passes that first flip's search keyword, which may be null,
 * to the listener. setItems replaces the whole list and rebinds every row.
 */
package com.cydara.mytvsuper.atv.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.CardviewSearchEditorialBinding
import com.cydara.mytvsuper.atv.helper.CustomFocusHighlightHelper
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.model.SearchEditorialRowItemObject
import timber.log.Timber

class SearchEditorialAdapter(private val onItemClickListener: OnItemClickListener<String?>) :
    RecyclerView.Adapter<SearchEditorialAdapter.ViewHolder>() {
    /**
     * Holds the caller's list reference as given, with no copy, and is swapped out only through
     * setItems.
     */
    private var values: List<SearchEditorialRowItemObject> = ArrayList()

    /**
     * Created on the first focus change, then this one helper animates focus for every card in the
     * adapter.
     */
    private val browseItemFocusHighlight: CustomFocusHighlightHelper.BrowseItemFocusHighlight by lazy {
        CustomFocusHighlightHelper.BrowseItemFocusHighlight(
            4,
            false
        )
    }

    /**
     * Built once and applied to every image load, with the same black default image as both
     * placeholder and error. dontAnimate makes a loaded image replace the placeholder without a
     * transition.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
            .error(R.drawable.default_episode_image_black)
            .centerCrop()
            .placeholder(R.drawable.default_episode_image_black)
            .dontAnimate()
    }

    /**
     * With no diffing, every visible row is rebound after the swap.
     */
    fun setItems(items: List<SearchEditorialRowItemObject>) {
        this.values = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(binding: CardviewSearchEditorialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val cvContent: CardView = binding.cvContent
        val mainImage: ImageView = binding.mainImage
        val vFocus: View = binding.vFocus
    }

    override fun getItemCount(): Int = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardviewSearchEditorialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val editorial = values[position]
        // Only the first flip is used. A null or empty flips list, image or landscapeMedium gives a null
        // model, which Glide shows as the error drawable.
        val landscapeMedium = editorial.flips?.firstOrNull()?.image?.landscapeMedium
        Glide.with(holder.itemView.context)
            .asBitmap()
            .apply(options)
            .load(landscapeMedium)
            .into(holder.mainImage)

        // Set on each bind, so a recycled view drops the listeners of its previous item.
        // isSelected lets state-dependent drawables on the image follow focus.
        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            holder.mainImage.isSelected = hasFocus
            updateCardBackgroundColor(holder, hasFocus)
            browseItemFocusHighlight.animateFocus(view, hasFocus)
        }
        holder.itemView.setOnClickListener {
            // Read from the item captured at bind time. An item with no flips sends null, which
            // the listener's String? type accepts.
            val searchKeyword = editorial.flips?.firstOrNull()?.searchKeyword
            Timber.d("[searchEdit] keyword: $searchKeyword")
            onItemClickListener.onItemClick(searchKeyword)
        }
    }

    /**
     * Changes the corner radius and the focus overlay rather than a background colour. Focused
     * cards get 0dp corners and the selected drawable; unfocused cards get 4dp corners and no
     * overlay. applyDimension turns dp into pixels, so 4dp at density 2.0 gives 8px.
     */
    private fun updateCardBackgroundColor(viewHolder: ViewHolder, isSelected: Boolean) {
        if (isSelected) {
            viewHolder.cvContent.radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f,
                viewHolder.itemView.context.resources.displayMetrics
            )
            viewHolder.vFocus.background = AppCompatResources.getDrawable(
                viewHolder.itemView.context,
                R.drawable.card_bg_selected_home
            )
        } else {
            viewHolder.cvContent.radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                viewHolder.itemView.context.resources.displayMetrics
            )
            viewHolder.vFocus.background = null
        }
    }
}
