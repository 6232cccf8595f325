package resources

import android.content.Context
import androidx.annotation.StringRes
import com.lokalise.sdk.LokaliseResources

/**
 * Texts for the code outside the screens (mappers, view models), read through Lokalise; built by
 * ApplicationComponent.createAdsSdk() from the application context.
 */
class ResourcesProvider(@JvmField val context: Context) {

    @JvmField
    val resources = LokaliseResources(context)

    fun getString(@StringRes id: Int): String = resources.getString(id)
}
