/*
 * Creates and fills RecyclerView rows for one row kind, chosen once by the viewType integer given
 * to the constructor. The same integer picks the item type passed to ViewTypeDelegate, the casts
 * and field mapping in bind, and the layout inflated in createViewHolder: 0 is the letter header,
 * 1 balance history, 2 balance summary, 3 daily bonus, 4 lucky spin category and 5 spin category.
 * createViewHolder inflates a layout, looks up its required children one by one and wraps them in
 * a binding inside a typed holder. bind later casts the item and holder back to those types and
 * copies item fields into the views, so both arguments must match this instance's viewType or the
 * casts throw ClassCastException.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.auction.BalanceHistoryItem
import app.auction.BalanceHistoryViewHolder
import app.auction.BalanceSummaryItem
import app.auction.BalanceSummaryViewHolder
import app.binding.BonusNumberBinding
import app.bonus.DailyBonusItem
import app.bonus.DailyBonusViewHolder
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import app.selvafen.LuckySpinCategoryItem
import app.selvafen.LuckySpinCategoryViewHolder
import one.cryptoguru.cryptotradingacademy.databinding.ListItemHeaderLetterBinding
import app.spin.CategoryUiModel
import app.spin.CategoryViewHolder
import com.squareup.picasso.Picasso
import one.cryptoguru.cryptotradingacademy.databinding.ListItemDailyBonusBinding
import one.cryptoguru.cryptotradingacademy.databinding.ListItemHistoryBinding
import one.cryptoguru.cryptotradingacademy.databinding.ListItemSpinBinding
import one.cryptoguru.cryptotradingacademy.R

/**
 * viewType is kept as a property because bind and createViewHolder branch on it again on every
 * call, after the superclass constructor has received the matching item type.
 */
