/*
 * Immutable value holding one language's display names, flag and codes, with equality over all six
 * fields, a matching hashCode and a readable toString.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public final CharSequence flagEmoji;
    public final String internationalName;
    public final String localName;
    public final String code;
    public final String insideCode;
    public final String countryCode;

    /**
     * Stores the arguments as given with no null checks. hashCode calls hashCode on every field,
     * so it needs all six to be non-null, while equals compares through Intrinsics.areEqual.
     */
    public Language(String flagEmoji, String internationalName, String localName, String code, String insideCode, String countryCode) {
        this.flagEmoji = flagEmoji;
        this.internationalName = internationalName;
        this.localName = localName;
        this.code = code;
        this.insideCode = insideCode;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; after it, any object that isn't a Language, null included, is
        // unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Language)) {
            return false;
        }
        Language language = (Language) other;
        return Intrinsics.areEqual(this.flagEmoji, language.flagEmoji) && Intrinsics.areEqual(this.internationalName, language.internationalName) && Intrinsics.areEqual(this.localName, language.localName) && Intrinsics.areEqual(this.code, language.code) && Intrinsics.areEqual(this.insideCode, language.insideCode) && Intrinsics.areEqual(this.countryCode, language.countryCode);
    }

    @Override
    public final int hashCode() {
        // Same as starting from flagEmoji's hash and, for each later field in declaration order,
        // multiplying by 31 and adding that field's hash; countryCode is added last, after the
        // final multiply. Languages that are equal under equals therefore hash equal.
        return this.countryCode.hashCode() + (((((this.flagEmoji.hashCode() * 31) + this.internationalName.hashCode()) * 31 + this.localName.hashCode()) * 31 + this.code.hashCode()) * 31 + this.insideCode.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // A null field prints as "null" through string concatenation rather than throwing.
        return "Language(flagEmoji=" + ((Object) this.flagEmoji) + ", internationalName=" + this.internationalName + ", localName=" + this.localName + ", code=" + this.code + ", insideCode=" + this.insideCode + ", countryCode=" + this.countryCode + ")";
    }
}
