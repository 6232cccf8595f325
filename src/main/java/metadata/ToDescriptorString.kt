/*
 * Wraps names longer than one character as L, name and a semicolon; single characters, e.g. I,
 * stay as they are.
 */
package metadata

object ToDescriptorString : Function1<String, String> {
    override operator fun invoke(name: String): String {
        return if (name.length > 1) "L$name;" else name
    }
}
