/*
 * A RecyclerView adapter that draws one focusable row per VideoDetailsBtn, showing a label and an
 * icon that depends on the button kind. SeriesBtn and RecommendationBtn rows hold a
 * HorizontalGridView of programmes, fed through DetailsProgrammePresenter, which a click expands
 * or collapses. Clicks on the other kinds call a method on the host fragment cast to
 * VideoDetailsFragment. Focus changes restyle the row and put back the title and description
 * captured by setDesView, so setDesView must run before any row can gain focus. Up and down moves
 * search for the next focusable view inside the parent RecyclerView and post the focus request to
 * the main looper.
 */
package com.cydara.mytvsuper.atv.adapter

import android.os.Handler
import android.os.Looper
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.color.MaterialColors
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.extension.inflate
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.model.AddFavoriteBtn
import com.cydara.mytvsuper.atv.model.BuyBtn
import com.cydara.mytvsuper.atv.model.LoginBtn
import com.cydara.mytvsuper.atv.model.RecommendationBtn
import com.cydara.mytvsuper.atv.model.RemoveFavoriteBtn
import com.cydara.mytvsuper.atv.model.SeriesBtn
import com.cydara.mytvsuper.atv.model.VideoDetailsBtn
import com.cydara.mytvsuper.atv.presenter.DetailsProgrammePresenter
import com.cydara.mytvsuper.atv.ui.details.VideoDetailsFragment

import io.swagger.client.model.ProgrammenRecomList

