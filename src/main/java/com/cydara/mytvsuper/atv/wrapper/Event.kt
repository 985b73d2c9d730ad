package com.cydara.mytvsuper.atv.wrapper

/**
 * Wraps a LiveData value that is meant to be consumed once (see [EventObserver]).
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content once; every later call returns null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
