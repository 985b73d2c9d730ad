/*
 * Stateless function object that inflates the live player's view binding from a LayoutInflater, so
 * it can be passed wherever a binding factory is expected.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.view.LayoutInflater

import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding

object LivePlayerBindingInflater : (LayoutInflater) -> ActivityLivePlayerBinding {
    override fun invoke(value: LayoutInflater) = ActivityLivePlayerBinding.inflate(value)
}
