/*
 * serializer() returns the single BsonArraySerializer instance; nothing else is held.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonArraySerializer;

public final class BsonDocumentCompanion {

    public final KSerializer serializer() {
        return BsonArraySerializer.INSTANCE;
    }
}
