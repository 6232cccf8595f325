/*
 * Hands out the shared BsonDocumentSerializer instance for documents, with no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonDocumentSerializer;

public final class BsonDocumentCompanion2 {

    public final KSerializer serializer() {
        return BsonDocumentSerializer.INSTANCE;
    }
}
