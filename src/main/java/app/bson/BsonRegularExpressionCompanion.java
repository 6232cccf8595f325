/*
 * Hands out the single BsonRegularExpressionSerializer instance through serializer(), holding no
 * state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonRegularExpressionSerializer;

public final class BsonRegularExpressionCompanion {

    public final KSerializer serializer() {
        return BsonRegularExpressionSerializer.INSTANCE;
    }
}
