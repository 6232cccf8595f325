/*
 * Singleton BSON null value. INSTANCE is the one shared object, bsonType gives NULL, and
 * serializer returns BsonNullSerializer from a lazily initialized holder.
 */
package app.bson;

import lang.Lazy;
import lang.LazyThreadSafetyMode;

import serialization.KSerializer;
import serialization.Serializable;

import serializers.BsonNullSerializer;

import util.ComparisonUtils;

@Serializable(with = BsonNullSerializer.class)
public final class BsonNull extends BsonValue {

    public static final BsonNull INSTANCE = new BsonNull();
    /**
     * PUBLICATION allows concurrent first reads to run the initializer more than once, yet all
     * callers get the first published result.
     */
    public static final Lazy serializerLazy = ComparisonUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BsonNullSerializer.INSTANCE);

    @Override
    public final BsonType bsonType() {
        return BsonType.NULL;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "BsonNull()";
    }
}