@Deprecated("no use anymore, for reference only")
//class for details buttons such as remove favorite, add favorite
class VideoDetailsBtnAdapter(
    val fragment: Fragment,
    val list: List<VideoDetailsBtn>,
    val programmeSeries: List<ProgrammenRecomList>,
    val programmeRecommendationResponse: List<ProgrammenRecomList>,
    val onItemClickListener: OnItemClickListener<Int>,
    private var language: String
) : RecyclerView.Adapter<VideoDetailsBtnAdapter.ButtonViewHolder>() {

    private var enabledFocus: Boolean = false
    /**
     * Set only in setDesView and read in updateBtnView when a row gains focus. If they are read
     * before setDesView runs, an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var titleTV: TextView
    private lateinit var desTV: TextView
    private lateinit var originalTitle: String
    private lateinit var originalDes: String


    /**
     * parent is the RecyclerView given to onCreateViewHolder. It is the root that FocusFinder
     * searches, so up and down moves stay inside this list.
     */
    inner class ButtonViewHolder(private val v: View, val parent: ViewGroup) : RecyclerView.ViewHolder(v) {
        fun bindButton(detailsBtn: VideoDetailsBtn) {
            val root: LinearLayout = v.findViewById(R.id.root)
            val llItem = v.findViewById<LinearLayout>(R.id.ll_item)
            val tvLabel: TextView = v.findViewById(R.id.tv_label)
            val ivLabel: ImageView = v.findViewById(R.id.iv_label)
            val hgProgramme: HorizontalGridView = v.findViewById(R.id.hg_programme)

            tvLabel.text = detailsBtn.label
            hgProgramme.visibility = View.GONE
            // Starts every bind in the unfocused style, because a recycled holder may still show a
            // focused look. With false, the lateinit fields are not touched.
            updateBtnView(false, llItem, tvLabel, ivLabel)
            // Only these two kinds get an embedded programme grid. Every other kind keeps it GONE.
            if (detailsBtn is SeriesBtn || detailsBtn is RecommendationBtn) {
                hgProgramme.setBackgroundResource(0)
                ivLabel.setImageResource(R.drawable.add_icon)
                val presenter = DetailsProgrammePresenter(object : DetailsProgrammePresenter.GridViewActionListener{
                    override fun moveToPrevious() {
                        // Runs when the grid hands focus back upward. Focus goes to the nearest
                        // focusable view above this row, or back to the row itself if there is
                        // none, and the grid collapses with its icon reset.
                        val f = FocusFinder.getInstance().findNextFocus(parent, root, View.FOCUS_UP)
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            if (f != null) {
                                f.requestFocus()
                            } else {
                                root.requestFocus()
                            }
                            hgProgramme.visibility = View.GONE
                            ivLabel.setImageResource(R.drawable.add_icon)
                        }
                    }
                    override fun moveToNext() {
                        // Same as moveToPrevious, but it searches downward for the next focusable
                        // view.
                        val f = FocusFinder.getInstance().findNextFocus(parent, root, View.FOCUS_DOWN)
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            if (f != null) {
                                f.requestFocus()
                            } else {
                                root.requestFocus()
                            }
                            hgProgramme.visibility = View.GONE
                            ivLabel.setImageResource(R.drawable.add_icon)
                        }
                    }
                }, object : OnItemClickListener<Int>{
                    // Passes the presenter's int click value straight to the listener given to the
                    // adapter.
                    override fun onItemClick(t: Int) {
                        onItemClickListener.onItemClick(t)
                    }
                }, language)

                // A new presenter and ArrayObjectAdapter are built on every bind, so a recycled
                // row never keeps the previous row's programmes.
                val programmeAdapter = ArrayObjectAdapter(presenter)
                hgProgramme.adapter = ItemBridgeAdapter(programmeAdapter)
                if (detailsBtn is SeriesBtn) {
                    // Inserts at index 0 of the new, empty adapter, so the grid shows the list in
                    // its own order.
                    programmeAdapter.addAll(0, programmeSeries)
                } else if (detailsBtn is RecommendationBtn) {
                    programmeAdapter.addAll(0, programmeRecommendationResponse)
                }
            }

            llItem.setOnFocusChangeListener { _, hasFocus ->
                updateBtnView(hasFocus, llItem, tvLabel, ivLabel)
            }
            // Returning true consumes the key. Up and down fall through to false, so default
            // navigation still runs, and the posted focus request runs after it.
            llItem.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        // Right is consumed so focus cannot leave the row sideways.
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            return@setOnKeyListener true
                        }
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // The search starts from root, the row's outer layout, not from
                            // llItem.
                            val f = FocusFinder.getInstance().findNextFocus(parent, root, View.FOCUS_UP)
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                f?.requestFocus()
                            }
                        }
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            val f = FocusFinder.getInstance().findNextFocus(parent, root, View.FOCUS_DOWN)
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                f?.requestFocus()
                            }
                        }
                    }
                }
                return@setOnKeyListener false
            }
            // The casts throw ClassCastException if fragment is not a VideoDetailsFragment.
            llItem.setOnClickListener {
                if (detailsBtn is SeriesBtn || detailsBtn is RecommendationBtn) {
                    // Toggles the grid. A first click shows it and a second click hides it.
                    hgProgramme.visibility = if (hgProgramme.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    val stopHandler = Handler(Looper.getMainLooper())
                    // Posted so the focus and icon change run in a later main-thread message,
                    // after this click handling has returned.
                    stopHandler.post {
                        if (hgProgramme.visibility == View.VISIBLE) {
                            hgProgramme.requestFocus()
                            // Selects the first programme, so focus always enters the grid at its
                            // start.
                            hgProgramme.setSelectedPosition(0)
                            ivLabel.setImageResource(R.drawable.collapse_icon) // Arrow up
                        } else {
                            ivLabel.setImageResource(R.drawable.add_icon)
                        }
                    }

                } else if(detailsBtn is LoginBtn) {
                    (fragment as VideoDetailsFragment).login()
                } else if(detailsBtn is AddFavoriteBtn) {
                    (fragment as VideoDetailsFragment).addFavourite()
                } else if(detailsBtn is RemoveFavoriteBtn) {
                    (fragment as VideoDetailsFragment).removeFavourite()
                } else if(detailsBtn is BuyBtn) {
                    (fragment as VideoDetailsFragment).subscribeService()
                }

            }
            // Picks the icon from the button kind: add for series and recommendation, heart for
            // add-favourite, heart-remove for remove-favourite, and star for login and buy.
            ivLabel.visibility = View.VISIBLE
            if (detailsBtn is SeriesBtn || detailsBtn is RecommendationBtn) {
                ivLabel.setImageResource(R.drawable.add_icon)
            } else if (detailsBtn is AddFavoriteBtn) {
                ivLabel.setImageResource(R.drawable.heart_icon)
            } else if (detailsBtn is RemoveFavoriteBtn) {
                ivLabel.setImageResource(R.drawable.heart_remove_icon)

            } else if (detailsBtn is LoginBtn || detailsBtn is BuyBtn) {
                ivLabel.setImageResource(R.drawable.star_icon)
            }

        }
    }

    /**
     * Stores the current texts of the two views as the originals that each focus gain writes back.
     */
    fun setDesView(title: TextView, des: TextView) {
        this.titleTV = title
        this.originalTitle = title.text.toString()
        this.desTV = des
        this.originalDes = des.text.toString()
    }

    /**
     * Shared by bind (always with false) and the focus listener. When false, it clears the
     * background with resource 0 and sets the tint colour 0, which is fully transparent, so the
     * icon shows untinted.
     */
    fun updateBtnView(hasFocus: Boolean, llItem: LinearLayout, tvLabel: TextView, ivLabel: ImageView) {
        llItem.setBackgroundResource(if (hasFocus) R.drawable.menu_account_bg_selected else 0)
        // The text colour comes from theme attributes, resolved from llItem's context.
        tvLabel.setTextColor(
            if (hasFocus) MaterialColors.getColor(llItem, R.attr.menuSelectedTextColor)
            else MaterialColors.getColor(llItem, R.attr.menuTextColor)
        )
        ivLabel.setColorFilter(if (hasFocus) MaterialColors.getColor(llItem, R.attr.iconFocusBgColor) else 0)
        // Restores the captured title and description on each focus gain, undoing any text another
        // part of the screen wrote into them.
        if (hasFocus) {
            titleTV.text = originalTitle
            desTV.text = originalDes
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        // Inflated without attaching, because the RecyclerView attaches holder views itself.
        val v = parent.inflate(R.layout.item_video_details, false)
        return ButtonViewHolder(v, parent)
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        // The adapter position maps one-to-one onto list.
        holder.bindButton(list[position])
    }

    override fun getItemCount() = list.size
}
