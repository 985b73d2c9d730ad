/*
 * Pairs each status constant with the lowercase string held in value.
 */
package com.cydara.mytvsuper.atv.helper

enum class Status(val value : String) {
    PENDING("pending"),
    CHECK_PENDING("check_pending"),
    CHECK_ALIVE("check_alive"),
    ALIVE("alive"),
    WATCHING("watching"),
    DEAD("dead"),
}
