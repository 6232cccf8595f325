package app.orderedit

/**
 * A builder starting with this text and [separator], for the video bonus button's
 * "<bonus> <countdown>" label.
 */
fun String.joinWith(separator: String): StringBuilder = StringBuilder(this).append(separator)
