/*
 * Returns the landscape poster of the first channel whose network code equals the given one, or
 * null if either argument is null or nothing matches.
 */
package helper

import model.channel.channel_list.Channel

class ChannelHelper {
    companion object {
        @JvmStatic
        fun mapImageUrl(channelList: List<Channel>?, networkCode: String?): String? {
            networkCode ?: return null
            channelList ?: return null
            channelList.forEach {
                if (it.networkCode == networkCode) {
                    return it.landscapePoster
                }
            }
            return null
        }
    }
}
