// Stand-in for Restring (dev.b3nedikt.restring, not served): keeps string maps per locale and wraps a
// Context so that getString/getText answer from the map of the current locale, else from the app's own
// strings for that locale. Until the app chooses a locale, Restring follows the default locale (which the app
// sets from its language setting when each activity starts).
package dev.b3nedikt.restring

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

object Restring {
    private val strings = mutableMapOf<Locale, MutableMap<String, CharSequence>>()
    private var appContext: Context? = null

    private var chosen: Locale? = null

    var locale: Locale
        get() = chosen ?: Locale.getDefault()
        @JvmName("changeLocale") set(value) { chosen = value }

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun setLocale(locale: Locale) {
        this.locale = locale
    }

    fun putStrings(locale: Locale, strings: Map<String, CharSequence>) {
        this.strings.getOrPut(locale) { mutableMapOf() }.putAll(strings)
    }

    fun wrapContext(context: Context): Context = RestringContext(context)

    private class RestringContext(base: Context) : ContextWrapper(base) {
        private var wrapped: Resources? = null

        override fun getResources(): Resources {
            val base = super.getResources()
            return wrapped ?: RestringResources(base, this).also { wrapped = it }
        }
    }

    // Shares the app's resource tables and class loader (framework drawables are inflated through it).
    private class RestringResources(private val base: Resources, private val context: Context) :
        Resources(base.classLoader) {
        init {
            impl = base.impl
        }

        override fun getText(id: Int): CharSequence {
            val name = runCatching { base.getResourceEntryName(id) }.getOrNull()
            strings[locale]?.get(name)?.let { return it }
            return localized().getText(id)
        }

        override fun getString(id: Int): String = getText(id).toString()

        override fun getString(id: Int, vararg formatArgs: Any?): String =
            String.format(locale, getString(id), *formatArgs)

        /** The app's own resources for [locale]. */
        private fun localized(): Resources {
            val locale = Restring.locale
            if (base.configuration.locales[0] == locale) return base
            val config = Configuration(base.configuration).apply { setLocale(locale) }
            return context.baseContextOrSelf().createConfigurationContext(config).resources
        }

        private fun Context.baseContextOrSelf(): Context = (this as? ContextWrapper)?.baseContext ?: this
    }
}
