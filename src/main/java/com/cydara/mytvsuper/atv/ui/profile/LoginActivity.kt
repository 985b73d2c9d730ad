/*
 * Hosts the login navigation graph over a transparent window, picking the start screen from launch
 * extras and handing a result back to the caller. The extras read in onCreate set the mode flags
 * and the payload that backToPlayer copies into a result intent with code 1001, while a plain back
 * finishes with code 1000. Hosted screens call setFullScreenFragment and setBackgroundTransparent
 * to reshape the layout, and a shared LiveDataBus channel supplies the background image.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityLoginBinding
import com.cydara.mytvsuper.atv.extension.loadCenterCropImage
import com.cydara.mytvsuper.atv.helper.LiveDataBus
import com.cydara.mytvsuper.atv.model.DataForAfterLoginOrPurchase
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.view.LoadingDialog

import dagger.hilt.android.AndroidEntryPoint

import io.swagger.client.model.EpisodeObject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {
    /**
     * Copied unchanged from the launch extras into the result intent by backToPlayer.
     */
    var sideMenuId = 0
    var clipID = 0
    var networkCode = ""
    private var isFromParentalPopUp = false
    private var isEditMode = false

    /**
     * When true, it forces switch-profile mode and makes back on the login screen do nothing.
     */
    private var isFocusSwitchProfile = false

    private var isMenuAccount = false
    private var isSwitchProfileMode = false
    private var isLogout = false

    private var episodeObject: EpisodeObject? = null
    private var dataForAfterLoginOrPurchase: DataForAfterLoginOrPurchase? = null
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    companion object {
        /**
         * Shared across the process; this activity only resets it to false in onDestroy.
         */
        var LOGIN_INSERT_DB = false
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivityLoginBinding =
        ActivityLoginBinding::inflate

    override fun syncTheme(appTheme: MyAppTheme) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A colour of 0 is fully transparent ARGB, so whatever lies behind the activity shows
        // through until a background is set.
        window.setBackgroundDrawable(ColorDrawable(0x00000000))

        // With no extras, every flag stays false, the ids stay 0 and networkCode stays empty,
        // which selects the subscribe-plan start screen.
        intent.extras?.let {
            isEditMode = it.getBoolean("isEditMode", false)
            isMenuAccount = it.getBoolean("isMenuAccount", false)
            isSwitchProfileMode = it.getBoolean("isSwitchProfile", false)
            isFocusSwitchProfile = it.getBoolean("isFocusSwitchProfile", false)
            isLogout = it.getBoolean("isLogout", false)
            sideMenuId = it.getInt("sideMenuId", 0)
            clipID = it.getInt("clipID", 0)
            networkCode = it.getString("networkCode", "")
            isFromParentalPopUp = it.getBoolean("isFromParentalPopUp", false)
            episodeObject = it.getParcelable("episodeObject")
            dataForAfterLoginOrPurchase = it.getParcelable("dataForAfterLoginOrPurchase")
        }

        val backgroundImageLiveData: LiveData<String> =
            LiveDataBus.getChannel<String>("backgroundImage")
        // The image is shown only while the logo is hidden, that is after
        // setFullScreenFragment(true); a null value always hides it.
        backgroundImageLiveData.observe(this) {
            if (it != null) {
                binding.run {
                    if (ivLogo.visibility == View.GONE) {
                        upsellBackImage.visibility = View.VISIBLE
                        upsellBackImage.loadCenterCropImage(this@LoginActivity, it)
                    }
                }
            } else {
                binding.run {
                    upsellBackImage.visibility = View.GONE
                }

            }

        }
        // This must run before the graph is chosen below, so that a focus-switch launch starts on
        // the login screen.
        if (isFocusSwitchProfile) {
            isSwitchProfileMode = true
        }
        // Reached only when dispatchKeyEvent passes the back key on; result code 1000 carries no
        // data.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(1000)
                finish()
            }
        })

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val graph =
            navController.navInflater.inflate(R.navigation.login_nav_graph)

        // For example, edit=false and switch=false start at the subscribe-plan screen with no
        // arguments, while isFocusSwitchProfile=true starts at the login screen with
        // isSwitchProfileMode=true.
        if (!isEditMode && !isSwitchProfileMode) {
            graph.setStartDestination(R.id.subscribePlanLoginFragment)
            navController.graph = graph
        } else {
            graph.setStartDestination(R.id.loginFragment)
            navController.setGraph(
                graph, bundleOf(
                    "isEditMode" to isEditMode,
                    "isSwitchProfileMode" to isSwitchProfileMode,
                    "isFromParentalPopUp" to isFromParentalPopUp
                )
            )
        }
    }


    /**
     * Only sets the result; the activity must still finish for the caller to receive it.
     */
    fun backToPlayer() {
        val returnIntent = Intent()
        returnIntent.putExtra("sideMenuId", sideMenuId)
        returnIntent.putExtra("clipID", clipID)
        returnIntent.putExtra("networkCode", networkCode)
        returnIntent.putExtra("isMenuAccount", isMenuAccount)
        returnIntent.putExtra("episodeObject", episodeObject)
        returnIntent.putExtra("dataForAfterLoginOrPurchase", dataForAfterLoginOrPurchase)

        setResult(1001, returnIntent)
    }


    /**
     * Inside binding.run, navHostFragment resolves to the binding's view rather than the
     * NavHostFragment field, so its ConstraintLayout params can be edited.
     */
    fun setFullScreenFragment(isFull: Boolean) {
        if (isFull) {
            binding.run {
                ivLogo.visibility = View.GONE
                // Full screen anchors the top to the parent with no margin and removes the root
                // padding.
                val layoutParams = (navHostFragment.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.topToBottom = View.NO_ID
                layoutParams.topToTop = ConstraintSet.PARENT_ID
                layoutParams.topMargin = 0
                root.setPadding(0, 0, 0, 0)
                upsellBackImage.visibility = View.VISIBLE
                root.setBackgroundResource(R.drawable.top_bg)
            }

        } else {
            binding.run {
                ivLogo.visibility = View.VISIBLE

                // The windowed layout sits below guidelineTop with a dp14 margin, and the root is
                // padded by dp45 at the sides and dp22 at the top.
                val layoutParams = (navHostFragment.layoutParams as ConstraintLayout.LayoutParams)
                layoutParams.topToTop = View.NO_ID
                layoutParams.topToBottom = (guidelineTop.id)
                layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp14)

                root.setPadding(
                    resources.getDimensionPixelSize(R.dimen.dp45),
                    resources.getDimensionPixelSize(R.dimen.dp22),
                    resources.getDimensionPixelSize(R.dimen.dp45),
                    0
                )
                upsellBackImage.visibility = View.GONE
                root.setBackgroundResource(R.drawable.top_bg)
            }
        }
    }

    fun setBackgroundTransparent() {
        binding.run {
            upsellBackImage.visibility = View.GONE
            root.setBackgroundResource(R.color.transparent)
        }
    }

    /**
     * On the login screen, back is consumed when focus-switch mode is set or when neither switch
     * nor edit mode is set, so only edit or plain switch mode reach the back callback. The check
     * matches both key down and key up.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {

            navHostFragment.navController.let {
                if (it.currentDestination?.id == R.id.loginFragment) {
                    if (isFocusSwitchProfile) {
                        return true
                    } else return if (!isSwitchProfileMode && !isEditMode) {
                        true
                    } else {
                        super.dispatchKeyEvent(event)
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Resets the shared flag and dismisses any loading dialog still showing.
     */
    override fun onDestroy() {
        LOGIN_INSERT_DB = false
        super.onDestroy()
        LoadingDialog.dismissLoading()
    }

}
