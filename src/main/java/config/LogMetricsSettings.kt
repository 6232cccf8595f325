/*
 * Serializable settings with an integer error log level and a metrics flag.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
public data class LogMetricsSettings(public final val errorLogLevel: Int, public final val metricsEnabled: Boolean)
