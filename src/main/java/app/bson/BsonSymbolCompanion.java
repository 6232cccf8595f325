/*
 * Supplies the shared BsonSymbolSerializer instance from serializer(), with no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonSymbolSerializer;

public final class BsonSymbolCompanion {

    public final KSerializer serializer() {
        return BsonSymbolSerializer.INSTANCE;
    }
}
