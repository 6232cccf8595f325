/*
 * serializer() returns the single BsonDoubleSerializer instance; this holds no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonDoubleSerializer;

public final class BsonDoubleCompanion {

    public final KSerializer serializer() {
        return BsonDoubleSerializer.INSTANCE;
    }
}
