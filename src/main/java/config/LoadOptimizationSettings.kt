/*
 * Serializable setting that holds one flag, enabled, for load optimization.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
public data class LoadOptimizationSettings(public final val enabled: Boolean)
