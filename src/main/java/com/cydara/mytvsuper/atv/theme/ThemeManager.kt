/*
 * Holds the app-wide current theme in a LiveData, together with at most one activity that applies
 * theme changes. Callers reach the shared object through the companion instance. They seed the
 * theme with init and register an activity through init or setActivity. changeTheme then updates
 * that activity, if one is still tracked, before publishing the new theme to observers.
 */
package com.cydara.mytvsuper.atv.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import timber.log.Timber

class ThemeManager {
    private var activity: BaseFragmentActivity<*>? = null
    private val liveTheme: MutableLiveData<MyAppTheme> = MutableLiveData()
    val currentLiveTheme: MutableLiveData<MyAppTheme>
        get() = liveTheme

    companion object {
        val instance: ThemeManager = ThemeManager()
    }

    val currentTheme: MyAppTheme?
        get() = currentLiveTheme.value

    fun init(activity: BaseFragmentActivity<*>, defaultTheme: MyAppTheme) {
        // The theme is only seeded while empty, so a later init never overwrites a theme that was
        // already chosen.
        if (liveTheme.value == null)
            liveTheme.value = defaultTheme
        track(activity)
    }

    fun init(defaultTheme: MyAppTheme) {
        if (liveTheme.value == null)
            liveTheme.value = defaultTheme
    }

    fun setActivity(activity: BaseFragmentActivity<*>) {
        track(activity)
    }

    private fun track(activity: BaseFragmentActivity<*>) {
        this.activity = activity
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.activity === activity)
                this.activity = null
        })
    }

    fun changeTheme(newTheme: MyAppTheme, save: Boolean = false) {
        val activity = this.activity
        if (activity != null) {
            Timber.d("activity = $activity, save = $save")
            activity.changeTheme(newTheme)
            if (save)
                activity.saveTheme(newTheme)
        }
        // The theme is published even when no activity is tracked, so observers still see the
        // change.
        currentLiveTheme.value = newTheme
    }

}
