/*
 * Shows the episode info line and, when the remaining time isn't empty and the adapter isn't
 * subscribed, the reminder with that time.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.View

suspend fun updateReminderVisibility(holder: VideoDetailsAdapter.ViewHolder, remainTime: String, videoDetailsAdapter: VideoDetailsAdapter) {
    holder.tvEpisodeInfo.visibility = View.VISIBLE
    // Nothing here hides a reminder shown earlier.
    if(remainTime.isNotEmpty() && !videoDetailsAdapter.isSubscribed){
        holder.reminderContainer.visibility = View.VISIBLE
        holder.reminderDate.text = remainTime
    }
}
