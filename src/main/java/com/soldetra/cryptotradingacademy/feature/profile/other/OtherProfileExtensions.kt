package com.soldetra.cryptotradingacademy.feature.profile.other

import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.soldetra.cryptotradingacademy.models.OtherProfile
import com.soldetra.cryptotradingacademy.models.ShopProductTag

/**
 * Shows text that carries simple HTML markup (e.g. a coloured amount).
 */
fun TextView.setHtmlText(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * The user's name as the toolbar shows it.
 */
val OtherProfile.name: String get() = userName

/**
 * The tag the user's items are grouped by (its name).
 */
val ShopProductTag.code: String get() = name
