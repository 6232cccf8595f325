/*
 * Singleton BSON undefined value. INSTANCE is the only instance created here, bsonType reports
 * UNDEFINED, and serializer hands back BsonUndefinedSerializer through a lazily built holder.
 */
package app.bson;

import lang.Lazy;
import lang.LazyThreadSafetyMode;

import serialization.KSerializer;
import serialization.Serializable;

import serializers.BsonUndefinedSerializer;

import util.ComparisonUtils;

@Serializable(with = BsonUndefinedSerializer.class)
public final class BsonUndefined extends BsonValue {

    public static final BsonUndefined INSTANCE = new BsonUndefined();
    /**
     * Under PUBLICATION, simultaneous first reads may each run the initializer, though every
     * caller ends up with the first value published.
     */
    public static final Lazy serializerLazy = ComparisonUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BsonUndefinedSerializer.INSTANCE);

    @Override
    public final BsonType bsonType() {
        return BsonType.UNDEFINED;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "BsonUndefined()";
    }
}
