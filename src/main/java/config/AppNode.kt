/*
 * Serializable record of a bundle, version and app id, all strings.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
public data class AppNode(
  public final val bundle: String,
  public final val ver: String,
  public final val appId: String,
)
