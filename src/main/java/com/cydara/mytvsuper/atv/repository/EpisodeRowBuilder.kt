/*
 * Turns a fetched episode list and programme detail into a HomeItem's episode row. At most the
 * first 20 episodes each become a RowItemObject with one flip. Each flip carries an image, titles
 * in both languages, video, programme and index tags, a label, and a lock tag when playback is
 * blocked. The built list replaces the HomeItem's items and goes to mappingDataBlock before the
 * item is returned.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.extension.getCurrentEpisodeLabel
import com.cydara.mytvsuper.atv.extension.isGeneralOnly
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.isLimitedNotTv
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.helper.LabellingUtils
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.HomeItem
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.EpisodeListResponse
import io.swagger.client.model.ImageListing
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.RowItemObject
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking

internal class EpisodeRowBuilder(
    private val episodeItem: HomeItem,
    private val mappingDataBlock: (List<RowItemObject>) -> Unit,
    private val repository: HomeRepository,
    private val subscriptionsResponse: SubscriptionsResponse?,
    private val programmeId: Int
) : (Pair<EpisodeListResponse, ProgrammeDetailResponse>) -> HomeItem {

    override fun invoke(p1: Pair<EpisodeListResponse, ProgrammeDetailResponse>): HomeItem {
        val (episodeResponse, programmeDetailResponse) = p1

        val isDisplayEpiTitleOnly = programmeDetailResponse.isDisplayEpiTitleOnly

        // runBlocking blocks the calling thread until the customer has been loaded once, before
        // the loop, because every episode below reads it.
        val customer = runBlocking { repository.customerDao.getCustomerInOneShot() }

        // A null items list yields an empty ArrayList, which still overwrites episodeItem.items
        // and is still passed to mappingDataBlock.
        val episodesList = episodeResponse.items?.let { episodes ->
            episodes.take(20).mapIndexed { index, episode ->
                val flips = ArrayList<BasicFlipitem>()
                val rowItemObject = RowItemObject()
                val basicFlip = BasicFlipitem()

                // Prefers the date form from Utils; otherwise the episode number is formatted into
                // the localized template.
                val title = Utils.getEpisodeNoAsDate(episode) ?: String.format(repository.resourcesHelper.epRowItemTitle(), episode.episodeNo.toString())

                val listing = ImageListing()
                listing.landscapeSmall = episode.image.large
                basicFlip.image = listing

                // In title-only mode the episode name alone is shown, falling back to the computed
                // title when the name is empty. Otherwise the title and name are joined by a
                // newline, or the title is used alone when the name is empty.
                basicFlip.nameTc = if (isDisplayEpiTitleOnly) episode.nameTc.ifEmpty { title } else {
                    val epDescTc = episode.nameTc
                    (if (epDescTc.isNotEmpty()) "$title\n$epDescTc" else title)
                }
                // Same rule as the Chinese name, applied to the English name.
                basicFlip.nameEn = if (isDisplayEpiTitleOnly) episode.nameEn.ifEmpty { title } else {
                    val epDescEn = episode.nameEn
                    (if (epDescEn.isNotEmpty()) "$title\n$epDescEn" else title)
                }
                basicFlip.type = "episode"
                basicFlip.ref = episode.episodeId

                // set tag
                basicFlip.addTagsItem(
                    BasicTagObject().apply {
                        type = "video_id"
                        tagId = episode.videoId
                    }
                )

                basicFlip.addTagsItem(
                    BasicTagObject().apply {
                        type = "programme_id"
                        tagId = BigDecimal.valueOf(programmeId.toLong())
                    }
                )

                // A 0-based position within the first 20 episodes; the same index goes to
                // getCurrentEpisodeLabel below.
                basicFlip.addTagsItem(
                    BasicTagObject().apply {
                        type = "episode_index"
                        tagId = BigDecimal.valueOf(index.toLong())
                    }
                )

                // True only when a subscriptions response exists, a subscription matches the
                // programme's subscription_tag tags, that match holds a subscription, and the
                // customer is on an STB platform.
                var isSubscribed = false
                subscriptionsResponse?.let { sr ->
                    programmeDetailResponse.tags?.filter { it.type == "subscription_tag" }?.let { tags ->
                        val row = Utils.subscribedItem(sr.subscriptions, tags, customer)
                        row?.let {
                            isSubscribed = it.subscription != null && customer != null && customer.isSTBPlatform()
                        }
                    }
                }

                val currentEpisodeLabel = episode.getCurrentEpisodeLabel(isSubscribed, programmeId,index)


                // set label
                LabellingUtils.episodeModel2BasicTagObject(currentEpisodeLabel, basicFlip)

                // A non-empty bossId counts as logged in.
                val isLoggedIn = repository.gone.bossId.isNotEmpty()
                // With no customer the episode is unplayable; otherwise it is playable for a
                // general profile or when the programme is not general-only.
                val playable = customer?.let { it.isGeneralProfile() || !programmeDetailResponse.isGeneralOnly() } ?: false

                // Any one condition adds a lock tag. The limited-not-TV case uses the mobile
                // unlock drawable, and the drawable resource id is stored as the tag's numeric id.
                if (!isLoggedIn || currentEpisodeLabel.isPosterDim || currentEpisodeLabel.isLimitedNotTv() || !playable) {
                    // add lock icon
                    val lockIcon = if (currentEpisodeLabel.isLimitedNotTv()) R.drawable.icon_mobile_unlock else R.drawable.ic_icon_lock_selector
                    basicFlip.addTagsItem(
                        BasicTagObject().apply {
                            type = "episode_lock_icon"
                            tagId = BigDecimal(lockIcon)
                        }
                    )
                }

                // Each row item holds exactly one flip.
                flips.add(basicFlip)
                rowItemObject.flips = flips
                rowItemObject
            }
        } ?: ArrayList()

        // update episode_row item object
        episodeItem.items = episodesList
        // pass the row items to the mapping block
        mappingDataBlock(episodesList)
        return episodeItem
    }
}
