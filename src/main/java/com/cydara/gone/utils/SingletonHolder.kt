/*
 * Lazily builds one instance with double-checked locking, so the argument is used only on the
 * first successful call and later arguments are ignored.
 */
package com.cydara.gone.utils

open class SingletonHolder<out T, in A>(
    private var creator: ((A) -> T)?
) {
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        return instance
            ?: synchronized(this) {
            instance
                ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }
    }
}
