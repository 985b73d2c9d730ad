/*
 * Returns the given producer's creation extras, or the host activity's defaults when the producer
 * is null or returns null.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment): () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
