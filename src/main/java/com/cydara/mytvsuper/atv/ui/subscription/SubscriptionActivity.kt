/*
 * Hosts the purchase screen for several entry points. Each companion builder sets only its own
 * extras on the launch intent. onCreate copies those extras into the fields and into the arguments
 * of a PurchaseFragment placed in R.id.container, reading any missing extra as 0, false or null.
 * onKeyDown first offers keys to that fragment and otherwise routes Back through the fragment back
 * stacks. When PurchaseFragment no longer wants Back, backToClip packs the saved fields into a
 * result intent for the launching screen.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater

import com.cydara.gone.model.PurchasableItem
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivitySubscriptionBinding
import com.cydara.mytvsuper.atv.model.DataForAfterLoginOrPurchase
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordSuccessFragment
import com.cydara.mytvsuper.atv.ui.home.MainActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity<ActivitySubscriptionBinding>() {
    /**
     * Read from the clipID extra, which only getIntentForSubscriptionActivityFromMainActivity
     * sets, so it is 0 for every other launch.
     */
    private var clipID = 0
    /**
     * Copied from the launch intent into the result intent by backToClip.
     */
    private var isFinishPlayerAfterReturn = false
    /**
     * Becomes an empty list, never null, when the subscriptionTags extra is missing.
     */
    private var subscriptionTag = arrayListOf<String>()
    private var upsellType: String? = null
    /**
     * When true, backToClip also starts MainActivity before setting the result.
     */
    private var isFromProfileRedeemFlow = false
    /**
     * Passed through from the launch intent to the result intent by backToClip.
     */
    private var dataForAfterLoginOrPurchase: DataForAfterLoginOrPurchase? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivitySubscriptionBinding = ActivitySubscriptionBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background is transparent, so only what the fragments draw is opaque.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val intent = this.intent
        if (intent != null) {
            // Without extras no PurchaseFragment is added and the container stays empty. Every
            // companion builder puts at least one extra, so intents from those builders always
            // carry extras.
            if (intent.extras != null) {
                isFromProfileRedeemFlow = intent.extras!!.getBoolean("isFromProfileRedeemFlow")
                subscriptionTag =
                    intent.extras!!.getStringArrayList("subscriptionTags") ?: arrayListOf()
                isFinishPlayerAfterReturn =
                    intent.extras!!.getBoolean("isFinishPlayerAfterReturn")
                upsellType = intent.extras!!.getString("upsellType")
                dataForAfterLoginOrPurchase =
                    intent.extras!!.getParcelable("dataForAfterLoginOrPurchase")
                val purchaseFragment = PurchaseFragment()
                val data = Bundle()
                // getInt returns 0 for a missing key or a stored null. The builders pass
                // programmeId and videoId as nullable Ints, which are stored boxed and still read
                // back by getInt, so programmeId = null arrives as 0.
                data.putInt("videoId", intent.extras!!.getInt("videoId"))
                data.putInt("programmeId", intent.extras!!.getInt("programmeId"))
                data.putStringArrayList(
                    "subscriptionTags",
                    subscriptionTag.ifEmpty { intent.extras!!.getStringArrayList("subscriptionTags") }
                )
                data.putString("randomPurchaseId", intent.extras!!.getString("randomPurchaseId"))
                // Taken from the "videoIdChannelNo" string extra, falling back to the integer
                // videoId extra when that string is absent.
                data.putString(
                    "videoIdChannelNo",
                    intent.extras!!.getString("videoIdChannelNo")
                        ?: intent.extras!!.getInt("videoId").toString()
                )
                // purchasableItem and pin_card are set only by
                // getIntentForSubscriptionActivityFromUpdateSubscription, so other launches pass
                // null for both.
                data.putParcelable("purchasableItem", intent.extras!!.getParcelable("purchasableItem"))
                data.putBoolean("isFromProfileRedeemFlow", intent.extras!!.getBoolean("isFromProfileRedeemFlow"))
                data.putString("pin_card", intent.extras!!.getString("pin_card"))
                data.putString("upsellType", upsellType)
                data.putBoolean("isUpSellFlow", intent.extras!!.getBoolean("isUpSellFlow")) //login up sell flow
                data.putString("campaignCode", intent.extras!!.getString("campaignCode")) //login up sell flow
                purchaseFragment.arguments = data
                clipID = intent.extras!!.getInt("clipID")
                // The fragment is placed in R.id.container, the same view onKeyDown inspects to
                // decide how keys are routed.
                replaceFragment(R.id.container, purchaseFragment)
            }
        }
    }

    override fun syncTheme(appTheme: MyAppTheme) = Unit

    /**
     * Sets the result but does not finish the activity; the Back path in onKeyDown calls finish
     * right after calling this with false.
     */
    fun backToClip(isPurchaseComplete: Boolean) {
        if (isFromProfileRedeemFlow) {
            startActivity(Intent(this@SubscriptionActivity, MainActivity::class.java))
        }
        val data = Intent()
        data.putExtra("clipID", clipID)
        setResult(2001, data)
        // The launching screen receives result code 2002 with these extras; purchase_complete is
        // false on the Back path.
        val inPlayer = Intent()
        inPlayer.putExtra("isFinishPlayerAfterReturn", isFinishPlayerAfterReturn)
        inPlayer.putExtra("purchase_complete", isPurchaseComplete)
        inPlayer.putExtra("upsellType", upsellType)
        inPlayer.putExtra("dataForAfterLoginOrPurchase", dataForAfterLoginOrPurchase)
        setResult(2002, inPlayer)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // How a key is handled depends on which fragment currently occupies R.id.container.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)

        when (fragment) {
            is PurchaseFragment -> {
                return if (event != null) {
                    // PurchaseFragment sees the key first, and a true return consumes it here.
                    if (fragment.dispatchKeyEvent(event)) {
                        return true
                    } else {
                        // For a Back key PurchaseFragment did not handle: with an empty child back
                        // stack the activity returns its result and closes, and otherwise the key
                        // is consumed without popping anything.
                        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                            if (fragment.childFragmentManager.backStackEntryCount == 0) {
                                backToClip(false)
                                this@SubscriptionActivity.finish()
                            }
                            return true
                        }
                    }
                    super.onKeyDown(keyCode, event)
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            is ForgetPasswordFragment -> {
                // Back on a ForgetPasswordFragment goes through two checks. A
                // ForgetPasswordSuccessFragment in its child container pops the activity's own
                // back stack; otherwise, if the child back stack is not empty, one child entry is
                // popped.
                if (event != null) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                        when (fragment.childFragmentManager.findFragmentById(R.id.container)) {
                            is ForgetPasswordSuccessFragment -> {
                                supportFragmentManager.popBackStackImmediate()
                                return true
                            }
                        }
                        if (fragment.childFragmentManager.backStackEntryCount > 0) {
                            fragment.childFragmentManager.popBackStackImmediate()
                            return true
                        }
                    }
                }
            }
        }
        // Reached for other fragments, for keys other than Back on ForgetPasswordFragment, or when
        // neither pop applied.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Keys these builders leave out are read in onCreate as defaults. For example, a home-upsell
     * launch gives PurchaseFragment videoId 0, videoIdChannelNo "0" and null subscriptionTags.
     */
    companion object {
        /**
         * onCreate copies videoIdChannelNo into the fragment arguments. When it is null, onCreate
         * falls back to the videoId extra, which this builder never sets, giving "0". A null
         * isFinishPlayerAfterReturn reads back as false.
         */
        fun getIntentForSubscriptionActivityFromLivePlayer(
            currentContext: Context,
            subscriptionTags: ArrayList<String>? = null,
            isFinishPlayerAfterReturn: Boolean? = false,
            upsellType: String? = null,
            channelNo: String? = null,
            randomPurchaseId: String? = null,
            videoIdChannelNo: String? = null
        ): Intent {
            val intent = Intent(currentContext, SubscriptionActivity::class.java)
            intent.putExtra("subscriptionTags", subscriptionTags)
            intent.putExtra("isFinishPlayerAfterReturn", isFinishPlayerAfterReturn)
            intent.putExtra("upsellType", upsellType)
            intent.putExtra("channelNo", channelNo)
            intent.putExtra("randomPurchaseId", randomPurchaseId)
            intent.putExtra("videoIdChannelNo", videoIdChannelNo)
            return intent
        }

        /**
         * The nullable programmeId is stored boxed, and onCreate's getInt reads it, giving 0 when
         * it is null.
         */
        fun getIntentForSubscriptionActivityFromVODPlayer(
            currentContext: Context,
            subscriptionTags: ArrayList<String>? = null,
            isFinishPlayerAfterReturn: Boolean? = false,
            programmeId: Int? = null,
            upsellType: String? = null
        ): Intent {
            val intent = Intent(currentContext, SubscriptionActivity::class.java)
            intent.putExtra("subscriptionTags", subscriptionTags)
            intent.putExtra("isFinishPlayerAfterReturn", isFinishPlayerAfterReturn)
            intent.putExtra("programmeId", programmeId)
            intent.putExtra("upsellType", upsellType)
            return intent
        }

        /**
         * The only builder that sets purchasableItem, pin_card and isFromProfileRedeemFlow. With
         * the flag true, backToClip also starts MainActivity.
         */
        fun getIntentForSubscriptionActivityFromUpdateSubscription(
            currentContext: Context,
            purchasableItem: PurchasableItem,
            isFromProfileRedeemFlow: Boolean,
            pinCard: String
        ): Intent {
            val intent = Intent(currentContext, SubscriptionActivity::class.java)
            intent.putExtra("purchasableItem", purchasableItem)
            intent.putExtra("isFromProfileRedeemFlow", isFromProfileRedeemFlow)
            intent.putExtra("pin_card", pinCard)
            return intent
        }

        /**
         * The only builder that sets clipID, which backToClip returns in its result intent.
         */
        fun getIntentForSubscriptionActivityFromMainActivity(
            currentContext: Context,
            subscriptionTags: ArrayList<String>,
            randomPurchaseId: String,
            clipID: Int?
        ): Intent {
            val intent = Intent(currentContext, SubscriptionActivity::class.java)
            intent.putExtra("subscriptionTags", subscriptionTags)
            intent.putExtra("randomPurchaseId", randomPurchaseId)
            intent.putExtra("clipID", clipID)
            return intent
        }

        /**
         * The only builder that supplies videoId and dataForAfterLoginOrPurchase. The latter is
         * handed back unchanged through backToClip's result.
         */
        fun getIntentForSubscriptionActivityFromMainActivityEpisodeItem(
            currentContext: Context,
            purchaseImage: String? = null,
            programmeId: Int? = null,
            videoId: Int? = null,
            subscriptionTags: ArrayList<String>,
            randomPurchaseId: String,
            remainingQuota: Int? = null,
            videoIdChannelNo: String? = null,
            dataForAfterLoginOrPurchase: DataForAfterLoginOrPurchase
        ): Intent {
            val intent = Intent(currentContext, SubscriptionActivity::class.java)
            intent.putExtra("image", purchaseImage)
            intent.putExtra("programmeId", programmeId)
            intent.putExtra("videoId", videoId)
            intent.putExtra("subscriptionTags", subscriptionTags)
            intent.putExtra("randomPurchaseId", randomPurchaseId)
            intent.putExtra("remainingQuota", remainingQuota)
            intent.putExtra("videoIdChannelNo", videoIdChannelNo)
            intent.putExtra("dataForAfterLoginOrPurchase", dataForAfterLoginOrPurchase)
            return intent
        }

        /**
         * Only upsellType is set here, so the fragment gets 0 for both ids and null
         * subscriptionTags.
         */
        fun getIntentForSubscriptionActivityFromHomeUpsell(
            currentContext: Context,
            upsellType: String? = null
        ): Intent {
            val intent = Intent(currentContext, SubscriptionActivity::class.java)
            intent.putExtra("upsellType", upsellType)
            return intent
        }

        /**
         * No other builder sets isUpSellFlow, so every other launch passes false for it to
         * PurchaseFragment.
         */
        fun getIntentForSubscriptionActivityFromLoginUpsell(
            currentContext: Context,
            campaignCode: String? = null
        ): Intent {
            val intent = Intent(currentContext, SubscriptionActivity::class.java)
            intent.putExtra("isUpSellFlow", true)
            intent.putExtra("campaignCode", campaignCode)
            return intent
        }
    }
}
