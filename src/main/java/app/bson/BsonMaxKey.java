/*
 * Singleton BSON max-key value: INSTANCE is the one shared object, bsonType reports MAX_KEY, and
 * serializer returns BsonMaxKeySerializer through a lazily created holder.
 */
package app.bson;

import lang.Lazy;
import lang.LazyThreadSafetyMode;

import serialization.KSerializer;
import serialization.Serializable;

import serializers.BsonMaxKeySerializer;

import util.ComparisonUtils;

@Serializable(with = BsonMaxKeySerializer.class)
public final class BsonMaxKey extends BsonValue {

    public static final BsonMaxKey INSTANCE = new BsonMaxKey();
    /**
     * In PUBLICATION mode, concurrent first reads may each run the initializer, but all see the
     * first value published.
     */
    public static final Lazy serializerLazy = ComparisonUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BsonMaxKeySerializer.INSTANCE);

    @Override
    public final BsonType bsonType() {
        return BsonType.MAX_KEY;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "BsonMaxKey()";
    }
}
