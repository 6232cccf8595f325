package util

import app.di.Language

/**
 * The languages the app offers, in a fixed order. code is the tag handed to the app locale and
 * stored lowercased; insideCode is the form used for resources (language_REGION).
 */
fun supportedLanguages(): List<Language> = listOf(
    Language("\uD83C\uDDEC\uD83C\uDDE7", "English", "English", "en", "en", "GB"),
    Language("\uD83C\uDDF7\uD83C\uDDFA", "Russian", "Русский", "ru", "ru", "RU"),
    Language("\uD83C\uDDEA\uD83C\uDDF8", "Spanish", "Español", "es", "es", "ES"),
    Language("\uD83C\uDDE7\uD83C\uDDF7", "Portuguese", "Português", "pt-BR", "pt_BR", "BR"),
    Language("\uD83C\uDDE9\uD83C\uDDEA", "German", "Deutsch", "de", "de", "DE"),
    Language("\uD83C\uDDEB\uD83C\uDDF7", "French", "Français", "fr", "fr", "FR"),
    Language("\uD83C\uDDF9\uD83C\uDDF7", "Turkish", "Türkçe", "tr", "tr", "TR"),
)
