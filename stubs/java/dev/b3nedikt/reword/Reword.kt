// Stand-in for Reword (dev.b3nedikt.reword, not served): walks a view tree and sets again the text and
// hint of every view that took them from string resources, reading the strings through the view's
// context (which Restring wraps).
package dev.b3nedikt.reword

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object Reword {
    fun reword(view: View?) {
        (view as? TextView)?.let { textView ->
            RewordInterceptor.resourceIds[textView]?.let { (text, hint) ->
                if (text != 0) textView.text = textView.context.resources.getText(text)
                if (hint != 0) textView.hint = textView.context.resources.getText(hint)
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) reword(view.getChildAt(i))
        }
    }
}
