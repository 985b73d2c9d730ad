/*
 * Single callback raised when a key is pressed down.
 */
package com.cydara.mytvsuper.atv.listener

interface DpadListener {
    fun keyDown()
}
