package otherprofile

import kotlin.jvm.internal.Lambda

// Accepts three strings and does nothing with them.
object IgnoreStrings3 : Lambda<Unit>(3), Function3<String, String, String, Unit> {
    /**
     * The body is empty, so calling this never changes any state.
     */
    override fun invoke(p0: String, p1: String, p2: String) {
    }
}
