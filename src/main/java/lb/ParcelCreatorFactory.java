/*
 * Rebuilds staking deposits, staking pools and trader tiers from a Parcel, and makes typed arrays
 * of them, all through one Parcelable.Creator. typeIndex picks the model, and createFromParcel and
 * newArray branch on the same value: 24 is a deposit, 25 is a pool, and any other value is a tier.
 * Parcel values carry no names, so reading one field out of place shifts every read after it.
 */
package lb;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetra.cryptotradingacademy.models.StakingDeposit;
import com.soldetra.cryptotradingacademy.models.StakingPool;
import com.soldetra.cryptotradingacademy.models.TraderTier;

import java.math.BigDecimal;

/**
 * A single creator for the staking and tier models, chosen by typeIndex. Each case reads the
 * fields in exactly the order the model's writeToParcel writes them.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
   /**
    * Set once in the constructor. Every value other than 24 or 25 falls to the TraderTier branch
    * in both methods.
    */
   public final int typeIndex;

   public ParcelCreatorFactory(int typeIndex) {
      this.typeIndex = typeIndex;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.typeIndex) {
         case 24: {
            String id = parcel.readString();
            // Booleans are read from an int, and any non-zero value counts as true.
            boolean withProtection = parcel.readInt() != 0;
            long nextCollectTime = parcel.readLong();
            // readSerializable returns Object, so each BigDecimal needs a cast. The cast throws
            // ClassCastException if another Serializable type was written at this position.
            BigDecimal poolStakedAmount = (BigDecimal)parcel.readSerializable();
            BigDecimal amount = (BigDecimal)parcel.readSerializable();
            String poolName = parcel.readString();
            String coin = parcel.readString();
            String coinName = parcel.readString();
            // Enums come back from their constant name. valueOf throws IllegalArgumentException
            // for an unknown name and NullPointerException for a null string.
            PoolLevel poolLevel = PoolLevel.valueOf(parcel.readString());
            BigDecimal roi = (BigDecimal)parcel.readSerializable();
            String poolId = parcel.readString();
            DepositStatus status = DepositStatus.valueOf(parcel.readString());
            int depositTerm = parcel.readInt();
            long createDate = parcel.readLong();
            long updateDate = parcel.readLong();
            BigDecimal amountToCollect = (BigDecimal)parcel.readSerializable();
            BigDecimal profit = (BigDecimal)parcel.readSerializable();
            BigDecimal fine = (BigDecimal)parcel.readSerializable();
            // The arguments follow the read order, which here matches the constructor's parameter
            // order.
            return new StakingDeposit(id, withProtection, nextCollectTime, poolStakedAmount, amount, poolName, coin, coinName, poolLevel, roi, poolId, status, depositTerm, createDate, updateDate, amountToCollect, profit, fine);
         }
         case 25: {
            String id = parcel.readString();
            String name = parcel.readString();
            String description = parcel.readString();
            String coin = parcel.readString();
            String coinName = parcel.readString();
            PoolLevel level = PoolLevel.valueOf(parcel.readString());
            BigDecimal roi = (BigDecimal)parcel.readSerializable();
            BigDecimal burnChance = (BigDecimal)parcel.readSerializable();
            int depositTerm = parcel.readInt();
            BigDecimal poolSize = (BigDecimal)parcel.readSerializable();
            long createDate = parcel.readLong();
            long updateDate = parcel.readLong();
            // Same int-to-boolean rule as withProtection: any non-zero value means active.
            boolean isActive = parcel.readInt() != 0;
            int adCountToInvest = parcel.readInt();
            int adCountToInvestWithProtection = parcel.readInt();
            BigDecimal investedAmount = (BigDecimal)parcel.readSerializable();
            return new StakingPool(id, name, description, coin, coinName, level, roi, burnChance, depositTerm, poolSize, createDate, updateDate, isActive, adCountToInvest, adCountToInvestWithProtection, investedAmount);
         }
         default: {
            // The tier is parcelled name first, then tier, the two balances and the image path.
            String name = parcel.readString();
            int tier = parcel.readInt();
            BigDecimal balanceFrom = (BigDecimal)parcel.readSerializable();
            BigDecimal balanceTo = (BigDecimal)parcel.readSerializable();
            String imagePath = parcel.readString();
            // The constructor takes tier before name, so the arguments are reordered here from the
            // read order.
            return new TraderTier(tier, name, imagePath, balanceFrom, balanceTo);
         }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Uses the same dispatch as createFromParcel, so the array type matches the objects it
      // holds. A size of 0 gives an empty array.
      switch (this.typeIndex) {
         case 24:
            return new StakingDeposit[size];
         case 25:
            return new StakingPool[size];
         default:
            return new TraderTier[size];
      }
   }
}
