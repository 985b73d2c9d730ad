/*
 * Manages a Socket.IO chat-room session. initializeChatRoomConnection stores layout settings,
 * starts a timer and opens a websocket with auth data. After that, each named server event is
 * parsed from JSON with Gson and passed to the ChatRoomListener. Text and canned messages are sent
 * at once, while icon sends are queued in pendingIcons and sent in one batch by an Rx interval
 * timer. The server echoes this client's own messages on separate self events, and these are
 * remembered so that the matching broadcast copy can be split out or dropped. Received icons are
 * cut down to what fits the view height, shuffled and given staggered start times, and
 * closeChatRoomConnection undoes the setup.
 */
package com.cydara.likesumshare

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydara.likesumshare.interfaces.ChatRoomListener
import com.cydara.likesumshare.interfaces.LSSInterface
import com.cydara.likesumshare.model.CannedMessage
import com.cydara.likesumshare.model.CannedMessageForInit
import com.cydara.likesumshare.model.ChatRoomData
import com.cydara.likesumshare.model.ChatRoomDataUpdate
import com.cydara.likesumshare.model.ConnectError
import com.cydara.likesumshare.model.Count
import com.cydara.likesumshare.model.DisplayObject
import com.cydara.likesumshare.model.Icon
import com.cydara.likesumshare.model.IconData
import com.cydara.likesumshare.model.LSSError
import com.cydara.likesumshare.model.Message
import com.cydara.likesumshare.model.ReceiveData
import com.cydara.likesumshare.model.SendCannedMessage
import com.cydara.likesumshare.model.SendIcon
import com.cydara.likesumshare.model.SendMessage
import com.cydara.likesumshare.model.ServerCloseConnection
import com.cydara.likesumshare.utils.addAndPop

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max

