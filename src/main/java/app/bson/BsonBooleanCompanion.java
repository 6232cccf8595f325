/*
 * Hands out the single BsonBooleanSerializer instance as the boolean type's serializer.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonBooleanSerializer;

public final class BsonBooleanCompanion {

    public final KSerializer serializer() {
        return BsonBooleanSerializer.INSTANCE;
    }
}
