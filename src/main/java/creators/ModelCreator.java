package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetra.cryptotradingacademy.feature.challenge.list.models.ChallengesContent;
import com.soldetra.cryptotradingacademy.models.Challenge;

import java.util.ArrayList;

/**
 * Shared creator; the index selects the model. ChallengesContent (index 13) is the only model that
 * uses it.
 */
public final class ModelCreator<T> implements Parcelable.Creator<T> {
   public final int typeIndex;

   public ModelCreator(int typeIndex) {
      this.typeIndex = typeIndex;
   }

   /**
    * Reads in ChallengesContent's write order: the challenge count, each challenge, then nextPage
    * and totalPages.
    */
   @Override
   @SuppressWarnings("unchecked")
   public final T createFromParcel(Parcel parcel) {
      int size = parcel.readInt();
      ArrayList<Challenge> challenges = new ArrayList<>(size);
      for (int i = 0; i != size; i++) {
         challenges.add(Challenge.CREATOR.createFromParcel(parcel));
      }
      return (T) new ChallengesContent(challenges, parcel.readInt(), parcel.readInt());
   }

   @Override
   @SuppressWarnings("unchecked")
   public final T[] newArray(int size) {
      return (T[]) new ChallengesContent[size];
   }
}
