/*
 * Returns AppNodeSerializer typed as the KSerializer for AppNode values.
 */
package config

import kotlinx.serialization.KSerializer

public object AppNodeCompanion {
  public fun serializer(): KSerializer<AppNode> = AppNodeSerializer
}
