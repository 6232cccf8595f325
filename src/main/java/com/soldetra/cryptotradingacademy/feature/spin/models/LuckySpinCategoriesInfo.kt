/*
 * Carries a list of lucky-spin reward categories across a Parcel. The count is written first and
 * then each category in list order. CREATOR reads the count back and rebuilds that many
 * categories, so the read order must stay exactly the write order.
 */
package com.soldetra.cryptotradingacademy.feature.spin.models

import android.os.Parcel
import android.os.Parcelable
import com.soldetra.cryptotradingacademy.models.LuckySpinRewardCategory

class LuckySpinCategoriesInfo(val categoryList: List<LuckySpinRewardCategory>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written first so the reader knows how many categories follow. An empty list
        // writes just a 0 and reads back as an empty list.
        dest.writeInt(categoryList.size)
        for (category in categoryList) {
            category.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LuckySpinCategoriesInfo> =
            object : Parcelable.Creator<LuckySpinCategoriesInfo> {
                override fun createFromParcel(source: Parcel): LuckySpinCategoriesInfo {
                    val size = source.readInt()
                    val categoryList = ArrayList<LuckySpinRewardCategory>(size)
                    repeat(size) {
                        // Each read uses the parcelize creator for LuckySpinRewardCategory, so it
                        // must consume exactly the bytes that category's writeToParcel wrote.
                        categoryList.add(kotlinx.parcelize.parcelableCreator<LuckySpinRewardCategory>().createFromParcel(source))
                    }
                    return LuckySpinCategoriesInfo(categoryList)
                }

                override fun newArray(size: Int): Array<LuckySpinCategoriesInfo?> = arrayOfNulls(size)
            }
    }
}
