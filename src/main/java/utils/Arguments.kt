package utils

import android.os.Bundle

/**
 * The argument stored under key, or null when there are no arguments or no such key.
 */
@Suppress("DEPRECATION")
fun readArgument(arguments: Bundle?, key: String): Any? = arguments?.get(key)

/**
 * The string argument stored under key, or null when it is absent.
 */
fun readString(arguments: Bundle?, key: String): String? = arguments?.getString(key)
