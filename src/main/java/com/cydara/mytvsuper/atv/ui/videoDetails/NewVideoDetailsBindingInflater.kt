/*
 * A function object that builds the fragment's view binding; it passes the inflater, the optional
 * parent and the attach flag straight to the generated inflate method.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cydara.mytvsuper.atv.databinding.FragmentNewVideoDetailsBinding

internal object NewVideoDetailsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewVideoDetailsBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
            FragmentNewVideoDetailsBinding.inflate(p1, p2,p3)
    }
