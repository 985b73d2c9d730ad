/*
 * Runs the launch screen. It asks for fine location permission, then sets up runtime string
 * replacement and asks the view model for data. A forceUpdate result can show an uncancellable
 * upgrade dialog. A sniperStringMaps result installs English and Traditional Chinese strings,
 * applies the stored language and rewords the visible views before handing off to MainActivity,
 * which starts as a fresh task carrying any deep-link data.
 */
package com.cydara.mytvsuper.atv.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivitySplashBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import dev.b3nedikt.reword.Reword
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.viewpump.ViewPump
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {
    private val viewModel: SplashViewModel by viewModels()
    companion object {
        private const val GET_LOCATION_REQUEST_CODE: Int = 321
    }

    override fun getBindingInflater(): (LayoutInflater) -> ActivitySplashBinding {
        return ActivitySplashBinding::inflate
    }

    /**
     * Overridden with an empty body, so nothing runs here when syncTheme is called.
     */
    override fun syncTheme(appTheme: MyAppTheme) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Without the permission, init waits for onRequestPermissionsResult; with it, init runs at
        // once.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                GET_LOCATION_REQUEST_CODE
            )
        } else {
            init()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == GET_LOCATION_REQUEST_CODE) {
            // init runs whether the permission was granted or denied, but an empty result array
            // never calls init and leaves the screen up.
            if (grantResults.isNotEmpty()) {
                Timber.d("[location] permission granted: ${(grantResults[0] == PackageManager.PERMISSION_GRANTED)}")
                init()
            }
        }
    }

    private fun init() {
        // VIEW and SEARCH intents without data get Uri.EMPTY, so the check below lets them
        // through. For example, a data-less VIEW intent reaching a non-root splash continues,
        // while a plain relaunch onto an existing task finishes.
        if (intent.action == Intent.ACTION_VIEW || intent.action == Intent.ACTION_SEARCH)
            intent.data = intent.data ?: Uri.EMPTY
        if ((!isTaskRoot) && (intent.data == null)) {
            finish()
            return
        }
        // This setup happens before the observers are registered, because the sniperStringMaps
        // observer calls Restring.
        Restring.init(applicationContext)
        ViewPump.init(RewordInterceptor)
        observeData()
        viewModel.fetchData(applicationContext)
    }

    private fun observeData() {
        viewModel.forceUpdate.observe(this) {
            // Comparing with true makes a null needUpgrade count as no upgrade. Confirming the
            // dialog opens the url and closes this screen.
            if (it.needUpgrade == true) {
                showOneBtnDialog(
                    it.message,
                    getString(R.string.button_confirm),
                    {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(it.url)
                            )
                        )
                        finish()
                    },
                    isCancelable = false
                )
            }
        }
        viewModel.sniperStringMaps.observe(this) {
            val enMap = it.first
            val hkMap = it.second
            // Strings are replaced only when both maps are non-empty; gotoMain runs in either
            // case.
            if (enMap.isNotEmpty() && hkMap.isNotEmpty()) {
                Restring.putStrings(Locale.ENGLISH, enMap)
                Restring.putStrings(Locale.TRADITIONAL_CHINESE, hkMap)
                // runBlocking waits on the main thread for the first stored language. A missing
                // value becomes Chinese, and any value other than the English one selects
                // Traditional Chinese.
                val language = runBlocking {
                    DataStoreManager(this@SplashActivity).getFromDataStore(DataStoreManager.LANGUAGE).first()
                    ?: Language.CHINESE.value
                }
                if (language == Language.ENGLISH.value) {
                    Restring.setLocale(Locale.ENGLISH)
                } else {
                    Restring.setLocale(Locale.TRADITIONAL_CHINESE)
                }
                val rootView = window.decorView.findViewById<View>(android.R.id.content)
                // Rewording the content root applies the new strings to views that were already
                // inflated.
                Reword.reword(rootView)
            }
            gotoMain()
        }
    }

    private fun gotoMain() {
        Intent(this, MainActivity::class.java).apply {
            if (intent.action == Intent.ACTION_VIEW || intent.action == Intent.ACTION_SEARCH)
                this.data = intent.data ?: Uri.EMPTY
            // CLEAR_TASK together with NEW_TASK clears the existing task before MainActivity
            // starts, and this instance still finishes itself afterwards.
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also { i ->
            startActivity(i)
            finish()
        }
    }

}
