package app.coin

import android.os.Bundle
import android.os.Parcelable
import app.coroutine.ServerUrl
import java.util.Locale

object RtlUtils {

    /**
     * The parcelable argument stored under [key]; a missing one throws.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun <T : Parcelable> getArgument(arguments: Bundle?, key: String): T =
        checkNotNull(arguments?.getParcelable<T>(key)) { "Required value was null." }

    /**
     * Icon of a coin by its code ("BTC"), from the API host (app.server.url when set).
     */
    @JvmStatic
    fun getCoinIconUrl(coinCode: String): String =
        ServerUrl.resolve("https://api.service.example/icons/" + coinCode.lowercase(Locale.ROOT) + ".png")

    @JvmStatic
    fun toRtl(coinCode: String): String = getCoinIconUrl(coinCode)
}
