/*
 * Hosts the video details screen. On creation it subscribes to the view model's loading, error and
 * favourite-limit streams, which show a loading indicator or a one-button alert, and then places
 * NewVideoDetailsFragment in the container. Fragments drive two stacked preview images through the
 * background methods, which share the isBlur flag. Key presses are routed by the type of fragment
 * currently in the container, and any press that fragment does not take falls back to default
 * handling.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityNewVideoDetailsBinding
import com.cydara.mytvsuper.atv.helper.CustomBlurTransformation
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordSuccessFragment
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment
import com.cydara.mytvsuper.atv.view.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NewVideoDetailsActivity : Hilt_NewVideoDetailsActivity<ActivityNewVideoDetailsBinding>() {

    private val viewModel: NewVideoDetailsViewModel by viewModels()

    @Inject
    lateinit var customerDao: CustomerDao

    /**
     * Remembers the last blurBackgroundImage choice, so that setBackgroundImageVisibility(true)
     * keeps the sharp image hidden while blurred.
     */
    var isBlur = false

    override fun getBindingInflater(): (LayoutInflater) -> ActivityNewVideoDetailsBinding {
        return ActivityNewVideoDetailsBinding::inflate
    }

    override fun syncTheme(appTheme: MyAppTheme) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()

        // onKeyDown checks the type of whatever fragment sits in R.id.container to decide where
        // each key goes.
        replaceFragment(R.id.container, NewVideoDetailsFragment())
    }

    private fun observeData() {
        viewModel.loading.observe(this) { loading ->
            Timber.d("Loading = $loading")
            if (loading) {
                LoadingDialog.showLoading(this)
            } else {
                LoadingDialog.dismissLoading()
            }
        }

        viewModel.error.observe(this) { error ->
            showOneBtnDialog("${error.message}\n[${error.code}]")
        }

        viewModel.addFavError.observe(this) {
            // Only an explicit true shows the alert. A false or null value is ignored.
            if (it == true)
                showOneBtnDialog(getString(R.string.fav_alert_max_number), getString(R.string.button_confirm), null, null, true)
        }
    }

    fun setBackgroundImage(urlLarge: String?, urlMedium: String?) {
        // The large URL goes unmodified into ivPreview, and the medium URL is blurred into
        // ivPreviewBlur.
        Glide.with(this).setDefaultRequestOptions(
            RequestOptions()
        )
            .load(urlLarge)
            .into(binding.ivPreview)
        Glide.with(this)
            .load(urlMedium)
            .transform(CustomBlurTransformation(this))
            .into(binding.ivPreviewBlur)
    }

    fun blurBackgroundImage(blur: Boolean) {
        if (blur) {
            isBlur = true
            binding.ivPreview.visibility = View.GONE
        } else {
            isBlur = false
            binding.ivPreview.visibility = View.VISIBLE
        }
    }

    fun setBackgroundImageVisibility(visible: Boolean) {
        // When visible, the blurred image is always shown and the sharp one only if isBlur is
        // false. With isBlur true, ivPreview becomes GONE and ivPreviewBlur VISIBLE. Hiding clears
        // both views but leaves isBlur unchanged.
        if (visible) {
            binding.ivPreview.visibility = if (isBlur) View.GONE else View.VISIBLE
            binding.ivPreviewBlur.visibility = View.VISIBLE
        } else {
            binding.ivPreview.visibility = View.GONE
            binding.ivPreviewBlur.visibility = View.GONE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when {
            findFragmentById(R.id.container) is PurchaseFragment -> {
                // PurchaseFragment sees only ACTION_DOWN events first. If it consumes one, the
                // activity stops there.
                if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                    if ((findFragmentById(R.id.container) as PurchaseFragment).dispatchKeyEvent(event))
                        return true
                }
                super.onKeyDown(keyCode, event)
            }
            findFragmentById(R.id.container) is ForgetPasswordFragment -> {
                // On Back, a success page in the child container pops the activity's own back
                // stack, leaving the password flow. Otherwise, if the child stack has entries, one
                // child step is popped. With an empty child stack, default handling applies.
                if (event != null && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    if ((findFragmentById(R.id.container) as ForgetPasswordFragment).childFragmentManager.findFragmentById(
                            R.id.container
                        ) is ForgetPasswordSuccessFragment
                    ) {
                        supportFragmentManager.popBackStackImmediate()
                        return true
                    } else if ((findFragmentById(R.id.container) as ForgetPasswordFragment).childFragmentManager.backStackEntryCount > 0) {
                        (findFragmentById(R.id.container) as ForgetPasswordFragment).childFragmentManager.popBackStackImmediate()
                        return true
                    }
                }
                super.onKeyDown(keyCode, event)
            }
            findFragmentById(R.id.container) is BaseSubMenuFragment<*> -> {
                (findFragmentById(R.id.container) as BaseSubMenuFragment<*>).onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }


    override fun onContentLeftNavigate(sideMenuTag: String?) {
        // Navigating left out of the content acts like pressing Back.
        onBackPressed()
    }

}
