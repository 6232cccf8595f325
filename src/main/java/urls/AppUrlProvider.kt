package urls

import app.coroutine.ServerUrl

/**
 * Addresses of the app's server-side images (coin icons, tier pictures), on the content host
 * (through the server URL setting).
 */
class AppUrlProvider {

    private val imagesUrl: String get() = ServerUrl.resolve(IMAGES_URL)

    /**
     * The icon of the coin with this code, e.g. "BTC".
     */
    fun urlFor(coinCode: String): String = imagesUrl + "coins/" + coinCode.lowercase() + ".png"

    /**
     * An image the server names by its path.
     */
    fun imageUrl(path: String): String = imagesUrl + path.removePrefix("/")

    companion object {
        const val IMAGES_URL = "https://service.example/images/"
    }
}
