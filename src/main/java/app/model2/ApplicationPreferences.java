/*
 * Holds one snapshot of the app's stored settings: first-launch, welcome and tutorial flags, the
 * language, two tokens, two trading symbols, four lastTime longs and a low-balance step count.
 * Thirteen fields go through the full constructor and take part in equals, hashCode and toString.
 * lowBalanceOfferSteps is set only by assignment and is left out of all three. The alias accessors
 * at the end read and write those same fields under other names, so a write through any name is
 * seen through every name for that field.
 */
package app.model2;

public final class ApplicationPreferences {
    public boolean isFirstTimeOpen;
    /**
     * Final, like both trading symbols: these three can be set only through a constructor, while
     * the other fields can be reassigned.
     */
    public final boolean isShowWelcomeDialog;
    public String language;
    /**
     * Also read and written as accessToken and cachedProfile.
     */
    public String restToken;
    public final String currentTradingSymbol;
    /**
     * Shared by three alias pairs: refreshToken, sessionId and cachedUser.
     */
    public String tournamentAuthToken;
    public final String currentTournamentTradingSymbol;
    /**
     * The four lastTime fields start at 0 in the one-argument constructor and are compared by
     * exact value in equals.
     */
    public long lastTimeFullscreenAdShown;
    public long lastTimeRateAppDialogShown;
    public long lastTimeFreeSpinExecuted;
    public long lastTimeRewardedViewed;
    /**
     * Both tutorial flags start true in the one-argument constructor.
     */
    public boolean needToShowTradingTutorial;
    public boolean needToShowOpenDealTutorial;
    /** The steps of the low-balance offer saved so far (LowBalanceViewModel). */
    public int lowBalanceOfferSteps;

    /**
     * Fresh-install defaults: first open true, welcome dialog false, no tokens, both symbols
     * BTC/USDT, all four times 0 and both tutorials pending; only the language comes from the
     * caller.
     */
    public ApplicationPreferences(String language) {
        this(
                true,
                false,
                language,
                null,
                "BTC/USDT",
                null,
                "BTC/USDT",
                0L,
                0L,
                0L,
                0L,
                true,
                true
        );
    }

