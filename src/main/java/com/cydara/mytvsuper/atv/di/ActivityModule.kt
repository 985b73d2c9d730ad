/*
 * Dagger module that exposes the current Activity as each callback interface that menu, content
 * and episode screens inject. It also supplies the saved language string. Every callback provider
 * casts the same activity, so the hosting activity must implement every interface that is actually
 * requested. Otherwise injection fails at runtime.
 */
package com.cydara.mytvsuper.atv.di

import android.app.Activity
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener
import com.cydara.mytvsuper.atv.listener.OnNextOrPreviousEpisodeListener
import com.cydara.mytvsuper.atv.listener.SideMenuCallback
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.ui.home.CategorySubMenuFragment
import com.cydara.mytvsuper.atv.ui.home.ChannelSubMenuFragment
import com.cydara.mytvsuper.atv.ui.home.ProfileSubMenuFragment
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@Module
object ActivityModule {
    /**
     * The cast is not checked at compile time. If the activity lacks the interface, a
     * ClassCastException is thrown when this binding is first requested, not at build time.
     */
    @Provides
    fun provideSideMenuCallback(activity: Activity):SideMenuCallback {
        return activity as SideMenuCallback
    }

    @Provides
    fun provideContentFragmentListener(activity: Activity):ContentCallback {
        return activity as ContentCallback
    }

    @Provides
    fun provideSubMenuCallback(activity: Activity):SubMenuCallback {
        return activity as SubMenuCallback
    }

    @Provides
    fun provideCategorySubMenuCallback(activity: Activity):CategorySubMenuFragment.CategorySubMenuCallback {
        return activity as CategorySubMenuFragment.CategorySubMenuCallback
    }

    @Provides
    fun provideChannelSubMenuCallback(activity: Activity):ChannelSubMenuFragment.ChannelSubMenuCallback {
        return activity as ChannelSubMenuFragment.ChannelSubMenuCallback
    }

    @Provides
    fun provideSettingSubMenuCallback(activity: Activity):SettingSubMenuFragment.SettingSubMenuCallback {
        return activity as SettingSubMenuFragment.SettingSubMenuCallback
    }

    @Provides
    fun provideProfileSubMenuCallback(activity: Activity):ProfileSubMenuFragment.ProfileSubMenuCallback {
        return activity as ProfileSubMenuFragment.ProfileSubMenuCallback
    }

    @Provides
    fun provideOnEpisodeClickListener(activity: Activity):OnEpisodeClickListener {
        return activity as OnEpisodeClickListener
    }

    @Provides
    fun provideOnNextOrPreviousEpisodeListener(activity: Activity):OnNextOrPreviousEpisodeListener {
        return activity as OnNextOrPreviousEpisodeListener
    }

    /**
     * Binds an unqualified String. Any other unqualified String binding in the same component
     * would clash with it.
     */
    @Provides
    fun provideLanguage(activity: Activity): String {
        // A fresh DataStoreManager is built from the activity on each call. runBlocking blocks the
        // injecting thread until first() takes one value from the flow, and a null stored value
        // falls back to Language.CHINESE.value.
        return runBlocking {
            DataStoreManager(activity).getFromDataStore(DataStoreManager.LANGUAGE).first()
        } ?: Language.CHINESE.value
    }
}
