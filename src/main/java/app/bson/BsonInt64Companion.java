/*
 * serializer() gives back the one BsonInt64Serializer instance, holding no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonInt64Serializer;

public final class BsonInt64Companion {

    public final KSerializer serializer() {
        return BsonInt64Serializer.INSTANCE;
    }
}