class MultiViewAdapter(
    val viewType: Int
) : ViewTypeDelegate(
    when (viewType) {
        1 -> BalanceHistoryItem.Companion.itemType()
        2 -> BalanceSummaryItem.Companion.itemType()
        3 -> DailyBonusItem.Companion.itemType()
        4 -> LuckySpinCategoryItem.Companion.itemType()
        5 -> CategoryUiModel.Companion.itemType()
        else -> LetterHeaderItem.Companion.itemType()
    }
) {

    // The branch is fixed by viewType, not by the runtime class of item, so item and holder are
    // cast without any check.
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        when (viewType) {
            // The header binding's textView is the root view itself, as built in createViewHolder,
            // so one string fills the whole row.
            0 -> {
                val header = item as LetterHeaderItem
                val holderLetter = holder as LetterHeaderViewHolder
                (holderLetter.binding.textView as TextView).text = header.letter
            }
            // The colour fields hold colour resource ids, which ContextCompat.getColor turns into
            // colour ints through the row's context before they are applied.
            1 -> {
                val balanceHistory = item as BalanceHistoryItem
                val balanceHistoryHolder = holder as BalanceHistoryViewHolder
                (balanceHistoryHolder.binding.dateTextView).text = balanceHistory.date
                (balanceHistoryHolder.binding.descriptionTextView).text = balanceHistory.description
                (balanceHistoryHolder.binding.profitTextView).text = balanceHistory.profit
                (balanceHistoryHolder.binding.profitTextView).setTextColor(ContextCompat.getColor(balanceHistoryHolder.itemView.context, balanceHistory.profitColor))
                (balanceHistoryHolder.binding.trendImageView).setImageResource(balanceHistory.trendIcon)
                // The drawable tinted here is the one setImageResource just put in place from
                // trendIcon.
                DrawableCompat.setTint((balanceHistoryHolder.binding.trendImageView).drawable, ContextCompat.getColor(balanceHistoryHolder.itemView.context, balanceHistory.trendIconTint))
                // mutate() gives this background its own state, so its tint does not spread to
                // other views that share the same drawable resource.
                DrawableCompat.setTint((balanceHistoryHolder.binding.trendImageView).background.mutate(), ContextCompat.getColor(balanceHistoryHolder.itemView.context, balanceHistory.trendBackgroundTint))
            }
            // Summary rows take a drawable id for the icon and a string resource id for the title,
            // and tint the icon after it is set, as history rows do.
            2 -> {
                val balanceSummary = item as BalanceSummaryItem
                val balanceSummaryHolder = holder as BalanceSummaryViewHolder
                balanceSummaryHolder.binding.imageView.setImageResource(balanceSummary.icon)
                DrawableCompat.setTint(balanceSummaryHolder.binding.imageView.drawable, ContextCompat.getColor(balanceSummaryHolder.itemView.context, balanceSummary.iconTint))
                balanceSummaryHolder.binding.titleTextView.setText(balanceSummary.titleRes)
                balanceSummaryHolder.binding.valueTextView.setText(balanceSummary.value)
            }
            // Every image, the row background included, is loaded by resource id through
            // ContextCompat.getDrawable, so each bound item replaces whatever the previous item
            // left in a recycled row.
            3 -> {
                val bonus = item as DailyBonusItem
                val holderBonus = holder as DailyBonusViewHolder
                (holderBonus.binding.bonusImageView as ImageView).setImageDrawable(ContextCompat.getDrawable(holderBonus.itemView.context, bonus.bonusIcon))
                (holderBonus.binding.lockImageView as ImageView).setImageDrawable(ContextCompat.getDrawable(holderBonus.itemView.context, bonus.lockIcon))
                val binding = holderBonus.binding
                // Every variant of this binding keeps its root layout in the same field
                binding.root.background = ContextCompat.getDrawable(holderBonus.itemView.context, bonus.backgroundRes)
                (holderBonus.binding.numberTextView as TextView).text = bonus.number
            }
            4 -> {
                val category = item as LuckySpinCategoryItem
                val holderCategory = holder as LuckySpinCategoryViewHolder
                holderCategory.binding.titleTextView.text = category.name
                holderCategory.binding.valueTextView.text = category.probability
                // Picasso's into cancels any earlier request on the same ImageView, so a recycled
                // row does not later receive the previous item's image.
                Picasso.get().load(category.imageUrl).into(holderCategory.binding.imageView);
            }
            else -> {
                // Every viewType other than 0 to 4 lands here, so 5 and any unmapped value bind as
                // CategoryUiModel.
                val category = item as CategoryUiModel
                val categoryHolder = holder as CategoryViewHolder
                categoryHolder.binding.spinNameTextView.text = category.name
                // The same placeholder is shown while loading and after a failed load, so the row
                // always has an image.
                Picasso.get().load(category.imageUrl)
                    .placeholder(R.drawable.ic_shop_item_placeholder_vector)
                    .error(R.drawable.ic_shop_item_placeholder_vector)
                    .into(categoryHolder.binding.spinImageView)
            }
        }
    }

    // Inflates the layout for viewType with attachToRoot false, since RecyclerView adds rows to
    // itself, then finds each required child by id and stops at the first one missing.
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_header_letter, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as TextView
                // The root and the text field are the same TextView, so the view is passed twice.
                val binding = ListItemHeaderLetterBinding(textView, textView)
                return LetterHeaderViewHolder(binding)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_history, parent, false)
                // Id of the child view that is looked up last, reported when it is missing
                var missingId = R.id.barrier
                // Each lookup is nested inside the previous one's success, so the binding is built
                // only when all five children exist.
                val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                if (barrier != null) {
                    missingId = R.id.dateTextView
                    val dateTextView = ViewBindings.findChildViewById<TextView>(view, R.id.dateTextView)
                    if (dateTextView != null) {
                        missingId = R.id.descriptionTextView
                        val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.descriptionTextView)
                        if (descriptionTextView != null) {
                            missingId = R.id.profitTextView
                            val profitTextView = ViewBindings.findChildViewById<TextView>(view, R.id.profitTextView)
                            if (profitTextView != null) {
                                missingId = R.id.trendImageView
                                val trendImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.trendImageView)
                                if (trendImageView != null) {
                                    // The cast throws ClassCastException if the layout root is not
                                    // a ConstraintLayout, even when every child was found.
                                    val layout = view as ConstraintLayout
                                    val binding = ListItemHistoryBinding(layout, barrier, dateTextView, descriptionTextView, profitTextView, trendImageView)
                                    return BalanceHistoryViewHolder(binding)
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null; for example, if the barrier is found but
                // dateTextView is not, missingId already holds R.id.dateTextView and its resource
                // name goes into the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Summary rows inflate the info field layout and need its description, image and value
            // children.
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_info_field, parent, false)
                var missingId = R.id.infoFieldDescriptionTextView
                val descriptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.infoFieldDescriptionTextView)
                if (descriptionTextView != null) {
                    missingId = R.id.infoFieldImageView
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.infoFieldImageView)
                    if (imageView != null) {
                        missingId = R.id.infoFieldValueTextView
                        val valueTextView = ViewBindings.findChildViewById<TextView>(view, R.id.infoFieldValueTextView)
                        if (valueTextView != null) {
                            val layout = view as ConstraintLayout
                            val binding = BonusNumberBinding(layout, descriptionTextView, imageView, valueTextView)
                            return BalanceSummaryViewHolder(binding)
                        }
                    }
                }
                // Same missingId scheme: the ids are checked in description, image, value order,
                // and the first one not found is reported.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Daily bonus rows need both image views and the number text; the root is cast only
            // after all three are found.
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_daily_bonus, parent, false)
                var missingId = R.id.bonusImageView
                val bonusImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.bonusImageView)
                if (bonusImageView != null) {
                    missingId = R.id.lockImageView
                    val lockImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.lockImageView)
                    if (lockImageView != null) {
                        missingId = R.id.numberTextView
                        val numberTextView = ViewBindings.findChildViewById<TextView>(view, R.id.numberTextView)
                        if (numberTextView != null) {
                            val layout = view as ConstraintLayout
                            val binding = ListItemDailyBonusBinding(layout, bonusImageView, lockImageView, numberTextView)
                            return DailyBonusViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Lucky spin rows build the same BonusNumberBinding class as summary rows, but through
            // its five-argument constructor.
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_lucky_spin_category, parent, false)
                var missingId = R.id.iconImageView
                val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconImageView)
                if (iconImageView != null) {
                    missingId = R.id.nameTextView
                    val nameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.nameTextView)
                    if (nameTextView != null) {
                        missingId = R.id.probabilityPercentTextView
                        val probabilityTextView = ViewBindings.findChildViewById<TextView>(view, R.id.probabilityPercentTextView)
                        if (probabilityTextView != null) {
                            val layout = view as ConstraintLayout
                            // The binding receives icon, name and probability views, in that
                            // order.
                            val binding = BonusNumberBinding(layout, iconImageView, nameTextView, probabilityTextView, 1)
                            return LuckySpinCategoryViewHolder(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Spin rows need only an image and a name.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_spin, parent, false)
                var missingId = R.id.spinImageView
                val spinImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.spinImageView)
                if (spinImageView != null) {
                    missingId = R.id.spinNameTextView
                    val spinNameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.spinNameTextView)
                    if (spinNameTextView != null) {
                        val layout = view as ConstraintLayout
                        val binding = ListItemSpinBinding(layout, spinImageView, spinNameTextView)
                        return CategoryViewHolder(binding)
                    }
                }
                // With two lookups, missingId here is either R.id.spinImageView or
                // R.id.spinNameTextView.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
