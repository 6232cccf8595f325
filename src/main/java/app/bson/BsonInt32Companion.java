/*
 * Supplies the shared BsonInt32Serializer instance through serializer(), keeping no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonInt32Serializer;

public final class BsonInt32Companion {

    public final KSerializer serializer() {
        return BsonInt32Serializer.INSTANCE;
    }
}
