/*
 * Fragment base that owns a view binding for the lifetime of the view and hands dialog and theme
 * requests to the hosting BaseFragmentActivity. The binding is created in onCreateView by the
 * subclass's bindingInflater and cleared in onDestroyView, so binding is only usable between those
 * two calls. The dialog and theme helpers cast activity first. When the fragment is detached or
 * the host is another type, dialogs are silently skipped and theme lookups fall back to
 * DefaultTheme.
 */
package com.cydara.mytvsuper.atv.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.theme.DefaultTheme
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.theme.ThemeManager
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.view.PopUpButton
import javax.inject.Inject
import timber.log.Timber

abstract class BaseFragment<VB: ViewBinding>: Fragment()  {
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding
        get() = _binding!!

    abstract val bindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> VB

    @Inject
    lateinit var language: String

    /**
     * Maps the injected language to an API code: the Chinese value gives "tc", and any other value
     * gives "en".
     */
    val apiLang: String
        get() = if (language == Language.CHINESE.value) "tc" else "en"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

    /**
     * Does nothing when the fragment is detached or its host is not a BaseFragmentActivity.
     */
    fun showOneBtnDialog(
        msg: String? = null,
        btn1Text: String? = null,
        btn1Action: (() -> Unit)? = null,
        backPressed: ((PopUpFragment) -> Unit)? = null,
        isCancelable: Boolean = false
    ) {
        (activity as? BaseFragmentActivity<*>)?.showOneBtnDialog(msg, btn1Text, btn1Action, backPressed, isCancelable)
    }

    fun showTwoBtnDialog(
        msg: String? = null,
        btn1Text: String? = null,
        btn2Text: String? = null,
        btn1Action: (() -> Unit)? = null,
        btn2Action: (() -> Unit)? = null,
        backPressed: (() -> Unit)? = null,
        requestFocusingBtn: PopUpButton = PopUpButton.BUTTON_2,
        isCancelable: Boolean = false
    ) {
        (activity as? BaseFragmentActivity<*>)?.showTwoBtnDialog(msg, btn1Text, btn2Text, btn1Action, btn2Action, backPressed, requestFocusingBtn, isCancelable)
    }

    val isLangChi: Boolean
        get() = language == Language.CHINESE.value

    fun getStartTheme(customer: Customer): MyAppTheme {
        Timber.d("activity = $activity")
        return (activity as? BaseFragmentActivity<*>)?.getStartTheme(customer) ?: DefaultTheme()
    }

    /**
     * @param save whether ThemeManager should save the new theme
     */
    fun changeTheme(newTheme: MyAppTheme, save: Boolean = false) {
        Timber.d("activity = $activity, save = $save")
        // Unlike the other helpers, this goes straight to the ThemeManager singleton and never
        // touches activity.
        ThemeManager.instance.changeTheme(newTheme, save)
    }

    fun getAppThemeByProfileColor(profileColor: String?): MyAppTheme {
        return (activity as? BaseFragmentActivity<*>)?.getAppThemeByProfileColor(profileColor) ?: DefaultTheme()
    }

}
