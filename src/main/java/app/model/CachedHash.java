/*
 * Gives each variant of the model a hash built from its wrapped value's own hash plus a fixed
 * offset for that variant. The result is memoized in a nullable field, so later calls skip the
 * type tests.
 */
package app.model;

import app.json.JsonModel;

import kotlin.NoWhenBranchMatchedException;

public abstract class CachedHash implements JsonModel {
    public static final Descriptor DEFAULT = new Descriptor(3, 0);
    /**
     * Null until hash() first returns. After that it holds the returned result.
     */
    public Integer hashCache;

    // Computed once per instance from the wrapped value and the variant's offset.
    public final int hash() {
        Integer intObj = hashCache;
        if (intObj != null) {
            return intObj.intValue();
        }
        int result;
        // Offsets step by 31 per variant. An AlphaVariant whose value hashes to 5 gives 36, and a
        // BetaVariant with the same value gives 67.
        if (this instanceof AlphaVariant) {
            result = 31 + ((AlphaVariant) this).value.hash();
        } else if (this instanceof BetaVariant) {
            result = 62 + ((BetaVariant) this).value.hash();
        } else if (this instanceof GammaVariant) {
            result = 93 + ((GammaVariant) this).value.hash();
        } else if (this instanceof DeltaVariant) {
            result = 124 + ((DeltaVariant) this).value.hash();
        } else if (this instanceof EpsilonVariant) {
            result = 155 + ((EpsilonVariant) this).value.hash();
        } else if (this instanceof ZetaVariant) {
            result = 186 + ((ZetaVariant) this).value.hash();
        } else if (this instanceof EtaVariant) {
            result = 217 + ((EtaVariant) this).value.hash();
        } else if (this instanceof ThetaVariant) {
            result = 248 + ((ThetaVariant) this).value.hash();
        } else {
            // Any subclass not listed here throws, and nothing is cached.
            throw new NoWhenBranchMatchedException();
        }
        this.hashCache = result;
        return result;
    }
}
