/*
 * serializer() returns the shared BsonValueSerializer instance, holding no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonValueSerializer;

public final class BsonValueCompanion {

    public final KSerializer serializer() {
        return BsonValueSerializer.INSTANCE;
    }
}
