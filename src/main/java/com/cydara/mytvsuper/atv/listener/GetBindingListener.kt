/*
 * Hands over a view binding of the type T chosen by the implementer.
 */
package com.cydara.mytvsuper.atv.listener

import androidx.viewbinding.ViewBinding

interface GetBindingListener<T : ViewBinding> {
    fun onGetViewBinding(binding: T)
}
