/*
 * Hands back the same fragment it was built with, on every call.
 */
package com.cydara.mytvsuper.atv.ui.search

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
