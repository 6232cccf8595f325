package app.tips

import com.takusemba.spotlight.Target
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The deal dialog's tutorial tips: show() hands out the registered tips one after the other and
 * completes after the last; isShown() tells whether a tutorial is running.
 */
class TipManager {

    private val tips = mutableListOf<Target>()
    private var shown = false

    fun add(tip: Target) {
        tips += tip
    }

    fun show(): Flow<Target> = flow {
        shown = true
        try {
            tips.forEach { emit(it) }
        } finally {
            shown = false
        }
    }

    fun isShown(): Boolean = shown
}
