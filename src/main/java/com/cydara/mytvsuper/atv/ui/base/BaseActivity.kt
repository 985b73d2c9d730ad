/*
 * Activity base that installs a ViewPumpAppCompatDelegate, so every base context the delegate
 * handles is first wrapped by Restring.wrapContext.
 */
package com.cydara.mytvsuper.atv.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import dev.b3nedikt.restring.Restring

open class BaseActivity : AppCompatActivity() {
    private var appCompatDelegate: AppCompatDelegate? = null

    override fun getDelegate(): AppCompatDelegate {
        // The wrapper is built once on first use and then cached; it wraps the platform delegate
        // from super.getDelegate() rather than replacing it.
        if (appCompatDelegate == null) {
            appCompatDelegate = ViewPumpAppCompatDelegate(
                baseDelegate = super.getDelegate(),
                baseContext = this,
                wrapContext = { base -> Restring.wrapContext(base) }
            )
        }
        return appCompatDelegate!!
    }
}
