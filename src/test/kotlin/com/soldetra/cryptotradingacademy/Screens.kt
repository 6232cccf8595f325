/*
 * png draws an activity's decor view into an ARGB_8888 bitmap and writes it out as a PNG.
 * visibleTexts walks a view tree depth-first, labelling each text with its view class.
 */
package com.soldetra.cryptotradingacademy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/** Shared by the tests and by StartApp: draw a view tree into a PNG, list the texts a person sees. */
object Screens {
    fun png(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // An unmeasured view has width 0, which createBitmap rejects, so a 1080 by 1920 default is
        // used.
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("screenshots/$name.png")   // the tests run in target/
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        // This checks only the view's own visibility, not its parents', and stops at any hidden
        // subtree.
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += "${view.javaClass.simpleName}: ${view.text}"
        // An empty field reports its hint instead; SignedIn.texts still strips the prefix, since
        // ": " follows the "(hint)" label.
        if (view is TextView && view.text.isBlank() && !view.hint.isNullOrBlank()) out += "${view.javaClass.simpleName} (hint): ${view.hint}"
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
        return out
    }
}
