/*
 * Returns the shared BsonJavaScriptSerializer instance from serializer(), holding no state.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonJavaScriptSerializer;

public final class BsonJavaScriptCompanion {

    public final KSerializer serializer() {
        return BsonJavaScriptSerializer.INSTANCE;
    }
}
