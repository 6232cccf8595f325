package app.di;

import text.MessageBuilder;
import lang.KotlinIntrinsics;

/**
 * Value type for a selectable language. Two instances are equal only when all six fields match.
 */
public final class Language {
    public final CharSequence flagEmoji;
    public final String internationalName;
    public final String localName;
    public final String code;
    public final String insideCode;
    public final String countryCode;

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
        if (this == other) {
            return true;
        }
        if (!(other instanceof Language)) {
            return false;
        }
        Language language = (Language) other;
        // All six fields take part, in the same set hashCode uses, so equal objects give equal
        // hashes. Add any new field to both.
        return KotlinIntrinsics.areEqual(this.flagEmoji, language.flagEmoji) && KotlinIntrinsics.areEqual(this.internationalName, language.internationalName) && KotlinIntrinsics.areEqual(this.localName, language.localName) && KotlinIntrinsics.areEqual(this.code, language.code) && KotlinIntrinsics.areEqual(this.insideCode, language.insideCode) && KotlinIntrinsics.areEqual(this.countryCode, language.countryCode);
    }

    @Override
    public final int hashCode() {
        // flagEmoji and countryCode are dereferenced directly, so hashCode throws on a null in
        // either of those two, while equals does not.
        return this.countryCode.hashCode() + MessageBuilder.hashStep(this.insideCode, MessageBuilder.hashStep(this.code, MessageBuilder.hashStep(this.localName, MessageBuilder.hashStep(this.internationalName, this.flagEmoji.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "Language(flagEmoji=" + ((Object) this.flagEmoji) + ", internationalName=" + this.internationalName + ", localName=" + this.localName + ", code=" + this.code + ", insideCode=" + this.insideCode + ", countryCode=" + this.countryCode + ")";
    }
}
