/*
 * Singleton BSON min-key value. INSTANCE is the shared object, bsonType answers MIN_KEY, and
 * serializer yields BsonMinKeySerializer through a lazy holder.
 */
package app.bson;

import lang.Lazy;
import lang.LazyThreadSafetyMode;

import serialization.KSerializer;
import serialization.Serializable;

import serializers.BsonMinKeySerializer;

import util.ComparisonUtils;

@Serializable(with = BsonMinKeySerializer.class)
public final class BsonMinKey extends BsonValue {

    public static final BsonMinKey INSTANCE = new BsonMinKey();
    /**
     * With PUBLICATION, racing first reads may each run the initializer; every reader receives
     * whichever value was published first.
     */
    public static final Lazy serializerLazy = ComparisonUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BsonMinKeySerializer.INSTANCE);

    @Override
    public final BsonType bsonType() {
        return BsonType.MIN_KEY;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "BsonMinKey()";
    }
}
