/*
 * When invoked, returns the ConfigService instance from the ServiceLocator obtained for the held
 * context.
 */
package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.ServiceLocator
import config.ConfigService

class b_2(private val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        return ServiceLocator.getInstance(context).getService(ConfigService::class.java)
    }
}
