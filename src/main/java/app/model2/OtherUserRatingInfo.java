package app.model2;

import com.soldetra.cryptotradingacademy.models.OtherUserInfo;

/**
 * Pairs a user's info with a rating string that has already been formatted; both are checked on
 * construction.
 */
public final class OtherUserRatingInfo {
   public final OtherUserInfo otherUserInfo;
   public final String otherUserRating;

   public OtherUserRatingInfo(OtherUserInfo otherUserInfo, String otherUserRating) {
      re.b_2.j0(otherUserInfo, "otherUserInfo");
      re.b_2.j0(otherUserRating, "otherUserRating");
      this.otherUserInfo = otherUserInfo;
      this.otherUserRating = otherUserRating;
   }
}
