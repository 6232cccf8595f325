/*
 * List-row model for an active challenge, held in final fields. getId gives the challenge id as
 * the row's identity, and getType gives the active-challenge layout. equals and hashCode cover all
 * ten fields, so two items with the same id can still differ in content.
 */
package app.challenge.ui;

import java.util.List;

import one.cryptoguru.cryptotradingacademy.R;

import app.analytics.ActivityCompanion;
import app.listadapter.ListItem;
import messages.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeItem implements ListItem {

    public static final ActivityCompanion SPACING_DP = new ActivityCompanion(18, 0);

    /**
     * The row's view type (its layout), as the row delegate registers it.
     */
    public static final int viewType = R.layout.list_item_deal_challenge_active;

    public final String challengeId;
    public final String iconUrl;
    public final String bonusValue;
    public final int currentLevel;
    public final int maxLevel;
    public final String challengeName;
    public final String challengeDescription;
    public final boolean bonusAvailable;
    /**
     * Compared through the list's own equals, so element order and element equality both count.
     */
    public final List rewards;
    public final int currentProgress;

    /**
     * Only the five strings and rewards are null-checked, and each failing check throws. The ints
     * and the boolean take any value, and nothing checks that currentLevel stays within maxLevel.
     */
    public ChallengeItem(String challengeId, String challengeIconUrl, String bonusValue, int currentLevel, int maxLevel, String challengeName, String challengeDescription, boolean isBonusAvailable, List rewards, int currentProgress) {
        Intrinsics.checkNotNullParameter(challengeId, "challengeId");
        Intrinsics.checkNotNullParameter(challengeIconUrl, "challengeIconUrl");
        Intrinsics.checkNotNullParameter(bonusValue, "bonusValue");
        Intrinsics.checkNotNullParameter(challengeName, "challengeName");
        Intrinsics.checkNotNullParameter(challengeDescription, "challengeDescription");
        Intrinsics.checkNotNullParameter(rewards, "rewards");
        this.challengeId = challengeId;
        this.iconUrl = challengeIconUrl;
        this.bonusValue = bonusValue;
        this.currentLevel = currentLevel;
        this.maxLevel = maxLevel;
        this.challengeName = challengeName;
        this.challengeDescription = challengeDescription;
        this.bonusAvailable = isBonusAvailable;
        this.rewards = rewards;
        this.currentProgress = currentProgress;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false. Order changes
     * only speed, not the result.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChallengeItem)) {
            return false;
        }
        ChallengeItem other = (ChallengeItem) o;
        if (!Intrinsics.areEqual(this.challengeId, other.challengeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, other.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bonusValue, other.bonusValue)) {
            return false;
        }
        if (this.currentLevel != other.currentLevel) {
            return false;
        }
        if (this.maxLevel != other.maxLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.challengeName, other.challengeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.challengeDescription, other.challengeDescription)) {
            return false;
        }
        if (this.bonusAvailable != other.bonusAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewards, other.rewards)) {
            return false;
        }
        return this.currentProgress == other.currentProgress;
    }

    /**
     * Identity only: two items with the same challengeId but different progress share this id
     * while still being unequal.
     */
    @Override
    public final String getId() {
        return this.challengeId;
    }

    /**
     * Must stay the same layout as viewType; returning a different one would split rows of this
     * class across view types.
     */
    @Override
    public final int getType() {
        return R.layout.list_item_deal_challenge_active;
    }

    /**
     * Combines the same fields as equals in the same order with multiplier 31, so equal items
     * always hash equally.
     */
    @Override
    public final int hashCode() {
        int result = this.challengeId.hashCode() * 31;
        result = MessageBuilder.hashString(this.iconUrl, result, 31);
        result = MessageBuilder.hashString(this.bonusValue, result, 31);
        result = MessageBuilder.hashInt(this.currentLevel, result, 31);
        result = MessageBuilder.hashInt(this.maxLevel, result, 31);
        result = MessageBuilder.hashString(this.challengeName, result, 31);
        result = MessageBuilder.hashString(this.challengeDescription, result, 31);
        // The flag adds 1 or 0 before multiplying. For a running value of 10 and bonusAvailable
        // true, this gives (10 + 1) * 31 = 341.
        result = (result + (this.bonusAvailable ? 1 : 0)) * 31;
        result = (this.rewards.hashCode() + result) * 31;
        // Integer.hashCode returns the int itself, so the last field is added without a further
        // multiply.
        return Integer.hashCode(this.currentProgress) + result;
    }

    @Override
    public final String toString() {
        // The text starts with "Model(", not the class name, and labels two fields by their
        // constructor parameter names (challengeIconUrl, isBonusAvailable). currentProgress and
        // the closing parenthesis are passed to appendIntAndClose.
        return MessageBuilder.appendIntAndClose(new StringBuilder("Model(challengeId=").append(this.challengeId)
                .append(", challengeIconUrl=").append(this.iconUrl)
                .append(", bonusValue=").append(this.bonusValue)
                .append(", currentLevel=").append(this.currentLevel)
                .append(", maxLevel=").append(this.maxLevel)
                .append(", challengeName=").append(this.challengeName)
                .append(", challengeDescription=").append(this.challengeDescription)
                .append(", isBonusAvailable=").append(this.bonusAvailable)
                .append(", rewards=").append(this.rewards)
                .append(", currentProgress="), this.currentProgress, ")");
    }

}
