/*
 * Passes a list of string-keyed parameter maps straight to AdManager.setPPIDCustomParams,
 * unchanged.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.player.AdManager

object CustomAdParamsSetter : Function1<ArrayList<Map<String, String>>, Unit> {
    override fun invoke(it: ArrayList<Map<String, String>>) {
        AdManager.setPPIDCustomParams(it)
    }
}
