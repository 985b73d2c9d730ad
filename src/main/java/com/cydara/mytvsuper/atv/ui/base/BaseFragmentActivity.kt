/*
 * An abstract base activity that sets a theme, inflates a view binding supplied by the subclass,
 * and exposes it until destroy. It wraps its AppCompat delegate so every context goes through
 * Restring, and tracks whether instance state has been saved. It also offers helpers for fragment
 * transactions and one- or two-button pop-ups. Themes are converted between MyAppTheme objects,
 * profile colour strings and style resource ids. saveTheme persists an id through
 * DataStoreManager, getStartTheme reads it back, and changeTheme leaves the actual switch to the
 * subclass's syncTheme.
 */
package com.cydara.mytvsuper.atv.ui.base

import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.extension.isKidsEnabled
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.theme.BlueTheme
import com.cydara.mytvsuper.atv.theme.DefaultTheme
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.theme.PinkTheme
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.view.PopUpButton
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import dev.b3nedikt.restring.Restring
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

abstract class BaseFragmentActivity<VB : ViewBinding> : AppCompatActivity(), ContentCallback {
    /**
     * Valid only between onCreate and onDestroy, because mBinding is null outside that window.
     */
    val binding get() = mBinding as VB

    private var mBinding: ViewBinding? = null

    private var appCompatDelegate: AppCompatDelegate? = null
    /**
     * Set true after onSaveInstanceState or onStop, and false in onCreate, onStart and onResume.
     * Callers can check it before a plain commit(), which FragmentManager rejects once state is
     * saved.
     */
    var stateSaved = false

    /**
     * These ContentCallback members default to null or no-ops, so subclasses override only the
     * ones they need.
     */
    override fun getSideMenuView(): View? = null

    override fun getSubMenuView(): View? = null

    override fun updateTopBarPosition(isOverlapped: Boolean) {}

    override fun onActiveHomeState() {}

    override fun navigateToHome(isReload: Boolean) {}

    override fun replaceContentByPageId(pageId: String) {}

    override fun onContentLeftNavigate(sideMenuTag: String?) {}

    override fun updateMotionLayoutDefaultState(constraintSetId: Int) {}

    override fun showPurchase(subscriptions: List<String>, clipID: Int) {}

    override fun showBannerQrCode(url: String) {}

    @Inject
    lateinit var language: String

    override fun onCreate(savedInstanceState: Bundle?) {
        stateSaved = false
        // Runs before super.onCreate so the style is in place before the window and views are
        // created.
        setTheme()
        super.onCreate(savedInstanceState)
        // The subclass supplies the inflater function, usually its binding's inflate reference,
        // and it is invoked with this activity's LayoutInflater.
        mBinding = getBindingInflater().invoke(layoutInflater)
        setContentView(requireNotNull(binding.root))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        stateSaved = true
    }

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    override fun onStop() {
        super.onStop()
        stateSaved = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here stops the activity from holding its view tree after
        // destruction.
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        stateSaved = false
    }

    abstract fun getBindingInflater(): (inflater: LayoutInflater) -> VB

    protected fun setTheme() = setTheme(DEFAULT)

    /**
     * The delegate is built once and cached, so later calls return the same wrapper. Each context
     * it handles is passed through Restring.wrapContext, which lets Restring supply string
     * resources.
     */
    override fun getDelegate(): AppCompatDelegate {
        if (appCompatDelegate == null) {
            appCompatDelegate = ViewPumpAppCompatDelegate(
                super.getDelegate(),
                this,
                { context -> Restring.wrapContext(context) })
        }
        return appCompatDelegate!!
    }

