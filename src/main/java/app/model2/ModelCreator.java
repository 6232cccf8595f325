/*
 * Rebuilds fifteen model types from a Parcel, choosing the type by typeIndex. The indexes 0 to 13
 * each pick one type, and any other value, negatives included, yields UserRating. Each case reads
 * values in a fixed sequence, so the writer of that type must have written them in exactly that
 * sequence. Nested models are read through their own CREATOR, and lists as a size followed by that
 * many elements. newArray uses the same index-to-type mapping.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdFullOrderData;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder;
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradingStatistic;
import com.soldetra.cryptotradingacademy.models.Money;
import com.soldetra.cryptotradingacademy.models.Notification;
import com.soldetra.cryptotradingacademy.models.OrderLimit;
import com.soldetra.cryptotradingacademy.models.OrdersContent;
import com.soldetra.cryptotradingacademy.models.OtherProfile;
import com.soldetra.cryptotradingacademy.models.OtherUserInfo;
import com.soldetra.cryptotradingacademy.models.ShopProduct;
import com.soldetra.cryptotradingacademy.models.ShopProductCategory;
import com.soldetra.cryptotradingacademy.models.ShopProductData;
import com.soldetra.cryptotradingacademy.models.ShopProductTag;
import com.soldetra.cryptotradingacademy.models.Tournament;
import com.soldetra.cryptotradingacademy.models.TradesHistoryContent;
import com.soldetra.cryptotradingacademy.models.TradingHistoryContent;
import com.soldetra.cryptotradingacademy.models.UserProfile;
import com.soldetra.cryptotradingacademy.models.UserRating;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class ModelCreator implements Parcelable.Creator {
   /**
    * Fixed per instance; both methods switch on it, so one creator always yields one type.
    */
   public final int typeIndex;

   public ModelCreator(int typeIndex) {
      this.typeIndex = typeIndex;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.typeIndex) {
         case 0:
            re.b_2.j0(parcel, "parcel");
            // The cast throws ClassCastException if the serialized value isn't a BigDecimal; a
            // null value passes through as null.
            return new Money((BigDecimal)parcel.readSerializable(), parcel.readString());
         case 1:
            re.b_2.j0(parcel, "parcel");
            // Java evaluates arguments left to right, so these inline reads run in parameter
            // order. The last value may be null: an int flag of 0 means null and no long follows,
            // while any other flag means the next long is the value, for example 1 then 42 gives
            // 42.
            return new Notification(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
         case 2:
            re.b_2.j0(parcel, "parcel");
            // Each boolean is stored as an int and read as true when non-zero.
            return new OrderLimit((BigDecimal)parcel.readSerializable(), parcel.readInt() != 0, parcel.readInt() != 0, (BigDecimal)parcel.readSerializable(), (BigDecimal)parcel.readSerializable());
         case 3: {
            re.b_2.j0(parcel, "parcel");
            // A negative size makes the ArrayList constructor throw IllegalArgumentException; a
            // size of 0 returns an empty list at once.
            int size = parcel.readInt();
            ArrayList orders = new ArrayList(size);
            int i = 0;

            while(true) {
               if (i == size) {
                  return new OrdersContent(orders);
               }

               // The loop ends only when the index returned here equals size.
               i = a2.o_2.f(CfdOrder.CREATOR, parcel, orders, i, 1);
            }
         }
         case 4: {
            re.b_2.j0(parcel, "parcel");
            // Read into locals first because the order of the reads differs from the constructor's
            // parameter order.
            String firstText = parcel.readString();
            String secondText = parcel.readString();
            int intValue = parcel.readInt();
            String thirdText = parcel.readString();
            long longValue = parcel.readLong();
            return new OtherProfile(intValue, longValue, firstText, secondText, thirdText);
         }
         case 5: {
            re.b_2.j0(parcel, "parcel");
            // The nested profile, and later the statistics, are read in line, so their values sit
            // between this object's own fields in the parcel.
            OtherProfile otherProfile = OtherProfile.CREATOR.createFromParcel(parcel);
            BigDecimal btcBalUsd = (BigDecimal)parcel.readSerializable();
            BigDecimal totalBalUsd = (BigDecimal)parcel.readSerializable();
            BigDecimal freeFundsUsd = (BigDecimal)parcel.readSerializable();
            TradingStatistic tradingStatistics = TradingStatistic.CREATOR.createFromParcel(parcel);
            int tournamentsWinsCount = parcel.readInt();
            int size = parcel.readInt();
            ArrayList products = new ArrayList(size);
            int i = 0;

            while(true) {
               if (i == size) {
                  return new OtherUserInfo(otherProfile, btcBalUsd, totalBalUsd, freeFundsUsd, tradingStatistics, tournamentsWinsCount, products);
               }

               i = a2.o_2.f(ShopProductData.CREATOR, parcel, products, i, 1);
            }
         }
         case 6:
            re.b_2.j0(parcel, "parcel");
            return new ShopProduct(ShopProductData.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
         case 7:
            re.b_2.j0(parcel, "parcel");
            return new ShopProductCategory(parcel.readString(), parcel.readString());
         case 8:
            re.b_2.j0(parcel, "parcel");
            return new ShopProductData(parcel.readString(), parcel.readString(), parcel.readString(), (BigDecimal)parcel.readSerializable(), ShopProductCategory.CREATOR.createFromParcel(parcel), ShopProductTag.CREATOR.createFromParcel(parcel));
         case 9:
            re.b_2.j0(parcel, "parcel");
            return new ShopProductTag(parcel.readString(), parcel.readString());
         case 10:
            re.b_2.j0(parcel, "parcel");
            // valueOf needs the exact constant name ACTIVE or CLOSED; any other string throws
            // IllegalArgumentException, and null throws NullPointerException.
            return new Tournament(parcel.readString(), parcel.readLong(), parcel.readLong(), TournamentStatus.valueOf(parcel.readString()), parcel.readLong(), parcel.readInt() != 0, (BigDecimal)parcel.readSerializable());
         case 11: {
            re.b_2.j0(parcel, "parcel");
            int size = parcel.readInt();
            ArrayList trades = new ArrayList(size);
            int i = 0;

            while(true) {
               if (i == size) {
                  // The two ints follow the whole list in the parcel and are read in argument
                  // order.
                  return new TradesHistoryContent(trades, parcel.readInt(), parcel.readInt());
               }

               i = a2.o_2.f(CfdHistoryTrade.CREATOR, parcel, trades, i, 1);
            }
         }
         case 12: {
            re.b_2.j0(parcel, "parcel");
            int size = parcel.readInt();
            ArrayList orders = new ArrayList(size);
            int j = 0;

            // Two lists come back to back: all the orders first, then a second size and the
            // trades.
            while(j != size) {
               j = a2.o_2.f(CfdFullOrderData.CREATOR, parcel, orders, j, 1);
            }

            size = parcel.readInt();
            ArrayList trades = new ArrayList(size);
            j = 0;

            while(true) {
               if (j == size) {
                  // After both lists come two int-encoded booleans and then four ints, read left
                  // to right.
                  return new TradingHistoryContent(orders, trades, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
               }

               j = a2.o_2.f(CfdHistoryTrade.CREATOR, parcel, trades, j, 1);
            }
         }
         case 13: {
            re.b_2.j0(parcel, "parcel");
            // Also read into locals, since the constructor takes the int first.
            String firstText = parcel.readString();
            String secondText = parcel.readString();
            String thirdText = parcel.readString();
            int intValue = parcel.readInt();
            boolean flag = parcel.readInt() != 0;
            String fourthText = parcel.readString();
            long longValue = parcel.readLong();
            return new UserProfile(intValue, firstText, secondText, thirdText, flag, fourthText, longValue);
         }
         default:
            // Any index not matched above, including negatives and 14 or more, lands here.
            re.b_2.j0(parcel, "parcel");
            // Starts with a nested UserProfile, then three ints and a BigDecimal.
            return new UserRating(UserProfile.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), parcel.readInt(), (BigDecimal)parcel.readSerializable());
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Must map indexes exactly as createFromParcel does, so the array type matches the objects
      // it creates.
      switch (this.typeIndex) {
         case 0:
            return new Money[size];
         case 1:
            return new Notification[size];
         case 2:
            return new OrderLimit[size];
         case 3:
            return new OrdersContent[size];
         case 4:
            return new OtherProfile[size];
         case 5:
            return new OtherUserInfo[size];
         case 6:
            return new ShopProduct[size];
         case 7:
            return new ShopProductCategory[size];
         case 8:
            return new ShopProductData[size];
         case 9:
            return new ShopProductTag[size];
         case 10:
            return new Tournament[size];
         case 11:
            return new TradesHistoryContent[size];
         case 12:
            return new TradingHistoryContent[size];
         case 13:
            return new UserProfile[size];
         default:
            return new UserRating[size];
      }
   }
}
