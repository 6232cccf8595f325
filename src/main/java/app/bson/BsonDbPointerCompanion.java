/*
 * Supplies the one BsonDbPointerSerializer instance through serializer(), keeping no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonDbPointerSerializer;

public final class BsonDbPointerCompanion {

    public final KSerializer serializer() {
        return BsonDbPointerSerializer.INSTANCE;
    }
}
