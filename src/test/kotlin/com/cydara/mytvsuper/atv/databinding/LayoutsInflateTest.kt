package com.cydara.mytvsuper.atv.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cydara.mytvsuper.atv.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.host.TvHost
import java.io.File

/**
 * Inflates every layout through its binding class (the bindings that are built), in an activity with the app theme.
 * A binding fails the test when its layout misses an id or has a view of another class than the binding expects.
 * Layouts holding a custom view whose class is not built yet are reported and left out.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyBuiltBindingInflatesItsLayout() {
        TvHost.installProviders()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }
            .setup().get()
        val inflater = LayoutInflater.from(activity)
        val pkg = R::class.java.packageName + ".databinding"
        val dir = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .map { File(it.toURI()) }.flatMap { it.listFiles()!!.toList() }
        val bindings = dir.map { it.name }.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.distinct().sorted()
        val failed = mutableListOf<String>()
        val notBuilt = mutableListOf<String>()
        for (name in bindings) {
            try {
                val cls = Class.forName("$pkg.$name")
                // <merge> layouts have only inflate(inflater, parent)
                val binding = (cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }?.invoke(null, inflater)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(activity))) as ViewBinding
                assertTrue(name, binding.root.javaClass.name.isNotEmpty())
            } catch (e: Throwable) {
                val causes = generateSequence(e) { it.cause }.toList()
                if (causes.any { it is ClassNotFoundException || it is NoClassDefFoundError }) notBuilt += name
                else failed += "$name: ${causes.last()}"
            }
        }
        println("inflated ${bindings.size - failed.size - notBuilt.size} of ${bindings.size}; views not built: $notBuilt")
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
        assertTrue(bindings.size >= 100)
    }
}
