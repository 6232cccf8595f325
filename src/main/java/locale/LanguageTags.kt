package locale

import java.util.Locale

/**
 * Splits a stored language tag such as "pt-BR" (or "pt_BR") into language and country; the country
 * is "" when the tag has none.
 */
fun splitLanguageTag(tag: String): Pair<String, String> {
    val parts = tag.split('-', '_', limit = 2)
    return parts[0] to parts.getOrElse(1) { "" }
}

fun toLocale(tag: String): Locale {
    val (language, country) = splitLanguageTag(tag)
    return if (country.isBlank()) Locale(language) else Locale(language, country)
}
