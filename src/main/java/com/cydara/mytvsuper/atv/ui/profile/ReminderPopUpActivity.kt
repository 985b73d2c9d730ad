/*
 * Loads the stored reminder start and end times from DataStore in a lifecycle coroutine, then
 * either closes at once or shows the reminder dialog. A reset request from the launching intent,
 * or a general profile, closes the activity without a dialog. Otherwise it waits one second,
 * writes false to the REMINDER_ON flag, and builds the message from both times. Both buttons
 * finish the activity; the stop button also opens LoginActivity with the profile-switch flags.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityReminderPopUpBinding
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Transparent activity showing the parental-control watch reminder dialog with the stored
 * reminder start and end times. The user can keep watching, or stop and switch profile
 * through [LoginActivity].
 */
@AndroidEntryPoint
class ReminderPopUpActivity :
    Hilt_ReminderPopUpActivity<ActivityReminderPopUpBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> ActivityReminderPopUpBinding = ActivityReminderPopUpBinding::inflate

    @Inject
    lateinit var customerDao: CustomerDao
    private var customer: Customer? = null
    /**
     * Set only from the "isResetTime" extra; when true, the coroutine finishes right after reading
     * the times and shows no dialog.
     */
    private var isResetTimer: Boolean = false
    /**
     * Stays empty when nothing is stored, so the message can still be formatted.
     */
    private var startTime: String = ""
    private var endTime: String = ""

    /**
     * Left empty, so theme changes do not restyle this screen.
     */
    override fun syncTheme(appTheme: MyAppTheme) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let{
            // A missing key reads as false.
            isResetTimer = it.getBoolean("isResetTime",false)
        }

        // Makes the window transparent so the screen underneath stays visible around the dialog.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lifecycleScope.launch {
            // first() takes the current stored value and stops collecting; a null value becomes
            // "".
            startTime = DataStoreManager(this@ReminderPopUpActivity).getFromDataStore(
                DataStoreManager.REMINDER_START_TIME).first() ?: ""
            endTime = DataStoreManager(this@ReminderPopUpActivity).getFromDataStore(DataStoreManager.REMINDER_END_TIME).first() ?: ""
            // The times are read even on a reset, but this path returns before the closing log
            // line.
            if(isResetTimer){
                finish()
                return@launch
            }
            customer = customerDao.getCustomerInOneShot()
            // A null customer does not compare equal to true, so it takes the dialog branch.
            if(customer?.isGeneralProfile()==true){
                finish()
            } else {
                delay(1000)
                Timber.d("[parental control] Alarm Start")
                // Runs before the dialog is shown, so REMINDER_ON is already false whichever
                // button is pressed.
                DataStoreManager(this@ReminderPopUpActivity).saveToDataStore(
                    DataStoreManager.REMINDER_ON,false)
                // The start and end times fill the format's placeholders in that order, on a
                // second line after the title text.
                val message = getString(R.string.watch_reminder)+"\n"+String.format(getString(R.string.reminder_pop_up_message),startTime,endTime)
                showTwoBtnDialog(
                    message,
                    getString(R.string.reminder_continue_watching),
                    getString(R.string.reminder_stop_watching),{
                        finish()
                    },{
                        // The activity finishes first, and the intent is still started from this
                        // activity's context.
                        finish()
                        val intent = Intent(this@ReminderPopUpActivity, LoginActivity::class.java)
                        intent.putExtra("isFocusSwitchProfile",true)
                        intent.putExtra("isFromParentalPopUp",true)
                        startActivity(intent)
                    })
            }
            // Logged after both the general-profile branch and the dialog branch, but not after a
            // reset.
            Timber.d("startTime is : $startTime, endTime is :$endTime")
        }
    }
}
