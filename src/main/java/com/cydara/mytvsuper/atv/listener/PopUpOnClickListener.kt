/*
 * Callbacks for a pop-up's three buttons and its back press.
 */
package com.cydara.mytvsuper.atv.listener

interface PopUpOnClickListener {
    fun onClickButton1()
    fun onBackPressedPopUp()

    fun onClickButton2()
    fun onClickButton3()

}
