/*
 * Exposes FragmentSearchBinding.inflate as a plain function of inflater, parent and attach flag.
 */
package com.cydara.mytvsuper.atv.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cydara.mytvsuper.atv.databinding.FragmentSearchBinding

internal val SearchFragmentBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding =
    FragmentSearchBinding::inflate
