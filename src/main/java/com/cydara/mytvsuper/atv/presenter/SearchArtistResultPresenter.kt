/*
 * Shows artist search results as focusable Leanback cards. onCreateViewHolder builds each card
 * with a random thumbnail background and the unfocused look. onBindViewHolder fills in the name
 * for the presenter's language and wires the focus and click handlers, and
 * updateCardBackgroundColor swaps the name colour and border between the focused and unfocused
 * states. A click hands the displayed name, not the artist object, to the listener.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.ArtistCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import io.swagger.client.model.ProgrammeDetailsObjectArtists
import timber.log.Timber

class SearchArtistResultPresenter(
    private val onArtistClickListener: OnItemClickListener<String>,
    private val language: String
) :
    Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")
        val cardView =
            object : ArtistCardView(parent.context) {
                override fun setSelected(selected: Boolean) {
                    super.setSelected(selected)
                }
            }

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)
        // The random background is chosen once per created card, not per artist, so a recycled
        // card keeps its colour when it is bound to another artist.
        cardView.thumbnail.background = Utils.getRandomDrawbleColor()

        // Starts the card in the unfocused style so it looks right before any focus change fires.
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as ArtistCardView
        val artist = item as ProgrammeDetailsObjectArtists
        cardView.artistName.text =
            if (language == Language.CHINESE.value) artist.nameTc else artist.nameEn
        // take(1) keeps only the first character of the shown name, so "Amy" gives "A" and an
        // empty name gives an empty string.
        cardView.thumbnailText.text =
            (if (language == Language.CHINESE.value) artist.nameTc else artist.nameEn).take(1)

        cardView.setOnFocusChangeListener { _, hasFocus ->
            updateCardBackgroundColor(cardView, hasFocus)
        }

        cardView.setOnClickListener {
            // Reads the name back from the text view, so the listener receives whichever of nameTc
            // or nameEn was bound.
            onArtistClickListener.onItemClick(cardView.artistName.text.toString())
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }

    private fun updateCardBackgroundColor(view: ArtistCardView, selected: Boolean) {
        if (selected) {
            view.artistName.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            view.border.setCardBackgroundColor(view.context.resources.getColor(R.color.white))

        } else {
            view.artistName.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.grey_search_text
                )
            )
            view.border.setCardBackgroundColor(view.context.resources.getColor(R.color.transparent))
        }
    }
}
