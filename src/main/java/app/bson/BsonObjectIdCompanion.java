/*
 * serializer() returns the shared BsonObjectIdSerializer instance, keeping no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonObjectIdSerializer;

public final class BsonObjectIdCompanion {

    public final KSerializer serializer() {
        return BsonObjectIdSerializer.INSTANCE;
    }
}
