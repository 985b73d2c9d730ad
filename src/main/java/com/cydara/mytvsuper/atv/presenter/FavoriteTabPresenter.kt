/*
 * Draws a row of favourite tabs in which one tab at a time is chosen: it shows a visible underline
 * and a white title, while the others show grey titles and no underline. The chosen card and its
 * data live in two fields shared across binds. When nothing is chosen, the first card bound
 * becomes the chosen one, and later binds compare ids with the remembered data. A click moves the
 * highlight and reports the tab id, while focus only toggles a border; clear() forgets the choice.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.FavoriteTabCardView
import com.cydara.mytvsuper.atv.listener.OnFavoriteTabClickListener
import timber.log.Timber

class FavoriteTabPresenter(
  private val onFavoriteTabClickListener: OnFavoriteTabClickListener
): Presenter() {

  /**
   * The card last drawn as chosen; a click uses it to grey out the previous tab.
   */
  private  var lastSelectView: FavoriteTabCardView? = null
  /**
   * Data of the chosen tab; its id decides which card is drawn chosen when cards are bound or
   * rebound.
   */
  private  var lastFavoriteTabData: FavoriteTabData? = null

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    Timber.d("onCreateViewHolder")
    val favoriteTabCard: FavoriteTabCardView = object : FavoriteTabCardView(parent.context) {
      override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
      }
    }

    favoriteTabCard.apply {
      isFocusable = true
      isFocusableInTouchMode = true
      setBackgroundColor(Color.TRANSPARENT)
    }
    updateCardBackgroundColor(favoriteTabCard, false)

    return ViewHolder(favoriteTabCard)
  }

  override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
    val cardView: FavoriteTabCardView = viewHolder.view as FavoriteTabCardView
    val data: FavoriteTabData = item as FavoriteTabData
    cardView.apply {
      tabTitle.text = data.text
    }

    // Focus only swaps the border and is independent of which tab is chosen.
    viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
      updateCardBackgroundColor(cardView, hasFocus)
    }

    viewHolder.view.setOnClickListener {
      // The previously chosen card is greyed before the clicked one is highlighted; if both are
      // the same card, it turns white again right after.
      lastSelectView?.let { lastView ->
        lastView?.underline?.visibility = View.INVISIBLE
        lastView?.tabTitle?.setTextColor(
                ContextCompat.getColor(it.context, R.color.grey_search_text)
        )
      }

      lastSelectView = it as FavoriteTabCardView
      lastFavoriteTabData = data
      lastSelectView?.underline?.visibility = View.VISIBLE
      lastSelectView?.tabTitle?.setTextColor(
              ContextCompat.getColor(it.context, R.color.white)
      )
      onFavoriteTabClickListener.onFavoriteTabClick(data.id)
    }

    // When nothing is chosen yet, the card being bound becomes the chosen tab without notifying
    // the listener.
    when (lastSelectView) {
      null -> {
        cardView.underline.visibility = View.VISIBLE
        cardView.tabTitle.setTextColor(
                ContextCompat.getColor(cardView.context, R.color.white)
        )
        lastSelectView = cardView
        lastFavoriteTabData = data
      }

      else -> {
        // Other cards are drawn unchosen. A card whose id matches the chosen tab is drawn chosen and remembered.
        when ((lastFavoriteTabData?.id == data.id)) {
          false -> {
            cardView.underline.visibility = View.INVISIBLE
            cardView.tabTitle.setTextColor(
                    ContextCompat.getColor(cardView.context, R.color.grey_search_text)
            )
          }
          else -> {
            cardView.underline.visibility = View.VISIBLE
            cardView.tabTitle.setTextColor(
                    ContextCompat.getColor(cardView.context, R.color.white)
            )
            // A rebound or recycled card holding the chosen id becomes the view that the next
            // click greys out.
            lastSelectView = cardView
          }
        }
      }
    }
  }

  override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

  private fun updateCardBackgroundColor(
    view: FavoriteTabCardView,
    selected: Boolean
  ) {
    if (selected) {
      view.border.background = AppCompatResources.getDrawable(view.context, R.drawable.et_search_selected)
    }else{
      view.border.background = null
    }
  }

  /**
   * After this, the next card bound is drawn as the chosen tab by default.
   */
  fun clear(){
    lastSelectView = null
    lastFavoriteTabData = null
  }

  /**
   * id identifies the chosen tab across rebinds and is the value sent to the listener; text is the
   * shown title.
   */
  data class FavoriteTabData (
    var id: Int,
    var text: String
  )
}
