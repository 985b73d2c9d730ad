/*
 * Runs a QR-code search: `init` must be called first so that token and keyword results from
 * `SearchViewModel` are observed, then `startShow` asks the view model for a temporary token. Each
 * token that arrives is shown as a QR image in one reused dialog, whose callbacks poll for a
 * keyword, request a new token on expiry, or report token status on cancel or timeout. When a
 * keyword arrives, the dialog is closed and the caller's search lambda receives it.
 */
package com.cydara.mytvsuper.atv.ui.search

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.cydara.mytvsuper.atv.R
import java.util.Locale

class SearchQrCodeUtil(
    var viewLifecycleOwner: LifecycleOwner,
    var context: Context,
    var viewModel: SearchViewModel
) {
    /**
     * Reused across token refreshes until `clearQrCodeDialog` sets it back to null.
     */
    var dialog: SearchQrCodeDialog? = null

    fun init(searchQrMethod: (String) -> Unit) {
        //成功取得token
        viewModel.temporaryToken.observe(viewLifecycleOwner) {
            showQrcodeDialog(it.temporaryTokenMapping?.temporaryToken)
        }
        //keyword取得
        viewModel.keywordQrcode.observe(viewLifecycleOwner,{
            it?.let { content ->
                dialog?.superCancel()
                searchQrMethod(content)
            }
        })
    }

    fun startShow(){
        viewModel.getQrCodeToken()
    }

    fun showQrcodeDialog(tmpToken:String?) {
        // `Locale` equality also compares the country, so only a plain English locale gives "en";
        // for example, `en_US` gives "tc".
        val language = if(Locale.getDefault() == Locale.ENGLISH) "en" else "tc"
        // A null token is formatted as the text "null".
        val url = String.format("https://qr.streaming.example/%s/mz/search/%s", language, tmpToken)
        if(dialog == null){
            dialog = SearchQrCodeDialog(context)
        }
        dialog?.let{
            it.setQrCodeImage(url)
                ?.setDialogTitle(context.getString(R.string.search_dialog_title))
                ?.setCallback(object: SearchQrCodeDialog.DialogBackListener{
                    override fun onCancel() {
                        terminateToken()
                    }

                    override fun getKeyWord(dialog: SearchQrCodeDialog) {
                        // Polling only happens when a token exists.
                        tmpToken?.let {token->
                            viewModel.checkQrCodeURLSuccess(token)
                        }
                    }

                    override fun onExpiredOKPressed() {
                        viewModel.getQrCodeToken()
                    }

                    override fun timerFinish() {
                        terminateToken()
                    }

                })
        }

        dialog?.show()
    }

    fun terminateToken() {
        viewModel.updateTokenStatus()
    }

    fun clearQrCodeDialog() {
        dialog?.cancel()
        dialog = null
    }
}
