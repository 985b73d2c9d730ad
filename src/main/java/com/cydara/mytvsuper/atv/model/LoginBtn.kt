/*
 * Implements VideoDetailsBtn with a read-only label fixed at construction.
 */
package com.cydara.mytvsuper.atv.model

class LoginBtn(
    override val label: String
) : VideoDetailsBtn
