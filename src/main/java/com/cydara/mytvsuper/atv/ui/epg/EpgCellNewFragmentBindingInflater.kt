/*
 * Exposes FragmentEpgNewGridviewBinding.inflate as a reusable three-argument function object,
 * passing the inflater, optional parent and attach flag straight through.
 */
package com.cydara.mytvsuper.atv.ui.epg

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cydara.mytvsuper.atv.databinding.FragmentEpgNewGridviewBinding

object EpgCellNewFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpgNewGridviewBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentEpgNewGridviewBinding {
        return FragmentEpgNewGridviewBinding.inflate(p1, p2, p3)
    }
}
