/*
 * Shows a grid of profile icons for the profile passed in the extras. It asks the view model to
 * load the icon list for that profile, and each list delivered through LiveData is flattened into
 * a back cell, one header per series and that series' icon cells. After layout it builds an
 * 8-column grid using the measured height. Picking an icon returns its id under result code 4000
 * and closes the screen, while the back cell just closes it.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.adapter.ProfileIconAdapter
import com.cydara.mytvsuper.atv.databinding.ActivityProfileIconPickerBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.model.BackCell
import com.cydara.mytvsuper.atv.model.HeaderCell
import com.cydara.mytvsuper.atv.model.IconCell
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.view.ProfileIconGridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ProfileIconList
import timber.log.Timber

@AndroidEntryPoint
class ProfileIconPickerActivity :
    Hilt_ProfileIconPickerActivity<ActivityProfileIconPickerBinding>() {
    private var profile: Profile? = null
    private val viewModel: ProfileIconPickerViewModel by viewModels()
    override fun getBindingInflater(): (LayoutInflater) -> ActivityProfileIconPickerBinding =
        ActivityProfileIconPickerBinding::inflate

    override fun syncTheme(appTheme: MyAppTheme) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            profile = it.getParcelable("profile")
        }

        // Without a profile extra nothing is loaded or observed, so the grid stays empty.
        profile?.let { p ->

            viewModel.getProfileIconList(p)

            // Every emission calls initAdapter again, which rebuilds the items and replaces both
            // the layout manager and the adapter.
            viewModel
                .profileIconList
                .observe(this) { list ->

                    initAdapter(list)
                }
        }
    }

    private fun initAdapter(
        profileIconList: ProfileIconList
    ) {

        // Order example: two series with 3 and 2 icons give Back, Header, 3 icons, Header, 2
        // icons, which is 8 items in total.
        val items = mutableListOf<com.cydara.mytvsuper.atv.model.ProfileCell>()

        items.add(BackCell())

        profileIconList.items.forEach { item ->

            items.add(
                HeaderCell(
                    item.seriesTc,
                    item.seriesEn
                )
            )

            item.profileIcons.forEach { icon ->

                items.add(
                    IconCell(
                        icon.id,
                        icon.image.large
                    )
                )
            }
        }

        val rvPicker = binding.rvPicker

        // Posting defers the work until the view has been laid out, so the measured size read
        // below reflects the real view and the height passed to the layout manager is not zero.
        rvPicker.post {

            val width = rvPicker.measuredWidth
            val height = rvPicker.measuredHeight

            Timber.d(
                "width = $width, height = $height"
            )

            val layoutManager =
                ProfileIconGridLayoutManager(
                    this,
                    rvPicker,
                    height,
                    8
                )

            // Back and header cells span the full row, icons take one column
            layoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {

                    override fun getSpanSize(
                        position: Int
                    ): Int {

                        val adapter =
                            rvPicker.adapter as? ProfileIconAdapter

                        val type =
                            adapter?.getItemViewType(position)

                        // Types 0 and 2 return 8, which must match the span count given to the
                        // layout manager or those cells would not fill a row; before the adapter
                        // is set, the type is null and every cell gets 1.
                        return when (type) {

                            0,
                            2 -> 8

                            else -> 1
                        }
                    }
                }

            rvPicker.layoutManager = layoutManager
            rvPicker.itemAnimator = null

            rvPicker.adapter =
                ProfileIconAdapter(
                    profile?.profileIconId,
                    items,
                    language,
                    {
                        // Back finishes without calling setResult, so the caller receives the
                        // default canceled result.
                        finish()
                    },
                    { iconId ->

                        Timber.d(
                            "selected iconId = $iconId"
                        )
                        val intent = Intent().apply {
                            putExtra(
                                "selectedIconId",
                                iconId
                            )
                        }

                        // The caller has to check for result code 4000 and read the id from the
                        // "selectedIconId" extra.
                        setResult(
                            4000,
                            intent
                        )

                        finish()
                    }
                )

            // After 200 ms, focus goes to the second attached child, which comes right after the
            // back cell in item order; if fewer than two children are attached, nothing is
            // focused.
            rvPicker.delayOnLifecycle(200L) {

                rvPicker.getChildAt(1)?.requestFocus()
            }
        }
    }
}
