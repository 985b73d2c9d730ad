/*
 * Shows a survey page in a WebView and closes itself when the page navigates to a URL containing
 * "/done" or "/cancel". onCreate reads the url and survey extras, configures the WebView and
 * installs a client that toggles the progress view and intercepts every navigation. A "/done" link
 * starts a five-second countdown whose end writes the survey through surveyHistoryDao, may set a
 * result and finishes. A "/cancel" link records a cancel time and finishes at once. The countdown
 * lives in the timer field, which onDestroy cancels.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.model.survey.Survey
import com.cydara.mytvsuper.atv.databinding.ActivityWebViewBinding
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SurveyWebViewActivity : Hilt_SurveyWebViewActivity<ActivityWebViewBinding>() {

    @Inject
    lateinit var surveyHistoryDao: SurveyHistoryDao

    /**
     * Holds at most one pending countdown; it is replaced on each "/done" navigation and cleared
     * in onDestroy.
     */
    private var timer: CountDownTimer? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityWebViewBinding = ActivityWebViewBinding::inflate

    /**
     * Empty, so theme changes have no effect on this screen.
     */
    override fun syncTheme(appTheme: MyAppTheme) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing url extra gives an empty string, which is still passed to loadUrl below.
        val url = intent.extras?.getString("url") ?: ""
        // May be null; the database writes and the result code below are then skipped.
        val survey = intent.extras?.getParcelable<Survey>("survey")
        binding.webView.let { webView ->
            webView.settings
                .apply {
                    javaScriptEnabled = true
                }.apply {
                    setNeedInitialFocus(false)
                    useWideViewPort = true
                    loadWithOverviewMode = true
                }
            // Works with useWideViewPort and loadWithOverviewMode above to set the page's initial
            // zoom.
            webView.setInitialScale(1)
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Timber.d("onPageStarted")
                    binding.progress.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Timber.d("onPageFinished url: $url")
                    binding.progress.visibility = View.GONE
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // Hides the progress view on a load error as well as on a finished load.
                    binding.progress.visibility = View.GONE
                }


                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    Timber.d("shouldOverrideUrlLoading url: ${request?.url.toString()}")
                    // Matches anywhere in the URL string, so "/done" in a query string also
                    // triggers. A null request becomes the string "null" and matches neither
                    // check.
                    if (request?.url.toString().contains("/done")) {
                        // Cancelling first means a repeated "/done" restarts the five seconds
                        // instead of running two countdowns that would each finish the activity.
                        timer?.cancel()
                        // Runs 5000 ms in total with a tick every 1000 ms; the ticks are only
                        // logged.
                        timer = object : CountDownTimer(5000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                Timber.d("Count Down: $millisUntilFinished")
                            }

                            override fun onFinish() {
                                // Without a survey extra nothing is recorded, but the activity
                                // still closes.
                                // finish() below ends lifecycleScope; the write must not end with it
                                survey?.let { s ->
                                    lifecycleScope.launch(NonCancellable) {
                                        Utils.insertSurveyToDb(surveyHistoryDao, s, true)
                                    }
                                }
                                if (survey?.drawable == true) {
                                    // Only a survey whose drawable flag is true returns result
                                    // code 3001; otherwise the caller gets the default result.
                                    setResult(3001, Intent())
                                }
                                this@SurveyWebViewActivity.finish()
                            }
                        }
                        timer?.start()
                    }
                    // Checked independently of "/done", so a URL containing both runs both
                    // branches.
                    if (request?.url.toString().contains("/cancel")) {
                        survey?.let { s ->
                            lifecycleScope.launch(NonCancellable) {
                                Utils.addUserCancelTime(surveyHistoryDao, s)
                            }
                        }
                        // Finishes at once; a countdown started by an earlier "/done" is then
                        // stopped in onDestroy.
                        this@SurveyWebViewActivity.finish()
                    }

                    // Returning true for every request means the WebView never follows links
                    // itself, so navigation away from the first URL is blocked.
                    return true
                }

                override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
                    return super.shouldOverrideKeyEvent(view, event)
                }
            }
            webView.loadUrl(url)
            webView.requestFocus()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending countdown so its onFinish cannot run after the activity is destroyed.
        timer?.cancel()
        timer = null
    }
}
