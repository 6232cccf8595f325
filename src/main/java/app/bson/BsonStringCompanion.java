/*
 * serializer() returns the one BsonStringSerializer instance; no state is held.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonStringSerializer;

public final class BsonStringCompanion {

    public final KSerializer serializer() {
        return BsonStringSerializer.INSTANCE;
    }
}
