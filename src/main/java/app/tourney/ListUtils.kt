package app.tourney

/**
 * List helpers of the paged lists.
 */
object ListUtils {

    /**
     * The loaded items followed by a newly loaded page (none when the page has no items).
     */
    @JvmStatic
    fun <T> merge(page: List<T>?, items: List<T>): List<T> = items + page.orEmpty()
}
