/*
 * Root of the BSON value types: each subclass names its BsonType, and checkType throws
 * BsonInvalidOperationException when that type differs from the expected one.
 */
package app.bson;

import org.mongodb.kbson.BsonInvalidOperationException;

import serialization.Serializable;

import serializers.BsonValueSerializer;

@Serializable(with = BsonValueSerializer.class)
public abstract class BsonValue {

    public static final BsonValueCompanion Companion = new BsonValueCompanion();

    public abstract BsonType bsonType();

    public final void checkType(BsonType expectedType) {
        if (bsonType() != expectedType) {
            // The message names both the expected type and the actual type.
            throw new BsonInvalidOperationException("Value expected to be of type " + expectedType + " is of unexpected type " + bsonType(), 2);
        }
    }
}
