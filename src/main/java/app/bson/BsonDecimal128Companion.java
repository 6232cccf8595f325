/*
 * serializer() gives back the shared BsonDecimal128Serializer instance, holding no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonDecimal128Serializer;

public final class BsonDecimal128Companion {

    public final KSerializer serializer() {
        return BsonDecimal128Serializer.INSTANCE;
    }
}
