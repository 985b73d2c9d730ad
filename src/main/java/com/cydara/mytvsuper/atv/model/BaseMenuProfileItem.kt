/*
 * Empty marker interface; implementers share a type but no members.
 */
package com.cydara.mytvsuper.atv.model

interface BaseMenuProfileItem {}
