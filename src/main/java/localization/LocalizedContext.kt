package localization

import android.content.Context
import android.content.res.Configuration
import locale.toLocale

/**
 * The context with its configuration set to the stored app language, so the screen's resources
 * come in that language; the context itself when no language is stored.
 */
fun localizedContext(context: Context, language: String?): Context {
    if (language.isNullOrBlank()) {
        return context
    }
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(toLocale(language))
    return context.createConfigurationContext(configuration)
}
