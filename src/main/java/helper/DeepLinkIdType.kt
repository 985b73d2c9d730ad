/*
 * Labels which kind of identifier a player, page or live link carries.
 */
package helper

enum class DeepLinkIdType {
    EPISODE_ID, VIDEO_ID, CLIP_ID, PAGE_ID, CAT_ID, CHANNEL_NUM, NA
}
