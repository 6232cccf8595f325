package app.analytics

/**
 * Base of the screens' and rows' companion objects (one class for all of them); kind tells which
 * companion it is.
 */
open class ActivityCompanion(@JvmField val kind: Int, marker: Int)
