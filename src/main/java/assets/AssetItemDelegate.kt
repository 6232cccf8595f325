package assets

import app.ui.adapters.ShopAdapter

/**
 * The item cards of the profile page (FragmentNavigationProfile): this version's single shop card
 * (ShopAdapter type 0), whose tap passes the item's name and image. [type] is that version's kind of
 * delegate (2, its asset card); this version has the one card for it.
 */
@Suppress("UNUSED_PARAMETER")
fun AssetItemDelegate(
    onAssetClick: (Pair<String, String>) -> Unit,
    onSellClick: (String, String, String) -> Unit,
    type: Int,
) = ShopAdapter({ name, imageUrl -> onAssetClick(name to imageUrl) }, onSellClick, null, 0)
