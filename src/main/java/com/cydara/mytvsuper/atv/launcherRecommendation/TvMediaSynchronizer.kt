/*
 * Builds Android TV launcher recommendation channels as a background WorkManager job. doWork reads
 * the saved UI language, then fetchData starts three channel feeds: two editorial documents read
 * from Firestore and a trendy row taken from the home page API. Each feed turns its first flip per
 * item into TvMediaMetadata, with titles picked by language, and passes the result to
 * setupLauncherRecommendation. The fetches are callback based, so doWork returns success once the
 * requests are started, and the channel updates happen later in the callbacks.
 */
package com.cydara.mytvsuper.atv.launcherRecommendation

import android.content.Context
import android.net.Uri

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getRefString
import com.cydara.mytvsuper.atv.extension.initGo
import com.cydara.mytvsuper.atv.launcherRecommendation.models.TvMediaCollection
import com.cydara.mytvsuper.atv.launcherRecommendation.models.TvMediaMetadata
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager

import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ItemsObject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class TvMediaSynchronizer(private val context: Context, params: WorkerParameters) :
    Worker(context, params) {
    /**
     * Set by doWork before fetchData runs, and read later by every callback to choose Chinese or
     * English titles; reading it before doWork assigns it throws.
     */
    internal lateinit var language: String

    override fun doWork(): Result {
        return try {
            runBlocking {
                // Blocks the worker thread until the first stored value arrives; a null value
                // falls back to Chinese.
                language = DataStoreManager(context).getFromDataStore(DataStoreManager.LANGUAGE).first()
                    ?: Language.CHINESE.value
            }
            fetchData()
            Result.success()
        } catch (e: Exception) {
            // Only exceptions thrown synchronously land here; failures inside the async listeners
            // are logged there and never change the result.
            Result.failure()
        }
    }

    private fun fetchData() {
        initGo()
        // Only this first editorial channel is upserted with isDefault set to true.
        setupLauncherRecommendationEditorial(if (language == Language.CHINESE.value) "myTV SUPER 介紹返" else "myTV SUPER Recommendation", "editorial_pick/editorial_1028", true)
        setupLauncherRecommendationTrendy()
        setupLauncherRecommendationEditorial(if (language == Language.CHINESE.value) "猛片特區電影" else "TVOD", "editorial_pick/editorial_okbuy")
    }

    private fun setupLauncherRecommendationEditorial(title: String, editorial: String, isDefault: Boolean = false) {
        // For example, "editorial_pick/editorial_1028" splits into collection "editorial_pick" and
        // document "editorial_1028"; with fewer than two parts nothing is fetched, and any parts
        // after the second are ignored.
        val string = editorial.split("/")
        // Retrieving data from Firestore
        if(string.size >= 2){
            val collection = string[0]
            val document = string[1]
            val docRef = Firebase.firestore.collection(collection)
                .document(document)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null && document.exists()) {
                        val gson = GsonBuilder().setPrettyPrinting().create()
                        // Turns Firestore's map into JSON and back, so Gson can map it onto the
                        // generated ItemsObject model.
                        val result: ItemsObject = gson.fromJson(gson.toJson(document.data), object : TypeToken<ItemsObject>() {}.type)
                        val collection = TvMediaCollection(
                            id = editorial,
                            title = title
                        )
                        // Only each item's first flip is read, and items whose clipType is
                        // "mytvshop" are dropped before mapping.
                        val movies = result.items.filter {
                            ((it.flips[0] as BasicFlipitem).clipType != "mytvshop")
                        }.map { movie ->
                            val flip = movie.flips[0] as BasicFlipitem
                            // For example, type "programme" with ref string "123" gives the link
                            // "programme/123".
                            val links = flip.type + "/" + flip.getRefString()
                            TvMediaMetadata(
                                links = links,
                                mediaCollectionId = editorial,
                                title = if (language == Language.CHINESE.value) flip.nameTc else flip.nameEn,
                                imageUri = flip.image?.landscapeLarge?.let { Uri.parse(it) }
                            )
                        }
                        val feedParseResult = FeedParseResult(collection, movies)
                        setupLauncherRecommendation(listOf(feedParseResult), isDefault)
                    } else {
                        Timber.d("No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Timber.d("get failed with $exception")
                }
        }

    }

    private fun setupLauncherRecommendationTrendy() {
        // Only the first row whose type is "recom_trendy" is used; if there is none, no trendy
        // channel is upserted. The row type also serves as the collection id.
        Gone.getInstance(context).getHomePageV2(onNext = {
            Timber.d("[launcherRow] fetchData success")

            it.rows.firstOrNull { item ->
                item.type == "recom_trendy"
            }?.let { item ->
                val collection = TvMediaCollection(
                    id = item.type,
                    title = if (language == Language.CHINESE.value) item.titleTc else item.titleEn
                )
                val movies = item.items.filter {
                    ((it.flips[0] as BasicFlipitem).clipType != "mytvshop")
                }.map { movie ->
                    val flip = movie.flips[0] as BasicFlipitem
                    val links = flip.type + "/" + flip.getRefString()
                    TvMediaMetadata(
                        links = links,
                        mediaCollectionId = item.type,
                        title = if (language == Language.CHINESE.value) flip.nameTc else flip.nameEn,
                        imageUri = flip.image?.landscapeLarge?.let { Uri.parse(it) }
                    )
                }
                val feedParseResult = FeedParseResult(collection, movies)
                setupLauncherRecommendation(listOf(feedParseResult), false)
            }
        }, onError = {
            Timber.d("[launcherRow] fetchData fail $it")
        })
    }

    fun setupLauncherRecommendation(feed: List<FeedParseResult>, isDefault: Boolean) {
        for (feedParseResult in feed) {
            TvLauncherUtils.upsertChannel(context, feedParseResult.collection, feedParseResult.metadatas, isDefault)
        }
        // Each caller passes a single-feed list, so this only gets the collection of the channel
        // just upserted.
        TvLauncherUtils.removeChannelsNoLongerExist(context, feed.map { it.collection })
    }

    /**
     * Pairs one channel's collection with the programmes to place in it.
     */
    data class FeedParseResult(val collection: TvMediaCollection, val metadatas: List<TvMediaMetadata>)

}
