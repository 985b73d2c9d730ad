/*
 * Callbacks for a PIN check pop-up's buttons, back press and successful validation.
 */
package com.cydara.mytvsuper.atv.listener

interface CheckPinPopUpOnClickListener {
    fun onBackPressedPopUp()
    fun onValidatePinSuccess()
    fun onClickCancel()
    fun onClickOTC()
    fun onClickForgetPassword()
}
