/*
 * Forwards a click to one of the holder's two listeners, reading the model bound at click time.
 */
package app.ui.adapters

import android.view.View

// type 0 opens the item, any other type buys it
class ClickAction(
    private val viewHolder: ShopItemHolder,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(
        view: View
    ) {
        when (type) {
            0 ->
            viewHolder.run {
                // The open listener gets only description and image URL, while the buy listener
                // also gets price and id.
                model.run { onItemClickListener.invoke(description, imageUrl) }
            }

            else ->
            viewHolder.run {
                model.run { onBuyClickListener.invoke(description, price, id) }
            }
        }
    }
}
