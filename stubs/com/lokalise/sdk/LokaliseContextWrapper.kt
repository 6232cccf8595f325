// Stand-in for the Lokalise SDK (com.lokalise.android:sdk): the context wrapper an activity attaches
// so that its strings come through Lokalise; here they are the app's own resources.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

class LokaliseContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context): ContextWrapper = LokaliseContextWrapper(context)
    }
}
