/*
 * The store is looked up on each call, so it must be invoked only while the fragment is attached,
 * or requireActivity throws.
 */
package com.cydara.mytvsuper.atv.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore
class ActivityStoreProducer(
    private val owner: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.requireActivity().viewModelStore
    }
}
