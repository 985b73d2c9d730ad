/*
 * A button type whose one required member is a read-only text label.
 */
package com.cydara.mytvsuper.atv.model

interface VideoDetailsBtn {
    val label: String
}
