/*
 * Button model holding only the label that VideoDetailsBtn requires.
 */
package com.cydara.mytvsuper.atv.model

class BuyBtn(
        override val label: String
) : VideoDetailsBtn
