package com.cydara.mytvsuper.atv.helper

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.SuperApplication
import helper.DisplayEpisodeLabel
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.BasicTagObject
import java.math.BigDecimal

class LabellingUtils {
    companion object {
        const val TAG_EPISODE_LABELLING = "episode_labelling"
        const val TAG_EPISODE_LOCK_ICON = "episode_lock_icon"

        /**
         * Appends one tag per flag that is set, always in the order platform-limited, free
         * preview, gold early release, early free release. Several flags give several tags; no
         * flag leaves flipitem unchanged.
         */
        fun episodeModel2BasicTagObject(
            model: DisplayEpisodeLabel,
            flipitem: BasicFlipitem
        ) {
            if (model.isLimitedPlatformOnly) {
                val labelLimitedPlatform = BasicTagObject()
                labelLimitedPlatform.type = TAG_EPISODE_LABELLING
                // tagId holds a drawable resource id, wrapped in BigDecimal to fit the model
                // field, not a server tag id.
                labelLimitedPlatform.tagId = BigDecimal(R.drawable.labelling_blue)
                labelLimitedPlatform.nameTc = SuperApplication.instance.getString(
                    R.string.label_platform_limit,
                    model.limitedPlatformGroup?.value
                )
                flipitem.addTagsItem(labelLimitedPlatform)
            }
            if (model.isFreePreview) {
                val labelFreePreview = BasicTagObject()
                labelFreePreview.type = TAG_EPISODE_LABELLING
                labelFreePreview.tagId = BigDecimal(R.drawable.labelling_orange)
                labelFreePreview.nameTc =
                    SuperApplication.instance.getString(R.string.episode_preview)
                flipitem.addTagsItem(labelFreePreview)
            }
            if (model.isGoldEarlyRelease) {
                val labelGoldEarlyRelease = BasicTagObject()
                labelGoldEarlyRelease.type = TAG_EPISODE_LABELLING
                labelGoldEarlyRelease.tagId = BigDecimal(R.drawable.labelling_gold)
                labelGoldEarlyRelease.nameTc =
                    SuperApplication.instance.getString(R.string.label_gold_early)
                flipitem.addTagsItem(labelGoldEarlyRelease)
            }
            if (model.isEarlyFreeRelease) {
                val labelEarlyFreeRelease = BasicTagObject()
                labelEarlyFreeRelease.type = TAG_EPISODE_LABELLING
                labelEarlyFreeRelease.tagId = BigDecimal(R.drawable.labelling_blue)
                labelEarlyFreeRelease.nameTc = SuperApplication.instance.getString(
                    R.string.label_platform_early,
                    model.earlyFreeReleasePlatformGroup?.value
                )
                flipitem.addTagsItem(labelEarlyFreeRelease)
            }
        }
    }
}
