/*
 * Empty open class with no state or members, which others may extend.
 */
package com.cydara.mytvsuper.atv.model

open class ProfileCell
