package com.cydara.mytvsuper.atv.ui.epg

import androidx.fragment.app.Fragment

/**
 * A simple implementation for providing [Fragment] object.
 *
 * @property fragment The [Fragment] instance to get
 *
 * @see by viewModels
 */
internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same instance on every call, and holds the fragment for as long as this provider
     * lives.
     */
    override fun invoke(): Fragment = fragment
}
