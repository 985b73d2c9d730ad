package com.cydara.mytvsuper.atv.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivitySpecialVideoDetailsBinding
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingCardFragment
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingHistoryFragment
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Special details pages started with extras "programmeType" and "item": horse tips and race card
 * (HorseRacingCardFragment), horse history (HorseRacingHistoryFragment); any other type keeps the
 * recipe graph of the layout's nav host.
 */
@AndroidEntryPoint
class SpecialVideoDetailsActivity : Hilt_SpecialVideoDetailsActivity<ActivitySpecialVideoDetailsBinding>() {

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var errorCodeDao: ErrorCodeDao

    val viewModel: SpecialVideoDetailsViewModel by viewModels()

    var customer: Customer? = null
    private var programmeType: String? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivitySpecialVideoDetailsBinding = ActivitySpecialVideoDetailsBinding::inflate

    override fun syncTheme(appTheme: MyAppTheme) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        programmeType = intent.getStringExtra("programmeType")
        viewModel.checkoutError.observe(this) {
            lifecycleScope.launch { showCheckoutErrorDialog(it) }
        }
        lifecycleScope.launch {
            customerDao.customer.collect { customer = it }
        }
        // The horse pages take the nav host's place now, before the default recipe page gets a view.
        when (programmeType) {
            "horse_tips", "horse_racecard" -> {
                viewModel.getHorseRaceCard(programmeType!!)
                if (savedInstanceState == null) showPage(HorseRacingCardFragment())
            }
            "horse_history" -> {
                if (savedInstanceState == null) showPage(HorseRacingHistoryFragment())
                lifecycleScope.launch {
                    viewModel.getHorseRacingHistory(customerDao.getCustomerInOneShot()?.isLogin() == true)
                }
            }
        }
    }

    private fun showPage(fragment: Fragment) {
        // the nav host's own pending step (made primary, the default nav host) runs before it is replaced
        supportFragmentManager.executePendingTransactions()
        supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commitNow()
    }

    /**
     * Asks for the HKID first when the customer has none; then opens the purchase page over the
     * details.
     */
    fun showPurchaseUrlQRCode(subscriptionTags: List<String>) {
        if (customer?.hkid.isNullOrEmpty()) {
            val popUpFragment = PopUpFragment.newInstance(
                SuperPopUp.Builder()
                    .setPopUpType(PopUpType.ONE_BUTTON)
                    .setMessage(getString(R.string.subscription_hkid))
                    .showEditText()
                    .manualDismiss()
                    .setButton1Text(getString(R.string.subscription_next_step))
                    .build()
            )
            popUpFragment.popUpOnClickListener = SpecialHkidPopupListener(popUpFragment, this, subscriptionTags)
            popUpFragment.show(supportFragmentManager, "PopUpDialog")
        } else {
            binding.fragmentPurchase.visibility = View.VISIBLE
            val fragmentPurchaseUrl = PurchaseFragment()
            fragmentPurchaseUrl.arguments = Bundle().apply {
                putStringArrayList("subscriptionTags", ArrayList(subscriptionTags))
            }
            replaceFragmentWithBackStack(R.id.fragment_purchase, fragmentPurchaseUrl)
        }
    }

    fun purchaseComplete() {
        binding.fragmentPurchase.visibility = View.GONE
    }
}
