package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.soldetra.cryptotradingacademy.feature.shop.dialogs.AssetDetailsBottomDialogFragment
import com.soldetra.cryptotradingacademy.models.AssetDetailsData

/**
 * Opens a shop product: the asset details sheet with its name and icon.
 */
object ShopNavigator {

    @JvmStatic
    fun open(activity: FragmentActivity, name: String, iconUrl: String?) {
        AssetDetailsBottomDialogFragment().apply {
            arguments = bundleOf("ARG_ASSET" to AssetDetailsData(name, "", "", name, iconUrl))
        }.show(activity.supportFragmentManager, "AssetDetailsBottomDialogFragment")
    }
}
