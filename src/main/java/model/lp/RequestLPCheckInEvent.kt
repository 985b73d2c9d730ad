package model.lp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * LP打点数据格式
 */
@Serializable
data class RequestLPCheckInEvent(
    // 应用Id
    @SerialName("app_id")
    val appId: Int = 0,
    @SerialName("boss_id")
    val bossId: String = "",
    // 事件完成时间
    @SerialName("complete_time")
    val completeTime: Long? = null,
    // 事件名称
    val event: String = "",
    // 发送事件的时间戳
    @SerialName("request_time")
    val requestTime: Long = 0L,
    // 平台
    val platform: String = "",
    // 扩展字段
    var extra: String? = null,
    // 节目ID
    @SerialName("programme_id")
    var programmeId: String? = null,
    // 剧集ID
    @SerialName("episode_id")
    var episodeId: String? = null,
    // 主分类
    @SerialName("main_cat")
    var mainCat: String? = null,
    // 分类
    var category: String? = null,
    // 视频类型
    @SerialName("video_type")
    var videoType: String? = null,
    // 频道编号
    @SerialName("channel_no")
    var channelNo: String? = null,
    // 签名值
    var sign: String? = null
)
