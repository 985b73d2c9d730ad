/*
 * Hosts a side menu of seven SideMenuView items, registers itself as each item's callback and
 * forwards arrow and click events to the injected SideMenuCallback. Login state arrives through
 * the activity-scoped HomeViewModel's customer LiveData and is pushed to every item. The public
 * methods find items by their String tag or active flag, so they depend on onViewCreated having
 * filled menuList first.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentSideMenuBinding
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.listener.SideMenuCallback
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.view.SideMenuView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SideMenuFragment : Hilt_SideMenuFragment<FragmentSideMenuBinding>(), SideMenuView.SideMenuViewCallback {

    @Inject
    lateinit var sideMenuCallback: SideMenuCallback

    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Stays null until the first LiveData emission, then is never null again, because a null
     * emission is stored as Customer("-1").
     */
    private var customer: Customer? = null

    /**
     * The find calls return the first match, so item order decides which item wins if tags or
     * active flags repeat.
     */
    private val menuList = arrayListOf<SideMenuView>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSideMenuBinding
        get() = FragmentSideMenuBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            menuList.add(menuSearch)
            menuList.add(menuHome)
            menuList.add(menuTV)
            menuList.add(menuLp)
            menuList.add(menuFavorite)
            menuList.add(menuHistory)
            menuList.add(menuSetting)

            viewModel.customerLiveData.observe(viewLifecycleOwner) { mCustomer ->
                customer = mCustomer ?: Customer("-1")
                // This uses the emitted value, not the placeholder, so a null emission marks every
                // item as logged out.
                menuList.forEach { it.isLogin = mCustomer?.isLogin() == true }
            }

            menuList.forEach { it.sideMenuViewCallback = this@SideMenuFragment }

            menuHome.setActiveState()
            // The item is shown only when this string resource equals "1".
            menuLp.isVisible = getString(R.string.lp_master_enable) == "1"
        }
    }

    fun setActiveSideMenu(sideMenuTag: String) {
        // An item whose tag is not a String never matches, and an unknown tag leaves every item
        // unchanged.
        menuList.find { it.tag as? String == sideMenuTag }?.setActiveState()
    }

    fun focusView(sideMenuTag: String? = null) {
        // A null or empty tag refocuses the active item without calling setActiveFocusState.
        if (sideMenuTag.isNullOrEmpty()) {
            menuList.find { it.isActive }?.requestFocus()
        } else {
            menuList.find { it.tag as? String == sideMenuTag }?.let {
                it.requestFocus()
                it.setActiveFocusState()
            }
        }
    }

    fun resetActiveState(sideMenuTag: String? = null) {
        menuList.forEach { it.resetActiveState() }
    }

    fun getActiveSideMenuTag(): String? {
        return menuList.find { it.isActive }?.tag as? String
    }

    override fun leftFocus() {}

    override fun rightFocus() {
        sideMenuCallback.onSideMenuRightNavigate()
    }

    override fun upFocus(tag: String?) {
        sideMenuCallback.onSideMenuUpFocus(tag)
    }

    override fun downFocus(tag: String?) {
        sideMenuCallback.onSideMenuDownFocus(tag)
    }

    override fun onClickSideMenu(tag: String?) {
        sideMenuCallback.onSideMenuOnClick(tag)

        // Logged-out users keep the current active state for favorite/history
        val currentCustomer = customer
        // Before the first emission customer is null, so this early return cannot happen yet.
        if (currentCustomer != null && !currentCustomer.isLogin() && (tag == "favorite" || tag == "history")) {
            return
        }
        // All items except those tagged with the clicked tag are reset.
        menuList.filter { tag != it.tag as? String }
            .forEach { it.resetActiveState() }
    }
}
