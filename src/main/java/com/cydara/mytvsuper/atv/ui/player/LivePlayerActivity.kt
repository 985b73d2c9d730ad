package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.cydara.gone.Gone
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.helper.PlayerConcurrentHelper
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.FilterChannelItem
import com.cydara.mytvsuper.atv.model.PreviewHdrData
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.player.ChannelPreviewManager
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment
import com.cydara.mytvsuper.atv.ui.lps.LpUtil
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ChannelCheckoutResponse
import io.swagger.client.model.ChannelObject
import java.util.Timer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LivePlayerActivity :
    Hilt_LivePlayerActivity<ActivityLivePlayerBinding>(),
    LivePlayerListener,
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener,
    SubMenuPresenter.ItemCallback<Any>,
    EpgCellNewFragment.EpgCallBack {

    private var epgFragment : EpgFragment? = null
    internal val viewModel : LivePlayerViewModel by viewModels()
    private val disposables = CompositeDisposable()

    private lateinit var livePlayerFragment : LivePlayerFragment
    private var channelAdapter: ArrayObjectAdapter? = null
    private lateinit var filteredChannelAdapter : ArrayObjectAdapter

    // After user inactivity, hide the channel list and auto-select the channel if exactly one matches the typed number
    private var userActiveSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>().apply {
        // Debounce emits only after 5000 ms with no newer emission, so each call to onNext
        // restarts the countdown. This relies on disposables being declared above, because
        // property initializers run top to bottom.
        disposables.add(
            debounce(5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (tvbVideoFragment?.getIsChannelListShown() == true) {
                        hideChannelList()
                    }
                    if (tvbVideoFragment?.isChannelNumShown() == true) {
                        // The adapter is lateinit, so reading it before assignment would throw.
                        // Without it, the auto-select is skipped.
                        if (::filteredChannelAdapter.isInitialized) {
                            var visibleCount = 0
                            var channel: ChannelObject? = null
                            for (i in 0 until filteredChannelAdapter.size()) {
                                val item = filteredChannelAdapter.get(i) as? FilterChannelItem
                                if (item != null && item.visibility == View.VISIBLE) {
                                    channel = item.channelObject
                                    visibleCount++
                                }
                                // Two visible items already make the match ambiguous, so the rest
                                // of the adapter is not scanned.
                                if (visibleCount > 1) {
                                    break
                                }
                            }
                            // Auto-select happens only on a single unambiguous match. With zero or
                            // several visible items, nothing is chosen.
                            if (visibleCount == 1 && channel != null) {
                                onClickItem(channel)
                            }
                        }
                        // The number entry is hidden after the timeout whether or not a channel
                        // was selected.
                        hideChannelNumLayout()
                    }
                }
        )
    }
    private var filterChannelListSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>().apply {
        // A burst of emissions collapses into one filterChannelList call, 500 ms after the last
        // one.
        disposables.add(
            debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    filterChannelList()
                }
        )
    }
    private var isFiltering = false
    private var liveKickOutTimer : Timer? = null
    private var lpUtil: LpUtil? = null
    private var kickOutCountDownTimer: CountDownTimer? = null
    private var channels:List<ChannelObject> = listOf()
    private var vodLive: BasicFlipitem? = null
    var currentChannel: ChannelObject? = null
    private var kickOutPopUp: PopUpFragment? = null
    var show4kPopUp = true
    var previewHdrData: PreviewHdrData? = null
    var isDisplayPopUp4hr = false
    var isDisplayPopUp30hr = false
    private var isDisplayPopUp24hr = false
    @Inject
    lateinit var channelPreviewManager : ChannelPreviewManager
    @Inject
    lateinit var gone: Gone
    private var vodLiveKickOutTimer: Disposable? = null
    private var previewEndPopUp: PopUpFragment? = null
    private var previewEndPopUpTimer: CountDownTimer? = null
    private var countDownSec = 30
    var tvbVideoFragment: TVBVideoFragment? = null
    private var randomPurchaseId = ""
    var subscribed = false
    var networkCode: String? = null
    @Inject
    lateinit var customerDao: CustomerDao
    @Inject
    lateinit var errorCodeDao: ErrorCodeDao
    var customer : Customer? = null
    var channelCheckout: ChannelCheckoutResponse? = null
    private var purchaseFragment: PurchaseFragment? = null
    private var registration: ListenerRegistration? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityLivePlayerBinding {
        return ActivityLivePlayerBinding::inflate
    }

    /**
     * The launcher is registered as a property so registration happens during construction, before
     * the activity reaches STARTED, as the Activity Result API requires.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 2002) {
                val intent = result.data
                if (intent != null) {
                    // When upsellType is present, only a completed purchase keeps the player open.
                    if (intent.getStringExtra("upsellType") != null) {
                        if (intent.getBooleanExtra("purchase_complete", false)) {
                            viewModel.getCustomerSubscriptions()
                        } else {
                            finish()
                        }
                    } else {
                        if (intent.getBooleanExtra("purchase_complete", false)) {
                            viewModel.getCustomerSubscriptions()
                        } else if (intent.getBooleanExtra("isFinishPlayerAfterReturn", true)) {
                            finish()
                        } else if (::livePlayerFragment.isInitialized) {
                            livePlayerFragment.updateBackgroundAndPurchaseBtn(false)
                        }
                    }
                } else {
                    // A result with no data intent always closes the player.
                    finish()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
        observeData()
        fetchData()
    }


    private val fireStoreSnapShotListener = EventListener<QuerySnapshot> { querySnapshot, e ->
        if (e != null) {
            Timber.e("[fireStoreSnapShotListener] exception is found: " + e.message)
            return@EventListener
        } else if (querySnapshot != null && !querySnapshot.isEmpty && querySnapshot.documents.isNotEmpty() && tvbVideoFragment != null) {
            val adEventPoints = getFireStoreAdEventPoints(querySnapshot.documents)

            Timber.d("[fireStoreSnapShotListener] call player to updateFlashSyncUwall; querySnapshot.getDocuments().size(): ${querySnapshot.documents.size}")
            tvbVideoFragment!!.updateFlashSyncUwall(adEventPoints)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerConcurrentHelper.pauseSnapshotListener()
        viewModel.clearDisposable()
        if (!disposables.isDisposed) {
            // Disposing here stops both debounced subscriptions, so no delayed emission can run
            // hide or select logic on a destroyed activity.
            disposables.dispose()
        }
        liveKickOutTimer?.cancel()
        kickOutCountDownTimer?.cancel()
        previewEndPopUpTimer?.cancel()
        previewHdrData = null
        // Removing the registration stops further Firestore callbacks. Nulling it keeps a later
        // cleanup from removing it again.
        registration?.remove()
        registration = null
        lpUtil?.stopTimer()
    }
}
