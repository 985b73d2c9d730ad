/*
 * Binds favourite or history programme cards in a Leanback row: each HistoryListItem gets a title
 * in the chosen language, a Glide poster blurred when the item is off shelf, an off-shelf mask, a
 * progress bar when last-seen episode times exist, and a label. Focus and click handlers are
 * attached on every bind. A delete-mode flag and a list of ticked refs, both shared by all cards,
 * decide tick icons and overlays. Clicks toggle refs in that list, while setDeleteMode and
 * clearSelectedObj change the shared state from outside.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.FavHisProgrammeCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getCurrentProgrammeLabel
import com.cydara.mytvsuper.atv.helper.CustomBlurTransformation
import com.cydara.mytvsuper.atv.listener.OnFavHisProgrammeClickListener
import io.swagger.client.model.HistoryListItem
import io.swagger.client.model.HistoryListItemWithLastSeenEpisode
import io.swagger.client.model.ProfilePreferenceList
import timber.log.Timber

class FavHisProgrammeListingPresenter(
  private val onProgrammeClickListener: OnFavHisProgrammeClickListener,
  private val language: String,
  private val profileClass: String?,
  private val isSubscribed: Boolean
): Presenter(){

  /**
   * Shared by every card; it is read at bind time and inside each focus and click handler, so a
   * change reaches a card only when that card is bound, refocused or clicked.
   */
  private var isDeleteMode: Boolean = false
  /**
   * Refs, as Int, of items ticked in delete mode; a ref is held at most once, because a click adds
   * it only when absent and removes it when present.
   */
  private var selectedObject: MutableList<Int> = ArrayList()

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val context = parent.context
    val cardView: FavHisProgrammeCardView = object : FavHisProgrammeCardView(context) {
      override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
      }
    }
    cardView.isFocusable = true
    cardView.isFocusableInTouchMode = true
    cardView.setBackgroundColor(Color.TRANSPARENT)
    // Draws the unfocused look before any item is bound; focusId 0 matters only in delete mode,
    // where it picks the tick by whether 0 is in selectedObject.
    updateCardBackgroundColor(cardView, false, 0)
    return ViewHolder(cardView)
  }

  override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
    val cardView: FavHisProgrammeCardView = viewHolder.view as FavHisProgrammeCardView
    val favHisItem: HistoryListItem = item as HistoryListItem
    cardView.apply {
      // The Chinese language value selects nameTc; any other language string selects nameEn.
      programmeTitle.text =
        if (language == Language.CHINESE.value) favHisItem.nameTc else favHisItem.nameEn
    }

    // The same default image is set as both placeholder and error image.
    var image = Glide
      .with(viewHolder.view.context)
      .asBitmap()
      .apply(
        RequestOptions()
          .error(R.drawable.default_episode_image_black)
          .centerCrop()
          .placeholder(R.drawable.default_episode_image_black)
          .dontAnimate()
      )
      .load(favHisItem.image?.portraitLarge)
    // Off-shelf items are drawn blurred, matching the off-shelf mask shown below.
    if(!favHisItem.isIsOnshelf){
      image = image.transform(CustomBlurTransformation( viewHolder.view.context))
    }
    image.into(cardView.programmePoster)

    cardView.flOffshelf.visibility = if(favHisItem.isIsOnshelf){
      View.INVISIBLE
    }else{
      View.VISIBLE
    }

    if (item is HistoryListItemWithLastSeenEpisode && item.lastSeenEpisodePlaybackTime != null && item.lastSeenEpisodeVideoDuration != null) {
      // The fraction watched becomes the bar's percent width; for example, 300 of 1200 gives 0.25,
      // a quarter-width bar.
      var percent: Float = item.lastSeenEpisodePlaybackTime.toFloat()/item.lastSeenEpisodeVideoDuration.toFloat()

      // a zero playback time fills the whole bar
      if (item.lastSeenEpisodePlaybackTime.toFloat() == 0f) {
        percent = 1f
      }

      cardView.clDuration.visibility = View.VISIBLE
      // The set is cloned from the card's own layout, changed and applied back, so only the
      // percent width of v_duration changes.
      val set = ConstraintSet()
      set.clone(cardView.clDuration)
      set.constrainPercentWidth(R.id.v_duration, percent)
      set.applyTo(cardView.clDuration)
    } else {
      cardView.clDuration.visibility = View.GONE
    }

    // The item's ref is passed as the focus id, so in delete mode the focused card shows the tick
    // that matches this item's selection.
    viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
      updateCardBackgroundColor(cardView, hasFocus, (item as HistoryListItem).ref.toInt())
    }

    viewHolder.view.setOnClickListener {
      // The listener is told of every click, in delete mode too, before the tick is toggled.
      onProgrammeClickListener.onProgrammeClick(
        favHisItem.ref.toInt(),
        if(language == Language.CHINESE.value){
          favHisItem.nameTc
        }else{
          favHisItem.nameEn
        },
        favHisItem.isIsOnshelf,
        favHisItem.type
      )

      if (isDeleteMode) {
        // A ref not yet ticked is added and shown with a yellow tick; a ticked ref is removed and
        // shown with a gray tick.
        if(!selectedObject.contains(favHisItem.ref.toInt())){
          cardView.delete.setImageResource(R.drawable.icon_delete_yellow_tick)
          selectedObject.add(favHisItem.ref.toInt())
        } else {
          cardView.delete.setImageResource(R.drawable.icon_delete_gray_tick)
          selectedObject.remove(favHisItem.ref.toInt())
        }
      }
    }

    // These visibilities follow the mode current at bind time, so setDeleteMode alone leaves
    // already bound cards unchanged.
    cardView.delete.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
    cardView.vOverlay.visibility = if(isDeleteMode) View.VISIBLE else View.GONE

    // Set the tick from this item's ref so that no card keeps a tick icon from an earlier bind.
    if(!selectedObject.contains(favHisItem.ref.toInt())){
      cardView.delete.setImageResource(R.drawable.icon_delete_gray_tick)
    } else {
      cardView.delete.setImageResource(R.drawable.icon_delete_yellow_tick)
    }

    cardView.labellingView.addTextView(favHisItem.getCurrentProgrammeLabel(isSubscribed))
  }

  override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    Timber.d("onUnbindViewHolder")
    val cardView: FavHisProgrammeCardView = viewHolder.view as FavHisProgrammeCardView
    // Clearing the poster stops a recycled card from showing the previous item's image until the
    // new load finishes.
    cardView.programmePoster.setImageDrawable(null)
  }

  /**
   * Restyles a card on focus change: focus gives a white title, the selected background and no
   * overlay. Without focus, the background is removed, and the title is white for kids profiles
   * and grey for all others.
   */
  private fun updateCardBackgroundColor(
    view: FavHisProgrammeCardView,
    selected: Boolean,
    focusId: Int
  ) {
    if(!isDeleteMode){
      if (selected) {
        view.programmeTitle.setTextColor(
          ContextCompat.getColor(view.context, R.color.white)
        )
        view.vFocus.background = AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
        view.vOverlay.visibility = View.GONE
      }else{
        view.programmeTitle.setTextColor(
          ContextCompat.getColor(view.context,
            if(profileClass ==  ProfilePreferenceList.ProfileClassEnum.KIDS.toString()) {
              R.color.white
            }else{
              R.color.grey_search_text
            })
        )
        view.vFocus.background = null
        view.vOverlay.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
      }
    }else{
      // In delete mode the tick shows three states: yellow when the ref is ticked, whatever the
      // focus; white when focused and not ticked; gray when unfocused and not ticked.
      if(selected){
        if(!selectedObject.contains(focusId)){
          view.delete.setImageResource(
            R.drawable.icon_delete_white_tick
          )
        }else{
          view.delete.setImageResource(
            R.drawable.icon_delete_yellow_tick
          )
        }
        view.programmeTitle.setTextColor(
          ContextCompat.getColor(view.context, R.color.white)
        )
        view.vFocus.background = AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
        view.vOverlay.visibility = View.GONE
      } else{
        if(!selectedObject.contains(focusId)){
          view.delete.setImageResource(
            R.drawable.icon_delete_gray_tick
          )
        }else{
          view.delete.setImageResource(
            R.drawable.icon_delete_yellow_tick
          )
        }
        view.programmeTitle.setTextColor(
          ContextCompat.getColor(view.context,
            if(profileClass ==  ProfilePreferenceList.ProfileClassEnum.KIDS.toString()) {
              R.color.white
            }else{
              R.color.grey_search_text
            })
        )
        view.vFocus.background = null
        view.vOverlay.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
      }
    }
  }

  /**
   * Only stores the flag; cards must be rebound for the delete icon and overlay visibility to
   * follow it.
   */
  fun setDeleteMode(isDeleteMode: Boolean){
    this.isDeleteMode = isDeleteMode
  }

  /**
   * Drops every ticked ref; bound cards keep their tick icons until they are rebound or change
   * focus.
   */
  fun clearSelectedObj(){
    selectedObject.clear()
  }
}
