/*
 * Lets Kotlin call Utils2.requireStringExtra on a nullable Intent.
 */
package app.intent

import android.content.Intent
import app.storage.Utils2

fun Intent?.requireStringExtra(key: String): String = Utils2.requireStringExtra(this, key)
