/*
 * Shows a horse-racing history screen as three linked panes: a column of races, a column of horses
 * for the chosen race, and a year-grouped record list for the chosen horse. All three are fed by
 * LiveData from the activity-scoped view model. Clicking a race fills the horse column, and
 * clicking a horse asks the view model for details, which return through horseRacingHistories into
 * the record list. The customer collected from customerDao sets whether the login row is shown and
 * whether race and video clicks do anything. The two remembered positions let focus jumping left
 * or right land back on the last chosen race or horse.
 */
package com.cydara.mytvsuper.atv.ui.details.horse

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.color.MaterialColors
import com.cydara.gone.model.Subscription
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.adapter.RacingRecordAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentHorseRacingHistoryBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.listener.RacingRecordListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.HorseRacingHistoryHorseDetail
import com.cydara.mytvsuper.atv.model.HorseRacingHistoryRace
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.presenter.HorseHistoryPresenter
import com.cydara.mytvsuper.atv.presenter.HorseHistoryRaceCardPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseFragment
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsActivity
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsViewModel
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.view.HorseRacingHistoryLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.HorseraceHistoryComingRaceRaceCardObject
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class HorseRacingHistoryFragment : Hilt_HorseRacingHistoryFragment<FragmentHorseRacingHistoryBinding>(),
    HorseRacingHistoryLayoutManager.OnFocusListener, RacingRecordListener {

    /**
     * Scoped to the activity, so this fragment reads the same LiveData as its host, the
     * SpecialVideoDetailsActivity that the purchase dialog casts to.
     */
    private val viewModel: SpecialVideoDetailsViewModel by activityViewModels()

    @Inject
    lateinit var customerDao: CustomerDao
    /**
     * Assigned only from non-null values collected from customerDao. A null emission keeps the
     * previous customer. Until then (logged out: no row) an empty customer without a token.
     */
    var customer: Customer = Customer("")

    /**
     * Created in initRacing; onClickSchedule touches it only from a race click, which can only
     * come from a presenter built after this assignment.
     */
    private lateinit var horseScheduleAdapter: ArrayObjectAdapter
    /**
     * Replaced by a new adapter on every race click that has race cards; its own click listener is
     * the only other reader.
     */
    private lateinit var horseAdapter: ArrayObjectAdapter
    private lateinit var layoutManager: HorseRacingHistoryLayoutManager
    /**
     * Stays null until the view model emits; onClickVideo then treats it as an empty list.
     */
    private var bossSubscriptions: List<Subscription>? = null

    /**
     * -1 means nothing chosen yet; the focus listeners and leftFocus then fall back to row 0.
     */
    private var currentRaceNoPosition = -1
    private var currentHorsePosition = -1

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHorseRacingHistoryBinding = FragmentHorseRacingHistoryBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoginBtn()
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
            // binding is not touched afterwards.
            customerDao.customer.collect { customer ->
                if (customer != null) this@HorseRacingHistoryFragment.customer = customer
                // Recomputed on every emission, so logging in or out hides or shows the login row
                // live.
                binding.llLogin.visibility = if (this@HorseRacingHistoryFragment.customer.isLogin()) View.GONE else View.VISIBLE
            }
        }

        viewModel.bossSubscriptions.observe(viewLifecycleOwner) { bossSubscriptions = it }
        viewModel.horseRacingHistoryRaces.observe(viewLifecycleOwner) { horseRacingHistoryRaces ->
            initRacing(horseRacingHistoryRaces)
            // Set again after the race list is rebuilt, using whichever customer was last
            // collected.
            binding.llLogin.visibility = if (customer.isLogin()) View.GONE else View.VISIBLE
        }
        viewModel.horseRacingHistories.observe(viewLifecycleOwner) { horseRacingHistories ->
            initRecord(horseRacingHistories)
        }
        viewModel.background.observe(viewLifecycleOwner) {
            // Glide.with(this) ties the image request to this fragment's lifecycle.
            Glide.with(this).load(it).into(binding.ivBackground)
        }
    }

    /**
     * Each emission builds a fresh presenter and adapter, so the click listener looks up indexes
     * in that emission's list.
     */
    private fun initRacing(horseRacingHistoryRaces: List<HorseRacingHistoryRace>) {
        val presenter =
            HorseHistoryPresenter(object : OnItemClickListener<HorseRacingHistoryRace> {
                override fun onItemClick(item: HorseRacingHistoryRace) {
                    // While logged out a race click does nothing; the login row is reached by
                    // moving focus up.
                    if (customer.isLogin()) {
                        // Matches on raceNo, so if two races share a number the first one's index
                        // is stored.
                        currentRaceNoPosition = horseRacingHistoryRaces.indexOfFirst { it.raceNo == item.raceNo }
                        binding.tvEvent.text = item.event
                        binding.tvEventLocation.text = item.location
                        // Event text updates even when the race has no cards, but then the horse
                        // column keeps its previous content.
                        onClickSchedule(item.raceCards)
                    }
                }
            })

        horseScheduleAdapter = ArrayObjectAdapter(presenter)
        val adapter = ItemBridgeAdapter(horseScheduleAdapter)
        binding.vgSchedule.setNumColumns(1)
        binding.vgSchedule.verticalSpacing = 0
        binding.vgSchedule.adapter = adapter
        binding.vgSchedule.setFindFocusListener(object : FindFocusListener {
            override fun onRightFocus(): View? {
                // Uses the remembered horse row if its view holder exists. If it isn't laid out or
                // the grid has no adapter yet, focus goes to the grid itself.
                return binding.vgHorse.findViewHolderForAdapterPosition(if (currentHorsePosition != -1) currentHorsePosition else 0)?.itemView ?: binding.vgHorse
            }
            override fun onUpFocus(): View? {
                // Offers the login row only under the same condition that makes it visible.
                return  if (!customer.isLogin()) binding.llLogin else null
            }
            override fun onDownFocus(): View? {
                return null
            }
            override fun onLeftFocus(): View? {
                return null
            }
        })

        horseScheduleAdapter.addAll(0, horseRacingHistoryRaces)
        // Focus is requested after a 100 ms delay rather than right after setting the adapter.
        binding.vgSchedule.delayOnLifecycle(100){
            binding.vgSchedule.requestFocus()
        }
    }

    private fun onClickSchedule(raceCards: List<HorseraceHistoryComingRaceRaceCardObject>?) {
        if (raceCards.isNullOrEmpty()) return
        // Rebinds every race row so they re-render now that currentRaceNoPosition has changed.
        horseScheduleAdapter.notifyItemRangeChanged(0, horseScheduleAdapter.size())

        val presenter =
            HorseHistoryRaceCardPresenter(object:
                OnItemClickListener<HorseraceHistoryComingRaceRaceCardObject> {
                override fun onItemClick(item: HorseraceHistoryComingRaceRaceCardObject) {
                    // Matches on horseId. A -1 result makes the focus fallbacks use row 0.
                    currentHorsePosition = raceCards.indexOfFirst { it.horseId == item.horseId }
                    horseAdapter.notifyItemRangeChanged(0, horseAdapter.size())
                    // Details arrive later through the horseRacingHistories observer, which calls
                    // initRecord.
                    viewModel.getHorseRacingHistoryDetails(item.horseId)
                }
            })
        horseAdapter = ArrayObjectAdapter(presenter)
        val adapter = ItemBridgeAdapter(horseAdapter)
        binding.vgHorse.setNumColumns(1)
        binding.vgHorse.verticalSpacing = 0
        binding.vgHorse.adapter = adapter
        binding.vgHorse.setFindFocusListener(object : FindFocusListener {
            override fun onLeftFocus(): View? {
                // Mirrors the schedule grid's right-focus rule: the remembered race row, then row
                // 0, then the grid.
                return binding.vgSchedule.findViewHolderForAdapterPosition(if (currentRaceNoPosition != -1) currentRaceNoPosition else 0)?.itemView ?: binding.vgSchedule
            }
            override fun onDownFocus(): View? {
                return null
            }
            override fun onRightFocus(): View? {
                return null
            }
            override fun onUpFocus(): View? {
                return null
            }
        })

        horseAdapter.addAll(0, raceCards)
        binding.vgHorse.delayOnLifecycle(100){
            binding.vgHorse.requestFocus()
        }
    }

    /**
     * Flattens the years into one list, each year preceded by a header. For example, year A with 3
     * records and year B with 2 give 7 items, with headers at positions 0 and 4.
     */
    private fun initRecord(horseRacingHistories: List<HorseRacingHistoryHorseDetail>?) {
        if (horseRacingHistories.isNullOrEmpty()) {
            binding.llRecord.visibility = View.GONE
        } else {
            binding.llRecord.visibility = View.VISIBLE
            val data = arrayListOf<Any>()
            horseRacingHistories.forEach {
                data.add(RacingRecordAdapter.RowHeader(it.year))
                data.addAll(it.horseRacingHistories)
            }
            val adapter = RacingRecordAdapter(data, this)
            // A new layout manager is built per update, with this fragment as its focus listener,
            // so leftFocus can return focus to the horse column.
            layoutManager = HorseRacingHistoryLayoutManager(requireContext(), binding.rvRecord, this)
            binding.rvRecord.layoutManager = layoutManager
            binding.rvRecord.adapter = adapter
            // Posted so the request runs after the RecyclerView has had a chance to lay out the
            // new adapter. Position 1 is the first record under the first header; if that year has
            // no records, it is the next header.
            Handler(Looper.getMainLooper()).post {
                layoutManager.findViewByPosition(1)?.requestFocus()
            }
        }
    }

    private fun initLoginBtn() {
        binding.llLogin.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.ivLogin.setColorFilter(if (hasFocus) {
                // Tints the icon with the theme's focus colour and clears the tint when focus
                // leaves.
                MaterialColors.getColor(binding.llLogin, R.attr.iconFocusBgColor)
            } else {
                Color.TRANSPARENT
            })
        }
        binding.llLogin.setOnClickListener {
            startActivity(Intent(requireContext(),LoginActivity::class.java))
        }
    }

    /**
     * Called by the record list's layout manager. The range check sends a -1 or stale index, or an
     * empty or missing adapter, to row 0.
     */
    override fun leftFocus() {
        binding.vgHorse.requestFocus()
        if (currentHorsePosition in 0 until (binding.vgHorse.adapter?.itemCount ?: 0)) {
            binding.vgHorse.setSelectedPosition(currentHorsePosition)
        } else {
            binding.vgHorse.setSelectedPosition(0)
        }
    }

    override fun onClickReplay(videoId: Int, tags: List<BasicTagObject>?) {
        Timber.d("onClickReplay $videoId")
        // A null tag list becomes empty, so the subscription check and filters still run.
        onClickVideo(videoId, tags.orEmpty())
    }

    override fun onClickPatrol(videoId: Int, tags: List<BasicTagObject>?) {
        Timber.d( "onClickPatrol $videoId")
        onClickVideo(videoId, tags.orEmpty())
    }

    private fun onClickVideo(videoId: Int, tags: List<BasicTagObject>) {
        if (customer.isLogin()) {
            // A non-null match starts checkout; a null result shows the purchase prompt.
            // Logged-out clicks are ignored.
            if (Utils.basicTagObjectSubscribedItem(bossSubscriptions ?: listOf(), tags, customer) != null) {
                // Only tags of type "subscription_tag" are passed on, by their nameTc values.
                viewModel.videoCheckOut(videoId, tags.filter { it.type == "subscription_tag" }.map { it.nameTc })
            }else{
                showPurchaseDialog(tags)
            }
        }
    }

    private fun showPurchaseDialog(tags: List<BasicTagObject>) {
        // Computed before the dialog opens, so the button callback uses the tags of the clicked
        // video.
        val subscriptionTags = tags.filter { it.type == "subscription_tag" }.map { it.nameTc }
        // If the host is not SpecialVideoDetailsActivity, the safe cast yields null and the button
        // does nothing.
        showOneBtnDialog(
            getString(R.string.purchase_subscribe),
            btn1Action = {
                (activity as? SpecialVideoDetailsActivity)?.showPurchaseUrlQRCode(subscriptionTags)
            },
            isCancelable = true,
        )
    }
}
