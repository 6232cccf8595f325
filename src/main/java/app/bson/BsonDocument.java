/*
 * A mutable map from String keys to BsonValue entries, kept in insertion order by a LinkedHashMap
 * to which every Map method delegates. Lookups, removals and contains checks given a non-String
 * key or non-BsonValue value return null or false instead of failing. put requires a non-null
 * String key and BsonValue value. Equality compares entry sets, and only against other
 * BsonDocument instances, while the hash is that of the underlying map.
 */
package app.bson;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import markers.KMutableMap;

import runtime.Intrinsics;

import serialization.Serializable;

import serializers.BsonDocumentSerializer;

@Serializable(with = BsonDocumentSerializer.class)
public final class BsonDocument extends BsonValue implements Map, KMutableMap {

    public static final BsonDocumentCompanion2 Companion = new BsonDocumentCompanion2();
    /**
     * Backing store whose insertion order is the iteration order of keySet, values and entrySet;
     * these are the map's live views, returned directly.
     */
    public final LinkedHashMap _values = new LinkedHashMap();

    public BsonDocument() {
    }

    @Override
    public final BsonType bsonType() {
        return BsonType.DOCUMENT;
    }

    @Override
    public final void clear() {
        _values.clear();
    }

    @Override
    public final Set<String> keySet() {
        Set<String> value = _values.keySet();
        Intrinsics.checkNotNullExpressionValue(value, "_values.keys");
        return value;
    }

    @Override
    public final Object put(Object key, Object value) {
        // The casts throw ClassCastException for a non-String key or non-BsonValue value; the
        // previous value for the key, or null, is returned.
        String stringKey = (String) key;
        BsonValue bsonValue = (BsonValue) value;
        Intrinsics.checkNotNullParameter(stringKey, "key");
        Intrinsics.checkNotNullParameter(bsonValue, "value");
        return (BsonValue) _values.put(stringKey, bsonValue);
    }

    @Override
    public final Object remove(Object key) {
        // A non-String key can never be stored, so it returns null without touching the map.
        if (!(key instanceof String)) {
            return null;
        }
        String stringKey = (String) key;
        Intrinsics.checkNotNullParameter(stringKey, "key");
        return (BsonValue) _values.remove(stringKey);
    }

    @Override
    public final Set<Map.Entry<String, BsonValue>> entrySet() {
        Set<Map.Entry<String, BsonValue>> value = _values.entrySet();
        Intrinsics.checkNotNullExpressionValue(value, "_values.entries");
        return value;
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        String stringKey = (String) key;
        Intrinsics.checkNotNullParameter(stringKey, "key");
        return (BsonValue) _values.get(stringKey);
    }

    @Override
    public final int size() {
        return _values.size();
    }

    @Override
    public final Collection<BsonValue> values() {
        Collection<BsonValue> value = _values.values();
        Intrinsics.checkNotNullExpressionValue(value, "_values.values");
        return value;
    }

    @Override
    public final void putAll(Map from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // Entries are copied without the per-entry casts that put applies, so the source map's
        // keys and values go in as they are.
        _values.putAll(from);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof BsonValue)) {
            return false;
        }
        BsonValue bsonValue = (BsonValue) value;
        Intrinsics.checkNotNullParameter(bsonValue, "value");
        return _values.containsValue(bsonValue);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        String stringKey = (String) key;
        Intrinsics.checkNotNullParameter(stringKey, "key");
        return _values.containsKey(stringKey);
    }

    @Override
    public final boolean isEmpty() {
        return _values.isEmpty();
    }

    @Override
    public final int hashCode() {
        return _values.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // Entry-set equality ignores insertion order, so documents holding a then b, or b then a,
        // with equal values are equal; a plain Map with the same entries is not.
        return this == other || ((other instanceof BsonDocument) && Intrinsics.areEqual(entrySet(), ((BsonDocument) other).entrySet()));
    }

    @Override
    public final String toString() {
        return "BsonDocument(" + _values + ")";
    }
}
