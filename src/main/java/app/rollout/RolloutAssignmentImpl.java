/*
 * Holds one rollout assignment as an immutable value of five fields. equals and hashCode both use
 * all five fields and read the other object through its getters, so they stay consistent with each
 * other; toString lists every field.
 */
package app.rollout;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

public final class RolloutAssignmentImpl extends RolloutAssignment {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    /**
     * Fields are stored without null checks, so a null string here makes equals and hashCode throw
     * later.
     */
    public RolloutAssignmentImpl(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any RolloutAssignment can compare equal, because its values are read through the
        // getters. Strings compare by content and the template version by value.
        if (obj instanceof RolloutAssignment) {
            RolloutAssignment androidRolloutAssignment = (RolloutAssignment) obj;
            return this.rolloutId.equals(androidRolloutAssignment.getRolloutId()) && this.variantId.equals(androidRolloutAssignment.getVariantId()) && this.parameterKey.equals(androidRolloutAssignment.getParameterKey()) && this.parameterValue.equals(androidRolloutAssignment.getParameterValue()) && this.templateVersion == androidRolloutAssignment.getTemplateVersion();
        }
        return false;
    }

    @Override
    public final String getParameterKey() {
        return this.parameterKey;
    }

    @Override
    public final String getParameterValue() {
        return this.parameterValue;
    }

    @Override
    public final String getRolloutId() {
        return this.rolloutId;
    }

    @Override
    public final long getTemplateVersion() {
        return this.templateVersion;
    }

    @Override
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into the running value and then multiplied by 1000003, so
        // swapping two field values changes the result. The long version is folded by XORing its
        // high and low 32 bits; for example, 5 gives 0 ^ 5 = 5.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) ((this.templateVersion >>> 32) ^ this.templateVersion));
    }

    @Override
    public final String toString() {
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + ", templateVersion=" + this.templateVersion + "}";
    }
}
