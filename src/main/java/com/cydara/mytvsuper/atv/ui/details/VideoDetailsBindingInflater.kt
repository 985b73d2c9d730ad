/*
 * Stateless function object that inflates ActivityVideoDetailsBinding from a LayoutInflater, with
 * no parent view.
 */
package com.cydara.mytvsuper.atv.ui.details

import android.view.LayoutInflater
import com.cydara.mytvsuper.atv.databinding.ActivityVideoDetailsBinding

object VideoDetailsBindingInflater : (LayoutInflater) -> ActivityVideoDetailsBinding {
    override fun invoke(inflater: LayoutInflater): ActivityVideoDetailsBinding =
        ActivityVideoDetailsBinding.inflate(inflater)
}
