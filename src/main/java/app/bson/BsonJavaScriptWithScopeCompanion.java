/*
 * serializer() returns the single BsonJavaScriptWithScopeSerializer instance; no other state is
 * kept.
 */
package app.bson;

import serialization.KSerializer;

import serializers.BsonJavaScriptWithScopeSerializer;

public final class BsonJavaScriptWithScopeCompanion {

    public final KSerializer serializer() {
        return BsonJavaScriptWithScopeSerializer.INSTANCE;
    }
}
