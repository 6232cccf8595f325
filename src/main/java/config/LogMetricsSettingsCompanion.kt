/*
 * Returns LogMetricsSettingsSerializer typed as the KSerializer for LogMetricsSettings values.
 */
package config

import kotlinx.serialization.KSerializer

public object LogMetricsSettingsCompanion {
  public fun serializer(): KSerializer<LogMetricsSettings> = LogMetricsSettingsSerializer
}