class LSSManager(private var context: Context) :
    LSSInterface {
    private val TAG = "LSSManager"
    /**
     * Created on first use and shared by every parse and serialization in this class.
     */
    private val gson by lazy { Gson() }
    /**
     * Assigned in initializeChatRoomConnection; every send, close and handler that reads it
     * requires that call to have run first, or the lateinit access throws.
     */
    private lateinit var mSocket: Socket
    /**
     * Layout values replaced by initializeChatRoomConnection; playerViewHeight and iconHeight
     * decide how many received icons are kept per batch.
     */
    private var playerViewWidth = 0
    private var playerViewHeight = 0
    private var fontSize = 14
    private var noOfRow = 5
    private var iconHeight = 20
    /**
     * Replaced from the server on connectInfo and again on each updateRoomInfo.
     */
    private var cannedMessages: List<CannedMessageForInit>? = null

    //interval timer setting
    private var disposables: CompositeDisposable? = null
    /**
     * Period of the icon send timer; it must be assigned before startIntervalTimer runs, because
     * the interval is read once when the Observable is built.
     */
    private var timeIntervalBtwSendIconEvent: Long = 2000
    /**
     * Default used until connectInfo supplies a value; it is the time window over which one
     * received icon batch is spread by addRandomStartTime.
     */
    private var timeIntervalBtwReceiveIconEvent: Long = 1000
    /**
     * Set from connectInfo, falling back to 1000 when the server omits it.
     */
    private var timeIntervalBtwReceiveMsgEvent: Long = 1000
    /**
     * Icon ids queued by sendIcon and drained by sendIconsToServer; every change to it happens
     * while holding the list's own lock.
     */
    private val pendingIcons = mutableListOf<String>()

    companion object {
        const val TMP_SELF_MSG_LIMITED_SIZE = 100
    }

    /**
     * Set first in initializeChatRoomConnection, before anything that can fail, so the catch block
     * and every socket handler can report through it.
     */
    private lateinit var listener: ChatRoomListener

    //check whether that is self message
    private val tmpSelfMessages: MutableList<Message> = mutableListOf()
    /**
     * Holds keys built as username + text + iconId (empty when null) for canned messages this
     * client sent, so onCannedMessageReceived can drop their broadcast copies.
     */
    private val tmpSelfCannedMessages: MutableList<String> = mutableListOf()


    override fun initializeChatRoomConnection(
        connectionUrl: String,
        userToken: String,
        channelNo: String,
        platform: String,
        profileName: String,
        profileIconId: String?,
        playerViewWidth: Int,
        playerViewHeight: Int,
        fontSize: Int,
        noOfRow: Int,
        iconHeight: Int,
        timeIntervalBtwSendIconEvent: Long,
        listener: ChatRoomListener
    ) {
        try {
            this.listener = listener
            this.playerViewWidth = playerViewWidth
            this.playerViewHeight = playerViewHeight
            this.fontSize = fontSize
            this.noOfRow = noOfRow
            this.iconHeight = iconHeight
            this.timeIntervalBtwSendIconEvent = timeIntervalBtwSendIconEvent
            // Must exist before startIntervalTimer, which adds its subscription here; a fresh
            // container is made on each call, since a disposed CompositeDisposable disposes
            // anything added to it.
            disposables = CompositeDisposable()

            //start interval timer to send icon every [timeIntervalBtwSendIconEvent] interval
            startIntervalTimer()

            val opts = IO.Options()
            // Restricts Socket.IO to the websocket transport instead of starting with HTTP
            // long-polling.
            opts.transports = arrayOf("websocket")
            // icon_id is put in the auth map only when a profile icon is given, so the server
            // never receives a null value for it.
            val auth = if (profileIconId == null) {
                mapOf(
                    "token" to userToken,
                    "channel_no" to channelNo,
                    "platform" to platform,
                    "username" to profileName,
                )
            } else {
                mapOf(
                    "token" to userToken,
                    "channel_no" to channelNo,
                    "platform" to platform,
                    "username" to profileName,
                    "icon_id" to profileIconId
                )
            }
            opts.auth = auth
            // Each server event name is bound to one handler field below; closeChatRoomConnection
            // removes all of them with off().
            mSocket = IO.socket(connectionUrl, opts).apply {
                connect()
                on(Socket.EVENT_CONNECT, onConnect)
                on(Socket.EVENT_DISCONNECT, onDisconnect)
                on(Socket.EVENT_CONNECT_ERROR, onConnectError)
                on("error", onError)
                on("connectInfo", onConnectInfo)
                on("close", onServerCloseConnection)
                on("updateNumOfUsers", onViewerCountReceived)
                on("receiveIcon", onIconReceived)
                on("updateRoomInfo", onChatRoomUpdateReceived)
                on("receiveMessage", onMessageReceived)
                on("receiveSelfMessage", onSelfMessageReceived)
                on("receiveCannedMessage", onCannedMessageReceived)
                on("receiveSelfCannedMessage", onSelfCannedMessageReceived)
            }
        } catch (e: Exception) {
            // A failure here, such as an invalid URL rejected by IO.socket, stops the timer and is
            // passed to the listener instead of being thrown to the caller.
            e.printStackTrace()
            Log.d(TAG, "Failed to initialize connection")
            disposables?.dispose()
            listener.onConnectionError(e)
        }

    }

    private val onConnect = Emitter.Listener { Log.d(TAG, "onConnect: ${mSocket.id()}") }

    /**
     * The first argument is the disconnect reason, forwarded as text to onConnectionClose; an
     * event with no arguments is ignored.
     */
    private val onDisconnect = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "disconnected reason: ${args[0]}")
                listener.onConnectionClose(args[0].toString())
            }
        }
    }

    /**
     * Client-side failures arrive as an Exception and go to onConnectionError; any other argument
     * is read as a JSON body, parsed into ConnectError, and its message is reported as an
     * LSSError.
     */
    private val onConnectError = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onConnectError：${args[0]}")
                if (args[0] is Exception) {
                    val e = args[0] as Exception
                    listener.onConnectionError(e)
                } else {
                    val e = gson.fromJson(args[0].toString(), ConnectError::class.java)
                    listener.onLSSError(LSSError(e.message))
                }
            }
        }
    }

    private val onError = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onError：${args[0]}")
                listener.onLSSError(LSSError(args[0].toString()))
            }
        }
    }


    /**
     * Acts only while mSocket.id() is non-null, meaning the socket is connected; it stores the
     * canned messages and both receive intervals (1000 ms when absent) before handing the parsed
     * ChatRoomData and socket id to the listener.
     */
    private val onConnectInfo = Emitter.Listener { args ->
        run {
            //Make sure auth is correct then response
            if (mSocket.id() != null) {
                if (args.isNotEmpty()) {
                    Log.d(TAG, "connection success: ${args[0]}")
                    val data = gson.fromJson(args[0].toString(), ChatRoomData::class.java)
                    this@LSSManager.cannedMessages = data.cannedMessages
                    this@LSSManager.timeIntervalBtwReceiveMsgEvent =
                        data.timeIntervalBtwReceiveMsgEvent ?: 1000
                    this@LSSManager.timeIntervalBtwReceiveIconEvent =
                        data.timeIntervalBtwReceiveIconEvent ?: 1000
                    listener.onConnectionSuccess(connectId = mSocket.id(), data)
                }
            }
        }
    }

    /**
     * The close payload is parsed into ServerCloseConnection and handed over whole, so the
     * listener decides how to react.
     */
    private val onServerCloseConnection = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onServerCloseConnection ${args[0]}")
                val connection = gson.fromJson(args[0].toString(), ServerCloseConnection::class.java)
                listener.onServerCloseConnection(connection)
            }
        }
    }

    /**
     * Room updates replace the stored canned message list as well as being forwarded.
     */
    private val onChatRoomUpdateReceived = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onChatRoomUpdateReceived ${args[0]}")
                val data = gson.fromJson(args[0].toString(), ChatRoomDataUpdate::class.java)
                this@LSSManager.cannedMessages = data.cannedMessages
                listener.onChatRoomInfoUpdated(data)
            }
        }
    }

    /**
     * The payload is parsed into Count and only its value reaches the listener.
     */
    private val onViewerCountReceived = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onViewerCountReceived ${args[0]}")
                val count = gson.fromJson(args[0].toString(), Count::class.java)
                listener.onViewerCountReceived(count.value)
            }
        }
    }

    private val onMessageReceived = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onMessageReceived  ${args[0]}")
                // The TypeToken keeps the List<Message> element type, which Gson would otherwise
                // lose to erasure.
                val listData: MutableList<Message> =object : TypeToken<List<Message>>() {}.type
                    .let { type -> gson.fromJson(args[0].toString(), type) }
                if (listData.isNotEmpty()) {
                    synchronized(tmpSelfMessages) {
                        val selfMsg = mutableListOf<Message>()
                        val others = mutableListOf<Message>()

                        listData.forEach { message ->
                            val foundIdx = tmpSelfMessages.indexOfFirst {
                                it.username == message.username && it.text == message.text && it.iconId == message.iconId
                            }

                            if (foundIdx == -1) {
                                others.add(message)
                            } else {
                                // The remembered copy from receiveSelfMessage is delivered, not
                                // the broadcast one.
                                selfMsg.add(tmpSelfMessages[foundIdx])
                                tmpSelfMessages.removeAt(foundIdx)
                            }
                        }
                        // Both callbacks fire for every non-empty batch, even when one of the two
                        // lists is empty.
                        listener.onSelfMessageReceived(selfMsg)
                        listener.onMessageReceived(others)
                    }

                }
            }
        }
    }

    /**
     * Self echoes are only remembered here and not delivered; they reach the listener when the
     * matching broadcast arrives in onMessageReceived.
     */
    private val onSelfMessageReceived = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onSelfMessageReceived  ${args[0]}")
                val listData: MutableList<Message> =object : TypeToken<List<Message>>() {}.type
                    .let { type -> gson.fromJson(args[0].toString(), type) }

                if (listData.isNotEmpty()) {
                    //push Message to tmpSelfMessage
                    synchronized(tmpSelfMessages) {
                        listData.forEach { message -> tmpSelfMessages.addAndPop(message) }
                    }
                }
            }
        }
    }

    private val onCannedMessageReceived = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onCannedMessageReceived  ${args[0]}")
                val listData: MutableList<CannedMessage> =
                    object : TypeToken<List<CannedMessage>>() {}.type
                        .let { type -> gson.fromJson(args[0].toString(), type) }

                if (listData.isNotEmpty()) {
                    synchronized(tmpSelfCannedMessages) {
                        val others = mutableListOf<CannedMessage>()
                        listData.forEach { message ->
                            val foundIdx = tmpSelfCannedMessages.indexOfFirst {
                                // Same key format as onSelfCannedMessageReceived builds, so the
                                // two sides must stay in step.
                                it == "${message.username}${message.text}${message.iconId ?: ""}"
                            }
                            if (foundIdx == -1) {
                                others.add(message)
                            } else {
                                // A matched broadcast is not delivered, since
                                // onSelfCannedMessageReceived already delivered it; removing the
                                // key lets a later identical message show again.
                                tmpSelfCannedMessages.removeAt(foundIdx)
                            }
                        }
                        listener.onCannedMessageReceived(others)
                    }
                }
            }
        }
    }

    /**
     * Unlike plain self messages, self canned messages go to the listener at once, and their keys
     * are kept only to filter the later broadcast.
     */
    private val onSelfCannedMessageReceived = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onSelfCannedMessageReceived  ${args[0]}")
                val listData: MutableList<CannedMessage> =
                    object : TypeToken<List<CannedMessage>>() {}.type
                        .let { type -> gson.fromJson(args[0].toString(), type) }
                if (listData.isNotEmpty()) {
                    //push Message to tmpSelfCannedMessages
                    synchronized(tmpSelfCannedMessages) {
                        // For example username "u1", text "hello" and a null iconId give the key
                        // "u1hello".
                        listData.forEach { message -> tmpSelfCannedMessages.add("${message.username}${message.text}${message.iconId ?: ""}") }
                        listener.onSelfCannedMessageReceived(listData.toMutableList())
                    }
                }
            }
        }
    }

    private val onIconReceived = Emitter.Listener { args ->
        run {
            if (args.isNotEmpty()) {
                Log.d(TAG, "onIconReceived ${args[0]}")
                val iconJsonArray = object : TypeToken<List<IconData>>() {}.type
                    .let { type -> gson.fromJson<List<IconData>>(args[0].toString(), type) }

                if (iconJsonArray.isNotEmpty()) {
                    // Only the resized, shuffled and timed list reaches the listener, not the raw
                    // counts.
                    val resizeList = resizeAndShuffleIcons(iconJsonArray.toMutableList())
                    listener.onIconReceived(resizeList)
                }

            }
        }
    }


    /**
     * A null message is logged and dropped, but an empty string is still emitted; the server's ack
     * goes to handleSendError.
     */
    override fun sendMessage(msg: String?) {
        if (msg != null) {
            Log.d(TAG, "sendMessage: $msg")
            mSocket.emit("sendMessage", gson.toJson(SendMessage(msg)), Ack { args ->
                handleSendError(
                    args
                )
            })
        } else Log.d(TAG, "sendMessage msg is null")
    }

    /**
     * Null or empty ids are logged and dropped; otherwise the id is wrapped in SendCannedMessage
     * and its ack checked by handleSendError.
     */
    override fun sendCannedMessage(msgId: String?) {
        if (!msgId.isNullOrEmpty()) {
            Log.d(TAG, "sendCannedMessage $msgId")
            mSocket.emit("sendCannedMessage", gson.toJson(SendCannedMessage(msgId)), Ack { args ->
                handleSendError(
                    args
                )
            })
        } else Log.d(TAG, "sendCannedMessage msgId is null")

    }

    /**
     * Only queues the id; the interval timer sends the queue in batches, so the server sees it no
     * earlier than the next tick.
     */
    override fun sendIcon(iconId: String?) {
        if (!iconId.isNullOrEmpty()) {
            Log.d(TAG, "sendIcon $iconId")
            synchronized(pendingIcons) {
                pendingIcons.add(iconId)
            }
        } else Log.d(TAG, "sendIcon iconId is null")
    }


    /**
     * Ticks every timeIntervalBtwSendIconEvent ms and sends only when ids are waiting; the
     * subscription is kept in disposables so closeChatRoomConnection or a failed initialization
     * can stop it.
     */
    private fun startIntervalTimer() {
        val disposable = Observable.interval(timeIntervalBtwSendIconEvent, TimeUnit.MILLISECONDS)
            .doOnNext { if (pendingIcons.isNotEmpty()) sendIconsToServer() }
            .doOnError { error -> listener.onLSSError(LSSError(error.message)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        disposables?.add(disposable)
    }

    /**
     * Collapses repeated ids into one SendIcon each and raises iconCount for every repeat, so [a,
     * b, a] yields entries for a and b with a's iconCount incremented once.
     */
    private fun sendIconsToServer() {
        synchronized(pendingIcons) {
            Log.d(TAG, "sendIconsToServer: $pendingIcons")
            val data = mutableListOf<SendIcon>()
            pendingIcons.forEach { id ->
                if (id != null) {
                    if (!data.any { it.iconId == id }) data.add(SendIcon(id)) else data.forEach {
                        if (it.iconId == id) it.iconCount = it.iconCount.plus(1)
                    }
                }
            }
            val payload = gson.toJson(data)
            mSocket.emit("sendIcon", payload, Ack { args -> handleSendError(args) })
            // The queue is cleared while the lock is still held, so an id added by sendIcon during
            // the emit waits and lands in the next batch instead of being lost.
            pendingIcons.clear()
        }
    }

    /**
     * Emits any event name with a raw string and no acknowledgement handling.
     */
    override fun sendCustomEventForTesting(eventName: String, data: String) {
        mSocket.emit(eventName, data)
    }

    override fun closeChatRoomConnection() {
        Log.d(TAG, "closeChatRoomConnection")
        mSocket.disconnect()
        // off() with no arguments removes every handler registered during initialization, so late
        // events no longer reach the listener.
        mSocket.off()
        //dispose timer
        if (disposables != null && !disposables!!.isDisposed) disposables?.dispose()
    }

    /**
     * maxNoOfIcon is how many icons of iconHeight fit into playerViewHeight, at least 1; for
     * example 400 / 20 gives 20.
     */
    private fun resizeAndShuffleIcons(data: MutableList<IconData>): List<Icon> {
        val maxNoOfIcon = max(1, (playerViewHeight / iconHeight))
        Log.d(
            TAG,
            "playerViewHeight: $playerViewHeight iconHeight: $iconHeight maxNoOfIcon: $maxNoOfIcon"
        )

        val resizeList: MutableList<Icon> = byProportion({ id -> Icon(id) }, data, maxNoOfIcon)
        Log.d(TAG, "resizedList: ${gson.toJson(resizeList)}")

        // The receive interval from connectInfo is the window the batch's start times are spread
        // over.
        return addRandomStartTime(resizeList, timeIntervalBtwReceiveIconEvent, maxNoOfIcon)
    }

    /**
     * Expands each entry into display objects by its count, scaled down when the combined counts
     * exceed maxNoOfObj, and returns them in random order.
     */
    private fun <T : ReceiveData, K : DisplayObject> byProportion(
        createObject: (id: String) -> K,
        data: MutableList<T>,
        maxNoOfObj: Int
    ): MutableList<K> {
        val list = mutableListOf<K>()

        // totalSize stays null when the summed counts are at most maxNoOfObj, which selects the
        // unscaled branch below.
        val totalSize = data.fold(0) { acc, it -> acc + (it.count ?: 0) }.takeIf { it > maxNoOfObj }

        if (totalSize != null) {
            data.forEach {
                // Integer division rounds down and max keeps at least one copy per entry, even for
                // a null or zero count; counts 30 and 10 with a limit of 5 and total 40 give picks
                // of 3 and 1.
                val pick = max(1, (((it.count ?: 0) * maxNoOfObj) / (totalSize)))
                Log.d(
                    TAG,
                    "it.count: ${it.count}\ntotalSize: $totalSize\nmaxNoOfObj: $maxNoOfObj\npick: $pick"
                )
                // An entry with a null id adds nothing, whatever its pick.
                for (i in 1..pick) it.id?.let { id -> list.add(createObject(id)) }
            }
        } else {
            // When the total fits, each entry becomes exactly count objects, and null or
            // non-positive counts add none.
            data.forEach { it ->
                it.count?.takeIf { it > 0 }
                    ?.also { count -> for (i in 1..count) it.id?.let { id -> list.add(createObject(id)) } }
            }
        }
        // Shuffling mixes ids so equal icons are not shown in runs.
        return list.asSequence().shuffled().toList().toMutableList()
    }

    private fun <T : DisplayObject> addRandomStartTime(
        it: MutableList<T>,
        totalTimeInterval: Long,
        maxNoOfObj: Int
    ): MutableList<T> {
        // Splits the window evenly per object; 1000 ms with a limit of 5 gives an offset of 200.
        val offset = totalTimeInterval / (max(1, maxNoOfObj))
        Log.d(
            TAG,
            "totalTimeInterval: $totalTimeInterval maxNoOfObj: $maxNoOfObj"
        )
        var previousDisplayEndTime = Calendar.getInstance().timeInMillis
        it.forEach { obj ->
            try {
                // Start is the running base plus offset plus random jitter within offset/2 either
                // way; with offset 200 the first object starts 100 to 300 ms after now and the
                // second 300 to 500. The when orders the bounds, so the range is never empty,
                // including for a negative offset.
                obj.startTime = total@ previousDisplayEndTime + when {
                    (offset / -2) < (offset / 2) -> {
                        (offset / -2)..(offset / 2)
                    }
                    else -> {
                        (offset / 2)..(offset / -2)
                    }

                }.random() + offset

            } catch (e: Exception) {
                obj.startTime = total@ previousDisplayEndTime + offset
                e.printStackTrace()
            }
            // The base advances by exactly offset regardless of jitter, so jitter never builds up
            // across the list.
            previousDisplayEndTime += offset
        }
        Log.d(TAG, "reducedList with time: ${gson.toJson(it)}")
        return it
    }

    /**
     * An ack whose first element equals the code compared below counts as success; any other
     * non-empty ack is reported as an LSSError built from its first two elements.
     */
    private fun handleSendError(error: Array<out Any?>) {
        if (error.isNotEmpty() && error[0] != "im_00002000") {
            Log.d(TAG, "error[0].toString(): ${error[0]}")
            Log.d(TAG, "error[1].toString(): ${error[1]}")
            listener.onLSSError(LSSError(error[0].toString(), error[1]?.toString()))
        }
    }
}
