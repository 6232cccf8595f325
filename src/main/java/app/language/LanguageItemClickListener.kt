/*
 * Forwards a row click to its LanguageViewHolder's onClick with the bound model, dropping clicks
 * that come after the holder loses its adapter position.
 */
package app.language

import android.view.View

/**
 * 这是一个接受点击功能的处理器。
 */
class LanguageItemClickListener(
    private val holder: LanguageViewHolder,
    private val kind: Int
) : Function1<View, Unit> {

    override fun invoke(arg: View) {
        when (kind) {
            else -> holder.run {
                val position = bindingAdapterPosition
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is
                // unbound or its item is removed.
                if (position > -1) {
                    onClick(model)
                }
            }
        }

    }
}
