/*
 * serializer() gives back the single BsonTimestampSerializer instance, holding no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonTimestampSerializer;

public final class BsonTimestampCompanion {

    public final KSerializer serializer() {
        return BsonTimestampSerializer.INSTANCE;
    }
}
