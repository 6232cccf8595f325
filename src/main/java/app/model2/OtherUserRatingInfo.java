/*
 * Pairs another user's info with a rating string, and the constructor rejects null for either.
 * getNickname returns the otherUserRating field, not a separate name, and getUserInfo returns
 * otherUserInfo.
 */
package app.model2;

import com.soldetra.cryptotradingacademy.models.OtherUserInfo;

public final class OtherUserRatingInfo {
   public final OtherUserInfo otherUserInfo;
   public final String otherUserRating;

   public OtherUserRatingInfo(OtherUserInfo otherUserInfo, String otherUserRating) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherUserInfo, "otherUserInfo");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherUserRating, "otherUserRating");
      this.otherUserInfo = otherUserInfo;
      this.otherUserRating = otherUserRating;
   }

   // Names the rating screen reads the two values by.
   public final OtherUserInfo getUserInfo() {
      return this.otherUserInfo;
   }

   public final String getNickname() {
      return this.otherUserRating;
   }
}
