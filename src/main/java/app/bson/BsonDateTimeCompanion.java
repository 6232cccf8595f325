/*
 * serializer() returns the shared BsonDateTimeSerializer instance; no state is held.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonDateTimeSerializer;

public final class BsonDateTimeCompanion {

    public final KSerializer serializer() {
        return BsonDateTimeSerializer.INSTANCE;
    }
}
