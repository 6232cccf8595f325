/*
 * Returns Serializer1 as a star-projected KSerializer, so callers see no value type.
 */
package config

import kotlinx.serialization.KSerializer

public object SerializerCompanion1 {
  public fun serializer(): KSerializer<*> = Serializer1
}
