package com.cydara.gone

import android.content.Context
import android.util.Log
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.BossError
import com.cydara.gone.model.Error
import com.cydara.gone.model.FireStoreData
import com.cydara.gone.model.SFMError
import com.cydara.gone.model.SniperString
import com.cydara.gone.utils.DataStoreManager
import com.cydara.gone.utils.DataStoreManager.Companion.BOSS_ID
import com.cydara.gone.utils.DataStoreManager.Companion.USER_TOKEN
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import com.cydara.gone.utils.SingletonHolder
import com.cydara.gone.utils.Utils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.swagger.client.model.CheckoutError
import io.swagger.client.model.ItemsObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

// Gets Sniper strings and Firestore snapshots, maps failures to Error values,
// and stores or reads the user token and boss ID.
class Gone private constructor(context: Context) {
    private val TAG = this::class.java.simpleName
    private var context: Context = context
    /**
     * Call init before any method that reads goneConfig, such as getSniperString or
     * getErrorFromSFMError; otherwise the lateinit property throws when read.
     */
    companion object : SingletonHolder<Gone, Context>(::Gone) {
        private lateinit var goneConfig: GoneConfig
        fun init(goneConfig: GoneConfig) {
            this.goneConfig = goneConfig
        }
    }
    fun getSniperString(sniperPlatform: String, token: String, timeStamp: String): Observable<Map<String, SniperString>> {
        return Controller(context, goneConfig).getSniperString(sniperPlatform, token, timeStamp)
                .compose(PrintLogTransformer())
    }

    fun getSniperString(sniperPlatform: String,
                        token: String,
                        timeStamp: String,
                        onNext: (Map<String, SniperString>) -> Unit,
                        onError: (Error) -> Unit): Disposable {
        return getSniperString(sniperPlatform, token, timeStamp)
                .compose(SchedulerTransformer())
                .subscribe(
                        { map -> onNext(map)},
                        { error -> onError(getErrorFromThrowable(error))},
                )
    }

    fun getObservableFromFirestore(ref: String): Observable<FireStoreData> {
        // ref must look like "collection/document". With no slash, refs[1] throws here, when the
        // method is called rather than on subscribe. Segments after the second are ignored.
        val refs = ref.split("/")
        val collection = refs[0]
        val document = refs[1]
        return Observable.create<FireStoreData> {
            Firebase.firestore.collection(collection).document(document)
                    .addSnapshotListener { snapshot, err ->
                        if (err != null) {
                            Log.d(TAG, "firestore api fail")
                            return@addSnapshotListener
                        }
                        if (snapshot != null) {
                            try {
                                val gson = GsonBuilder().setPrettyPrinting().create()
                                // The snapshot map is turned into JSON and back so that Gson can
                                // bind it to ItemsObject.
                                val itemsObject = gson.fromJson(gson.toJson(snapshot.data),
                                        object: TypeToken<ItemsObject>() {}.type) as ItemsObject
                                val o = FireStoreData(ref, itemsObject)
                                it.onNext(o)
                            } catch (e: Exception) {
                                Log.d(TAG, "firestore api exception")
                                e.printStackTrace()
                                // A snapshot that cannot be mapped emits an empty FireStoreData
                                // instead of an error, so the stream keeps listening for later
                                // snapshots.
                                it.onNext(FireStoreData())
                            }
                        }
                    }
        }.compose(SchedulerTransformer()).compose(PrintLogTransformer())
    }

    fun getErrorFromBossError(bossError: BossError?) =
            Error(bossError?.code,
                    Utils.getErrorMessage(context, bossError?.code, bossError?.message))

    fun getErrorFromSFMError(sfmError: SFMError?): Error {
        var message: String? = null
        // If several entries match sfmLang, the last one wins. With no match, or no messages, the
        // message stays null.
        sfmError?.messages?.display?.forEach {
            if (it.language.equals(goneConfig.language.sfmLang)) {
                message = it.message
            }
        }
        return Error(sfmError?.code, message)
    }

    fun getErrorFromCheckoutError(checkoutError: CheckoutError?) =
            Error(checkoutError?.errorCode, checkoutError?.errorMessage)

    fun getErrorFromThrowable(throwable: Throwable?): Error {
        throwable?.printStackTrace()
        when (throwable) {
            is SocketTimeoutException -> {
                return Error("G_00000010", Utils.getErrorMessage(context, "G_00000010"))
            }
            is HttpException -> {
                return try {
                    // The error body is read once into jsonString, and both parses reuse that
                    // string.
                    val jsonString = throwable.response()?.errorBody()?.string()
                    Log.d(TAG, "jsonString: $jsonString")
                    val sfmError: SFMError? = Gson().fromJson(jsonString, SFMError::class.java)
                    val checkoutError: CheckoutError? = Gson().fromJson(jsonString, CheckoutError::class.java)
                    // The SFM shape is checked before the checkout shape, so a body that fits both
                    // maps to the SFM error.
                    when {
                        sfmError?.code != null && sfmError.messages != null -> {
                            getErrorFromSFMError(sfmError)
                        }
                        checkoutError?.errorCode != null && checkoutError.errorMessage != null -> {
                            getErrorFromCheckoutError(checkoutError)
                        }
                        else -> {
                            // A body that fits neither shape falls back on the HTTP status. 500
                            // and above gives G_00000011, and anything below gives G_00000012.
                            when {
                                throwable.code() >= 500 -> {
                                    Error("G_00000011", Utils.getErrorMessage(context, "G_00000011"))
                                }
                                else -> {
                                    Error("G_00000012", Utils.getErrorMessage(context, "G_00000012"))
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Error("G_00000012", Utils.getErrorMessage(context, "G_00000012"))
                }
            }
            is ConnectException -> {
                return Error("G_00000014", Utils.getErrorMessage(context, "G_00000014"))
            }
            else -> {
                // A null throwable lands here too.
                return Error("G_00000012", Utils.getErrorMessage(context, "G_00000012"))
            }
        }
    }

    fun setUserToken(userToken: String) {
        // runBlocking holds the calling thread until the write finishes.
        runBlocking {
            DataStoreManager(context).saveToDataStore(USER_TOKEN, userToken)
        }
    }

    fun getUserToken(): String? =
            runBlocking {
                DataStoreManager(context).getFromDataStore(USER_TOKEN).first() as String?
            }

    fun getBossId(): String? =
            runBlocking {
                DataStoreManager(context).getFromDataStore(BOSS_ID).first() as String?
            }

    fun clearUserTokenAndBossId() {
        runBlocking {
            // Both keys are removed within the same blocking call, so neither remains when it
            // returns.
            DataStoreManager(context).apply {
                removeFromDataStore(USER_TOKEN)
                removeFromDataStore(BOSS_ID)
            }
        }
    }
}
