/*
 * Supplies ActivityMainBinding.inflate as a function object, so it can be passed where a lambda is
 * expected.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.view.LayoutInflater

import com.cydara.mytvsuper.atv.databinding.ActivityMainBinding

object MainActivityBindingInflater : (LayoutInflater) -> ActivityMainBinding {
  override fun invoke(p1: LayoutInflater) = ActivityMainBinding.inflate(p1)
}
