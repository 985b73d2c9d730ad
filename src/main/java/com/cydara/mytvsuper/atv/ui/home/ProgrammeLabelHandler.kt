/*
 * Runs when a programme-label fetch finishes, ignoring both the HTTP response and the label, and
 * decides whether the home data's free-preview row is extended before the view model filters it.
 * Logged-in non-gold customers get freshly fetched free-preview programmes converted into row
 * items. Everyone else goes straight to filterHomeRecommData, including a null customer or one
 * whose gold status is null. In the free-preview branch filtering runs only inside the fetch
 * callback, so it follows any row changes.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.extension.isGoldPlan
import com.cydara.mytvsuper.atv.extension.isLogin
import helper.FreePreviewRowHelper
import io.ktor.client.statement.HttpResponse
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.ImageListing
import io.swagger.client.model.RowItemObject
import model.page.page_v2.PageFlipProgramme
import model.programme.programme_label.ResponseProgrammeLabel
import java.math.BigDecimal
import timber.log.Timber

class ProgrammeLabelHandler(
    private val model: HomeViewModel,
    private val homeData: HomeViewModel.HomeData
) : Function2<HttpResponse?, ResponseProgrammeLabel?, Unit> {
    override fun invoke(response: HttpResponse?, label: ResponseProgrammeLabel?) {
        Timber.d("[test] fetchProgrammeLabel finished")
        // Logged-in users without the gold plan get the free preview programmes added to the free preview row
        if (model.customer?.isLogin() == true && model.customer?.isGoldPlan() == false) {
            FreePreviewRowHelper.clearPageFlipList()
            // The callback's arguments are ignored; the programmes are read back from getUserData
            // after the fetch.
            FreePreviewRowHelper.fetchFreePreviewRow { _, row ->
                Timber.d("[test] fetchFreePreviewRow finished")
                // An empty or null list becomes null, so nothing is added but filtering still
                // happens.
                val freePreviewRowList = FreePreviewRowHelper.getUserData()?.takeIf { it.isNotEmpty() }
                if (freePreviewRowList != null) {
                    // Only the first row whose type is recom_free_preview receives items; if
                    // pageListing, rows or such a row is missing, the list is dropped.
                    homeData.customHomeData.pageListing?.rows?.firstOrNull { it.type == "recom_free_preview" }?.let { freePreviewRows ->
                        freePreviewRowList.forEach { freePreviewObject ->
                            if (freePreviewObject is PageFlipProgramme) {
                                // Each PageFlipProgramme becomes one RowItemObject holding a
                                // single flip; entries of other types are skipped.
                                freePreviewRows.items.add(
                                    RowItemObject()
                                        .apply {
                                            this.flips = ArrayList<io.swagger.client.model.BasicFlipitem>().apply {
                                                // Adding at index 0 into a new empty list leaves the
                                                // flip list with exactly this one entry.
                                                add(0, BasicFlipitem().run {
                                                    // A null ref leaves the flip's ref unset.
                                                    freePreviewObject.ref?.let { ref = BigDecimal(it) }
                                                    tags = freePreviewObject.tags.map { tag ->
                                                        BasicTagObject().apply {
                                                            // tagId takes a BigDecimal, so tagID is converted;
                                                            // each source tag yields one BasicTagObject.
                                                            tagId = BigDecimal(tag.tagID)
                                                            type = tag.type
                                                            nameEn = tag.nameEn
                                                            nameTc = tag.nameTc
                                                        }
                                                    }
                                                    path = freePreviewObject.path
                                                    type = freePreviewObject.type
                                                    nameTc = freePreviewObject.nameTc
                                                    nameEn = freePreviewObject.nameEn
                                                    // A null image skips this, leaving the flip's image
                                                    // as constructed; otherwise all six sizes are
                                                    // copied.
                                                    freePreviewObject.image?.let {
                                                        image = ImageListing().apply {
                                                            landscapeSmall = it.landscapeSmall
                                                            landscapeMedium = it.landscapeMedium
                                                            landscapeLarge = it.landscapeLarge
                                                            portraitSmall = it.portraitSmall
                                                            portraitMedium = it.portraitMedium
                                                            portraitLarge = it.portraitLarge
                                                        }
                                                    }
                                                    // run returns its last expression, so the configured
                                                    // flip itself is what gets added.
                                                    this
                                                })
                                            }
                                        }
                                )
                            }
                        }
                    }
                }
                // Called after the row loop inside the callback, so filtering sees the added
                // items.
                model.filterHomeRecommData(homeData)
            }
        } else model.filterHomeRecommData(homeData)
    }
}
