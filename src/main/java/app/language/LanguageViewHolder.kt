/*
 * Binds one LanguageItem into a row's flag, name and check mark, and keeps the item in model.
 */
package app.language

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import one.cryptoguru.cryptotradingacademy.databinding.ListItemLanguageBinding

/**
 * A language row. A tap hands the bound item to onClick (through LanguageItemClickListener).
 */
class LanguageViewHolder(
    val binding: ListItemLanguageBinding,
    val onClick: (LanguageItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var model: LanguageItem

    init {
        binding.root.setOnClickListener { LanguageItemClickListener(this, 0).invoke(it) }
    }

    fun bind(item: LanguageItem) {
        model = item
        binding.flagTextView.text = item.flagEmoji
        binding.nameTextView.text = item.localName
        // When isVisible is false the view is GONE, so an unchosen row's check mark takes no
        // space.
        binding.checkImageView.isVisible = item.enableIcon
    }
}
