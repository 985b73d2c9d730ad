/*
 * Supplies the host activity's view-model store, so the view models it holds outlive this
 * fragment.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