    public ApplicationPreferences(boolean isFirstTimeOpen,
                                                 boolean isShowWelcomeDialog,
                                                 String language,
                                                 String restToken,
                                                 String currentTradingSymbol,
                                                 String tournamentAuthToken,
                                                 String currentTournamentTradingSymbol,
                                                 long lastTimeFullscreenAdShown,
                                                 long lastTimeRateAppDialogShown,
                                                 long lastTimeFreeSpinExecuted,
                                                 long lastTimeRewardedViewed,
                                                 boolean needToShowTradingTutorial,
                                                 boolean needToShowOpenDealTutorial) {
        // Only the two symbols are null-checked, so language and both tokens may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentTradingSymbol, "currentTradingSymbol");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentTournamentTradingSymbol, "currentTournamentTradingSymbol");
        this.isFirstTimeOpen = isFirstTimeOpen;
        this.isShowWelcomeDialog = isShowWelcomeDialog;
        this.language = language;
        this.restToken = restToken;
        this.currentTradingSymbol = currentTradingSymbol;
        this.tournamentAuthToken = tournamentAuthToken;
        this.currentTournamentTradingSymbol = currentTournamentTradingSymbol;
        this.lastTimeFullscreenAdShown = lastTimeFullscreenAdShown;
        this.lastTimeRateAppDialogShown = lastTimeRateAppDialogShown;
        this.lastTimeFreeSpinExecuted = lastTimeFreeSpinExecuted;
        this.lastTimeRewardedViewed = lastTimeRewardedViewed;
        this.needToShowTradingTutorial = needToShowTradingTutorial;
        this.needToShowOpenDealTutorial = needToShowOpenDealTutorial;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares fields in declaration order and returns false at the first difference; strings
        // go through Intrinsics.areEqual, so two nulls count as equal.
        if (this == other) return true;
        if (!(other instanceof ApplicationPreferences)) {
            return false;
        } else {
            ApplicationPreferences otherPrefs = (ApplicationPreferences) other;
            if (this.isFirstTimeOpen != otherPrefs.isFirstTimeOpen) {
                return false;
            } else if (this.isShowWelcomeDialog != otherPrefs.isShowWelcomeDialog) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.language, otherPrefs.language)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.restToken, otherPrefs.restToken)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentTradingSymbol, otherPrefs.currentTradingSymbol)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tournamentAuthToken, otherPrefs.tournamentAuthToken)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.currentTournamentTradingSymbol, otherPrefs.currentTournamentTradingSymbol)) {
                return false;
            } else if (this.lastTimeFullscreenAdShown != otherPrefs.lastTimeFullscreenAdShown) {
                return false;
            } else if (this.lastTimeRateAppDialogShown != otherPrefs.lastTimeRateAppDialogShown) {
                return false;
            } else if (this.lastTimeFreeSpinExecuted != otherPrefs.lastTimeFreeSpinExecuted) {
                return false;
            } else if (this.lastTimeRewardedViewed != otherPrefs.lastTimeRewardedViewed) {
                return false;
            } else if (this.needToShowTradingTutorial != otherPrefs.needToShowTradingTutorial) {
                return false;
            } else {
                return this.needToShowOpenDealTutorial == otherPrefs.needToShowOpenDealTutorial;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the same thirteen fields that equals compares with a multiplier of 31, so equal
        // objects hash equal. Booleans count as 1 or 0, null strings as 0, and longs go through
        // Long.hashCode; int overflow simply wraps. With the defaults, isFirstTimeOpen true gives
        // 1*31 = 31, then isShowWelcomeDialog false gives (31+0)*31 = 961. Changing any of these
        // fields after an instance is used as a hash key makes later lookups miss it.
        int result = (this.isFirstTimeOpen) ? 1 : 0;
        result = (result != 0 ? 1 : result) * 31;
        int welcomeResult = (this.isShowWelcomeDialog) ? 1 : 0;
        result = (result + (welcomeResult != 0 ? 1 : welcomeResult)) * 31;
        result = (result + (this.language == null ? 0 : this.language.hashCode())) * 31;
        int tokenResult;
        if (this.restToken == null) {
            tokenResult = 0;
        } else {
            tokenResult = this.restToken.hashCode();
        }

        result = (result + tokenResult) * 31;
        // No null branch is needed here because the constructor rejects a null symbol.
        result = (result + this.currentTradingSymbol.hashCode()) * 31;
        if (this.tournamentAuthToken == null) {
            tokenResult = 0;
        } else {
            tokenResult = this.tournamentAuthToken.hashCode();
        }

        result = (result + tokenResult) * 31;
        result = (result + this.currentTournamentTradingSymbol.hashCode()) * 31;
        result = (result + Long.hashCode(this.lastTimeFullscreenAdShown)) * 31;
        result = (result + Long.hashCode(this.lastTimeRateAppDialogShown)) * 31;
        result = (result + Long.hashCode(this.lastTimeFreeSpinExecuted)) * 31;
        result = (result + Long.hashCode(this.lastTimeRewardedViewed)) * 31;
        int tradingTutorialResult = (this.needToShowTradingTutorial) ? 1 : 0;
        result = (result + (tradingTutorialResult != 0 ? 1 : tradingTutorialResult)) * 31;
        int openDealResult = (this.needToShowOpenDealTutorial) ? 1 : 0;
        return result + (openDealResult != 0 ? 1 : openDealResult);
    }

    @Override
    public final String toString() {
        // Prints the thirteen constructor fields in declaration order as name=value pairs; null
        // tokens print as the text null.
        boolean firstTimeOpen = this.isFirstTimeOpen;
        boolean welcomeDialogVisible = this.isShowWelcomeDialog;
        String language = this.language;
        String restToken = this.restToken;
        String tradingSymbol = this.currentTradingSymbol;
        String tournamentToken = this.tournamentAuthToken;
        String tournamentSymbol = this.currentTournamentTradingSymbol;
        long adTime = this.lastTimeFullscreenAdShown;
        long rateDialogTime = this.lastTimeRateAppDialogShown;
        long spinTime = this.lastTimeFreeSpinExecuted;
        long rewardTime = this.lastTimeRewardedViewed;
        boolean needTradingTutorial = this.needToShowTradingTutorial;
        boolean needOpenDealTutorial = this.needToShowOpenDealTutorial;
        return "ApplicationPreferences(isFirstTimeOpen=" + firstTimeOpen
                + ", isShowWelcomeDialog=" + welcomeDialogVisible
                + ", language=" + language
                + ", restToken=" + restToken
                + ", currentTradingSymbol=" + tradingSymbol
                + ", tournamentAuthToken=" + tournamentToken
                + ", currentTournamentTradingSymbol=" + tournamentSymbol
                + ", lastTimeFullscreenAdShown=" + adTime
                + ", lastTimeRateAppDialogShown=" + rateDialogTime
                + ", lastTimeFreeSpinExecuted=" + spinTime
                + ", lastTimeRewardedViewed=" + rewardTime
                + ", needToShowTradingTutorial=" + needTradingTutorial
                + ", needToShowOpenDealTutorial=" + needOpenDealTutorial + ")";
    }

    /**
     * Signed-in REST token (sign-in screens). Same stored field as restToken.
     */
    public final String getAccessToken() {
        return this.restToken;
    }

    /**
     * Also changes what getCachedProfile returns, and the result of equals and hashCode.
     */
    public final void setAccessToken(String value) {
        this.restToken = value;
    }

    /**
     * Tournament account token; sign-in clears it. Same stored field as tournamentAuthToken.
     */
    public final String getRefreshToken() {
        return this.tournamentAuthToken;
    }

    /**
     * After setRefreshToken("x"), both getSessionId and getCachedUser return "x"; setting any of
     * the three overwrites the other two.
     */
    public final void setRefreshToken(String value) {
        this.tournamentAuthToken = value;
    }

    /**
     * Tournament session token fetched by the tournament screen. Same stored field as tournamentAuthToken.
     */
    public final String getSessionId() {
        return this.tournamentAuthToken;
    }

    /**
     * A session stored here replaces whatever refreshToken or cachedUser held, since all three
     * share one field.
     */
    public final void setSessionId(String value) {
        this.tournamentAuthToken = value;
    }

    /**
     * Logout clears both tokens through these two names. Same stored field as restToken.
     */
    public final String getCachedProfile() {
        return this.restToken;
    }

    /**
     * Setting null here also clears accessToken.
     */
    public final void setCachedProfile(String value) {
        this.restToken = value;
    }

    public final String getCachedUser() {
        return this.tournamentAuthToken;
    }

    /**
     * Clearing this also clears refreshToken and sessionId.
     */
    public final void setCachedUser(String value) {
        this.tournamentAuthToken = value;
    }

    /**
     * Time the last interstitial was shown. Same stored field as lastTimeFullscreenAdShown.
     */
    public final long getLastUpdated() {
        return this.lastTimeFullscreenAdShown;
    }

    /**
     * Writes lastTimeFullscreenAdShown, which equals and hashCode compare.
     */
    public final void setLastUpdated(long value) {
        this.lastTimeFullscreenAdShown = value;
    }

    /**
     * Time the last rewarded ad was watched. Same stored field as lastTimeRewardedViewed.
     */
    public final long getLastAdTimestamp() {
        return this.lastTimeRewardedViewed;
    }

    /**
     * Writes lastTimeRewardedViewed, which equals and hashCode compare.
     */
    public final void setLastAdTimestamp(long value) {
        this.lastTimeRewardedViewed = value;
    }

    /**
     * New-deal tutorial still to be shown. Same stored field as needToShowOpenDealTutorial.
     */
    public final boolean getTutorialNeeded() {
        return this.needToShowOpenDealTutorial;
    }

    /**
     * Setting false also makes needToShowOpenDealTutorial false, since it is the same field.
     */
    public final void setTutorialNeeded(boolean value) {
        this.needToShowOpenDealTutorial = value;
    }

    /**
     * Dashboard onboarding on the first launch only. Same stored field as isFirstTimeOpen.
     */
    public final boolean getShowInitOnboarding() {
        return this.isFirstTimeOpen;
    }

    /**
     * Writes isFirstTimeOpen, which the one-argument constructor starts at true.
     */
    public final void setShowInitOnboarding(boolean value) {
        this.isFirstTimeOpen = value;
    }

    /**
     * One-time hint on the trading screen. Same stored field as needToShowTradingTutorial.
     */
    public final boolean getShowProBanner() {
        return this.needToShowTradingTutorial;
    }

    /**
     * Writes needToShowTradingTutorial, which starts true with the defaults.
     */
    public final void setShowProBanner(boolean value) {
        this.needToShowTradingTutorial = value;
    }
}
