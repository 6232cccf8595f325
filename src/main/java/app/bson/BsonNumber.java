/*
 * Abstract numeric base that only null-checks the given number and stores nothing.
 */
package app.bson;

import runtime.Intrinsics;

public abstract class BsonNumber extends BsonValue {

    public BsonNumber(Number value) {
        Intrinsics.checkNotNullParameter(value, "number");
    }
}
