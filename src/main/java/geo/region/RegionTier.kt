/*
 * Sets tier from the phone network's country code, lowercased with Locale.ROOT. A code in
 * russianCountryCodes, such as "ru", gives 1, and any other code, such as "de", gives 2.
 */
package geo.region

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

class RegionTier(context: Context) : RegionSource {
  @JvmField
  val tier: Int

  init {
    val telephonyManager = context.getSystemService(android.content.Context.TELEPHONY_SERVICE) as TelephonyManager
    val networkCountryCode = telephonyManager.networkCountryIso.lowercase(Locale.ROOT)
    tier = if (russianCountryCodes.contains(networkCountryCode)) 1 else 2
  }

  companion object {
    @JvmField
    val russianCountryCodes = listOf("ru")
  }
}
