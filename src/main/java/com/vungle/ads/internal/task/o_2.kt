/*
 * When invoked, returns the service registered under a_2 from the ServiceLocator obtained for the
 * held context.
 */
package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.ServiceLocator
import com.vungle.ads.internal.executor.a_2

class o_2(private val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        return ServiceLocator.getInstance(context).getService(a_2::class.java)
    }
}
