/*
 * A Context-to-Gone function object; each invoke creates a new Gone.
 */
package com.cydara.gone

import android.content.Context

object GoneConstructorReference : (Context) -> Gone
{
    override fun invoke(context: Context): Gone = Gone(context)
}
