/*
 * Serializable channel-list response; "channels" has no default, so decoding fails when it is
 * missing.
 */
package model.channel.channel_list

import kotlinx.serialization.Serializable

@Serializable
data class ResponseChannel (
    val channels:List<Channel>
)
