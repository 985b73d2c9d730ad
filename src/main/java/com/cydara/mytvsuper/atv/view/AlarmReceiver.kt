package com.cydara.mytvsuper.atv.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import timber.log.Timber

/**
 * Fires at the start of the parental-control watch window: brings up the shell, which opens the
 * reminder pop-up when it sees [EXTRA_SHOW_REMINDER_POP_UP].
 */
class AlarmReceiver : BroadcastReceiver() {
    companion object {
        const val EXTRA_SHOW_REMINDER_POP_UP = "showReminderPopUp"
    }

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("[parental control] Reminder alarm")
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_SHOW_REMINDER_POP_UP, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