    /**
     * Uses plain commit(), so it must run before state is saved. The two-argument replaceFragment
     * below tolerates state loss instead.
     */
    fun replaceFragmentWithBackStack(@IdRes containerViewId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment)
            .addToBackStack(null).commit()
    }

    fun replaceFragment(@IdRes containerViewId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * A null or false addToBackStack takes the commitNow path, which runs synchronously and adds
     * no back stack entry. For example, replaceFragment(id, f, "tag") commits immediately. A call
     * with only two arguments resolves to the overload above, not this one.
     */
    fun replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String? = null,
        addToBackStack: Boolean? = false,
        backStackName: String? = null
    ) {
        if (addToBackStack == true) supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, tag)
            .addToBackStack(backStackName)
            .commit()
        else supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, tag).commitNow()
    }

    /**
     * Both branches use an asynchronous commit(); they differ only in whether a back stack entry
     * is recorded.
     */
    fun addFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String? = null,
        addToBackStack: Boolean? = false,
        backStackName: String? = null
    ) {
        if (addToBackStack == true) supportFragmentManager.beginTransaction()
            .add(containerViewId, fragment, tag)
            .addToBackStack(backStackName)
            .commit()
        else supportFragmentManager.beginTransaction()
            .add(containerViewId, fragment, tag)
            .commit()
    }

    /**
     * Hiding and adding happen in one back-stack transaction, so popping it removes the new
     * fragment and shows the original again.
     */
    fun hideAndAddFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        originalFragment: Fragment,
        tag: String? = null,
        backStackName: String? = null
    ) {
        supportFragmentManager.beginTransaction()
            .hide(originalFragment)
            .add(containerViewId, fragment, tag)
            .addToBackStack(backStackName)
            .commit()
    }

    fun findFragmentByTag(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    fun findFragmentById(@IdRes id: Int) = supportFragmentManager.findFragmentById(id)

    /**
     * Allows state loss, so removal still goes through after state is saved.
     */
    fun clearFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * A null message becomes an empty string, and a null button label becomes the confirm string.
     * Buttons 2 and 3 are ignored. The back callback receives the pop-up itself so the caller can
     * dismiss it.
     */
    fun showOneBtnDialog(
        msg: String? = null,
        btn1Text: String? = null,
        btn1Action: (() -> Unit)? = null,
        backPressed: ((dialog: PopUpFragment) -> Unit)? = null,
        isCancelable: Boolean = true
    ): PopUpFragment {
        val superPopUp = SuperPopUp.Builder()
            .setPopUpType(PopUpType.ONE_BUTTON)
            .setMessage(msg ?: "")
            .setButton1Text(btn1Text ?: getString(R.string.button_confirm))
            .build()
        val popUpFragment = PopUpFragment.newInstance(superPopUp)
        popUpFragment.isCancelable = isCancelable
        popUpFragment.popUpOnClickListener = object : PopUpOnClickListener {
            override fun onClickButton1() {
                btn1Action?.invoke()
            }

            override fun onBackPressedPopUp() {
                backPressed?.invoke(popUpFragment)
            }

            override fun onClickButton2() {}

            override fun onClickButton3() {}
        }
        // Added without a container under the tag "PopUpDialog" and committed asynchronously with
        // state loss allowed. The returned instance may therefore not be attached yet.
        supportFragmentManager.beginTransaction().also {
            it.add(popUpFragment, "PopUpDialog")
            it.commitAllowingStateLoss()
        }
        return popUpFragment
    }

    fun showTwoBtnDialog(
        msg: String? = null,
        btn1Text: String? = null,
        btn2Text: String? = null,
        btn1Action: (() -> Unit)? = null,
        btn2Action: (() -> Unit)? = null,
        backPressed: (() -> Unit)? = null,
        requestFocusingBtn: PopUpButton = PopUpButton.BUTTON_2,
        isCancelable: Boolean = true
    ): PopUpFragment {
        // Unlike button 1, the button 2 label has no fallback and is passed as given, even when
        // null. Focus defaults to button 2.
        val popUp = SuperPopUp.Builder()
            .setPopUpType(PopUpType.TWO_BUTTONS)
            .setMessage(msg ?: "")
            .setButton1Text(btn1Text ?: getString(R.string.button_confirm))
            .setButton2Text(btn2Text)
            .setRequestFocusingBtn(requestFocusingBtn)
            .build()
        val popUpFragment = PopUpFragment.newInstance(popUp)
        popUpFragment.isCancelable = isCancelable
        popUpFragment.popUpOnClickListener = object : PopUpOnClickListener {
            override fun onClickButton1() {
                btn1Action?.invoke()
            }

            override fun onClickButton2() {
                btn2Action?.invoke()
            }

            override fun onBackPressedPopUp() {
                backPressed?.invoke()
            }

            override fun onClickButton3() {}
        }
        supportFragmentManager.beginTransaction().also {
            it.add(popUpFragment, "PopUpDialog")
            it.commitAllowingStateLoss()
        }
        return popUpFragment
    }

    fun saveTheme(newTheme: MyAppTheme) {
        // The write runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        // The stored value is the style resource id from getThemeIdByAppTheme.
        lifecycleScope.launch {
            val manager = DataStoreManager(this@BaseFragmentActivity)
            manager.saveToDataStore(DataStoreManager.THEME, getThemeIdByAppTheme(newTheme))
        }
    }

    /**
     * Only asks the subclass to apply the theme; nothing is persisted, so call saveTheme as well
     * for the change to survive restart.
     */
    fun changeTheme(newTheme: MyAppTheme) {
        syncTheme(newTheme)
    }

    abstract fun syncTheme(appTheme: MyAppTheme)

    fun getStartTheme(customer: Customer): MyAppTheme {
        // The stored theme is read only when both customer checks pass; otherwise the result is
        // always DefaultTheme.
        if (customer.isSTBPlatform() && customer.isKidsEnabled()) {
            // runBlocking suspends the calling thread until DataStore emits its first value. A
            // missing value falls back to DEFAULT.
            val theme = runBlocking {
                val manager = DataStoreManager(this@BaseFragmentActivity)
                manager.getFromDataStore(DataStoreManager.THEME).first() as Int? ?: DEFAULT
            }
            // The id is matched against the style constants, so saveTheme(PinkTheme()) followed by
            // this call gives PinkTheme, and any unrecognised id gives DefaultTheme.
            val startTheme: MyAppTheme = when (theme) {
                BLUE -> BlueTheme()
                PINK -> PinkTheme()
                else -> DefaultTheme()
            }
            Timber.d("start theme = ${startTheme.name()}")
            return startTheme
        } else {
            return DefaultTheme()
        }
    }

    fun getAppThemeByProfileColor(profileColor: String?): MyAppTheme {
        // Matching is exact and case-sensitive, so "Blue", "" or null all give DefaultTheme.
        return when (profileColor) {
            "blue" -> BlueTheme()
            "pink" -> PinkTheme()
            else -> DefaultTheme()
        }
    }

    fun getThemeIdByAppTheme(myAppTheme: MyAppTheme): Int {
        // This is the inverse of the mapping in getStartTheme. Any MyAppTheme other than blue or
        // pink maps to DEFAULT.
        return when (myAppTheme) {
            is BlueTheme -> BLUE
            is PinkTheme -> PINK
            else -> DEFAULT
        }
    }

    companion object {
        /**
         * Style resource ids serve both as values for setTheme and as the persisted theme
         * identifiers.
         */
        val DEFAULT = R.style.AppTheme
        val BLUE = R.style.AppTheme_Kids_Blue
        val PINK = R.style.AppTheme_Kids_Pink
    }

    /**
     * Starts at DEFAULT; nothing in this class updates it.
     */
    var currentTheme: Int = DEFAULT
}
