/*
 * Serves four list-item kinds from one adapter delegate, chosen by type: 0 for challenge cards
 * with a row of per-level progress bars, 1 for FAQ questions, 2 for FAQ sections holding a nested
 * question list, and any other value for tourney users. The view type passed to ViewTypeDelegate,
 * the layout inflated in createViewHolder and the casts in bind all follow the same type. An item
 * or holder of another kind reaching bind therefore throws ClassCastException. clickListener is
 * cast to the function shape each holder takes: (String, Int) for challenges and (String, String)
 * for the rest.
 */
package app.challenge.ui

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import one.cryptoguru.cryptotradingacademy.databinding.ListItemTourneyUserBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.ListItem
import com.soldetra.cryptotradingacademy.models.ChallengeReward
import app.listadapter.ViewTypeDelegate
import androidx.core.content.ContextCompat as ContextColors
import app.faq.ChartRange
import app.faq.ChartRangeViewHolder
import app.faq.FaqSection
import app.faq.FaqSectionViewHolder
import app.tourney2.TourneyUserItem
import app.tourney2.TourneyUserViewHolder
import bindings.ListItemFaqQuestionBinding
import bindings.SingleViewListBinding
import android.view.LayoutInflater
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.lokalise.sdk.LokaliseResources
import app.storage.Utils2 as Dimensions
import com.squareup.picasso.Picasso as ImageLoader
import androidx.viewbinding.ViewBindings
import one.cryptoguru.cryptotradingacademy.R
import one.cryptoguru.cryptotradingacademy.databinding.ListItemDealChallengeActiveBinding as DashboardBinding

class MultiTypeListAdapter
constructor(
    val clickListener: Function2<*, *, *>,
    val type: Int,
) : ViewTypeDelegate(
    when (type) {
        // Type 0 is not listed and falls to the else branch, giving ChallengeItem.viewType. Type 3
        // uses the tourney-user layout id itself as its view type.
        1 -> ChartRange.viewType
        2 -> FaqSection.viewType
        3 -> R.layout.list_item_tourney_user
        else -> ChallengeItem.viewType
    }
) {
    // RecyclerView reuses holders, so values are reassigned on every call rather than once at
    // creation.
    public override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        // type decides the casts below, so item and holder must both come from this same adapter
        // type.
        when (type) {
            0 -> {
                val tourney3: ChallengeItem = item as ChallengeItem
                val tourney = holder as ChallengeViewHolder
                val challengeRewardsCount = tourney3.challengeId
                tourney.subtitle = challengeRewardsCount

                val challengeRewards2 = tourney3.currentLevel
                tourney.badgeCount = challengeRewards2

                // noFade shows the loaded icon without Picasso's fade-in.
                ImageLoader.get().load(tourney3.iconUrl).also {
                    it.noFade()
                }.into(tourney.binding.challengeIconImageView)

                // bonusAvailable enables or disables the bonus button on every bind, so a recycled
                // row never keeps the previous item's state.
                with(tourney.binding) {
                    bonusValueTextView.text = tourney3.bonusValue
                    challengeNameTextView.text = tourney3.challengeName
                    challengeDescriptionTextView.text = tourney3.challengeDescription
                    // Shows the current level over the maximum level, for example 2/5.
                    progressTextView.text = "$challengeRewards2/${tourney3.maxLevel}"
                    getBonusButton.isEnabled = tourney3.bonusAvailable
                }

                // Clearing first is required because a recycled holder still holds the bars of its
                // previous item. Without it, bars would pile up on every rebind.
                tourney.binding.progressLayout.removeAllViews()
                (tourney3.rewards as List<ChallengeReward>).sortedBy { it.level }.forEach { reward ->
                    val progressBar: LinearProgressIndicator =
                        LinearProgressIndicator(holder.itemView.context, null)
                    // Width 0 with weight 1 splits the row equally among the bars. Each bar is 4
                    // dp tall, with a 4 dp gap after it.
                    progressBar.layoutParams =
                        LinearLayout.LayoutParams(0, Dimensions.dpToPx(4, holder.itemView.context), 1.0f).apply {
                            marginEnd = Dimensions.dpToPx(4, holder.itemView.context)
                        }
                    // A 2 dp corner radius is half the 4 dp height, so the track ends are fully
                    // rounded.
                    progressBar.trackCornerRadius = Dimensions.dpToPx(2, holder.itemView.context)
                    progressBar.setIndicatorColor(ContextColors.getColor(holder.itemView.context, R.color.positive_green))
                    progressBar.trackColor = ContextColors.getColor(holder.itemView.context, R.color.disabled_btn_bg)
                    // Bars for levels already reached are full (1 of 1), and the next level shows
                    // currentProgress against its levelUpThreshold. Later levels get max 0. For
                    // example, with currentLevel 2, rewards at levels 1 to 4, threshold 10 and
                    // progress 3: bars 1 and 2 are full, bar 3 is at 3 of 10, and bar 4 is at max
                    // 0.
                    if (reward.level <= challengeRewards2) {
                        progressBar.max = 1
                        progressBar.progress = 1
                    } else if (reward.level == 1 + challengeRewards2) {
                        progressBar.max = reward.levelUpThreshold
                        progressBar.progress = tourney3.currentProgress
                    } else {
                        progressBar.max = 0
                        progressBar.progress = 1
                    }

                    tourney.binding.progressLayout.addView(progressBar)
                }
            }
            1 -> {
                val tourney6: ChartRange = item as ChartRange
                val challengeRewards3 = holder as ChartRangeViewHolder
                challengeRewards3.subtitle = tourney6

                // The question text is looked up through LokaliseResources by the item's titleKey
                // rather than taken from a fixed string.
                challengeRewards3.binding.questionTextView.text =
                    LokaliseResources(holder.itemView.context).getString(tourney6.titleKey)
            }
            2 -> {
                val tourney7: FaqSection = item as FaqSection
                val challengeRewardsRow7 = holder as FaqSectionViewHolder
                // The section's questions go to the nested adapter together with the holder's
                // onItemClickListener.
                challengeRewardsRow7.questionsAdapter.setItems(
                    tourney7.questions,
                    challengeRewardsRow7.onItemClickListener
                )
            }
            else -> {
                val tourney4 = item as TourneyUserItem
                val tourney2 = holder as TourneyUserViewHolder

                val challengeRewards = tourney4.userInfo
                tourney2.subtitle = challengeRewards

                val challengeRewardsRow5 = tourney4.userRating
                // The rating is both stored on the holder and shown as text in userRateTextView.
                tourney2.badgeCount = challengeRewardsRow5

                // The same illustration serves as the placeholder while loading and as the
                // fallback when the avatar fails to load.
                ImageLoader.get().load(tourney4.avatarUrl).also {
                    it.placeholder(R.drawable.ill_tourney_user)
                }.also {
                    it.error(R.drawable.ill_tourney_user)
                }.into(tourney2.binding.avatarImageView)

                tourney2.binding.usernameTextView.text = tourney4.username
                tourney2.binding.userBalanceTextView.text = tourney4.balance
                tourney2.binding.userRateTextView.text = challengeRewardsRow5
                // The flag image is tinted with the item's colour resource, resolved against the
                // row's context.
                ImageViewCompat.setImageTintList(
                    tourney2.binding.flagImageView,
                    ColorStateList.valueOf(ContextColors.getColor(holder.itemView.context, tourney4.flagColorRes))
                )
            }
        }
    }

    // Inflates this type's layout with attachToRoot false, since RecyclerView attaches the row
    // itself. It then builds the binding and wraps it in the holder that matches the casts in
    // bind.
    @Suppress("UNCHECKED_CAST")
    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_deal_challenge_active, parent, false)
                // remembers the id of the first child that could not be found
                var id = R.id.bonusHintTextView
                val bonusHintTextView = ViewBindings.findChildViewById<View>(view, R.id.bonusHintTextView) as TextView?
                if (bonusHintTextView != null) {
                    id = R.id.bonusValueTextView
                    val bonusValueTextView = ViewBindings.findChildViewById<View>(view, R.id.bonusValueTextView) as TextView?
                    if (bonusValueTextView != null) {
                        id = R.id.challengeDescriptionTextView
                        val challengeDescriptionTextView =
                            ViewBindings.findChildViewById<View>(view, R.id.challengeDescriptionTextView) as TextView?
                        if (challengeDescriptionTextView != null) {
                            id = R.id.challengeIconImageView
                            val challengeIconImageView = ViewBindings.findChildViewById<View>(view, R.id.challengeIconImageView) as ImageView?
                            if (challengeIconImageView != null) {
                                id = R.id.challengeNameTextView
                                val challengeNameTextView = ViewBindings.findChildViewById<View>(view, R.id.challengeNameTextView) as TextView?
                                if (challengeNameTextView != null) {
                                    id = R.id.getBonusButton
                                    val getBonusButton = ViewBindings.findChildViewById<View>(view, R.id.getBonusButton) as Button?
                                    if (getBonusButton != null) {
                                        id = R.id.progressLayout
                                        val progressLayout = ViewBindings.findChildViewById<View>(view, R.id.progressLayout) as LinearLayout?
                                        if (progressLayout != null) {
                                            id = R.id.progressTextView
                                            val progressTextView = ViewBindings.findChildViewById<View>(view, R.id.progressTextView) as TextView?
                                            if (progressTextView != null) {
                                                // The binding receives the root as a
                                                // ConstraintLayout plus the eight children found
                                                // above, in the same order as the lookups.
                                                val binding = DashboardBinding(
                                                    view as ConstraintLayout,
                                                    bonusHintTextView,
                                                    bonusValueTextView,
                                                    challengeDescriptionTextView,
                                                    challengeIconImageView,
                                                    challengeNameTextView,
                                                    getBonusButton,
                                                    progressLayout,
                                                    progressTextView,
                                                    3
                                                )
                                                // The listener cast to (String, Int) -> Unit is
                                                // unchecked beyond Function2, so a listener with
                                                // other parameter types fails only when it is
                                                // invoked.
                                                return ChallengeViewHolder(
                                                    binding, clickListener as (String, Int) -> Unit
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message gives the missing child's
                // full resource name, such as package:id/progressLayout.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_faq_question, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root is itself the TextView, so the same view is passed as both the
                // root and the text field of the binding.
                val textView = view as TextView
                val tourney5 = ListItemFaqQuestionBinding(15, textView, textView)
                return ChartRangeViewHolder(
                    tourney5, clickListener as (String, String) -> Unit
                )
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_faq_section, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The section layout's root is a RecyclerView, passed as both the root and the
                // list of the binding.
                val recyclerView = view as RecyclerView
                return FaqSectionViewHolder(
                    SingleViewListBinding(13, recyclerView, recyclerView), clickListener as (String, String) -> Unit
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tourney_user, parent, false)
                // remembers the id of the first child that could not be found
                var id = R.id.avatarImageView
                // Same lookup chain as the challenge row, over the six children of the
                // tourney-user layout.
                val avatarImageView = ViewBindings.findChildViewById<View>(view, R.id.avatarImageView) as ImageView?
                if (avatarImageView != null) {
                    id = R.id.flagIconImageView
                    val flagIconImageView = ViewBindings.findChildViewById<View>(view, R.id.flagIconImageView) as ImageView?
                    if (flagIconImageView != null) {
                        id = R.id.flagImageView
                        val flagImageView = ViewBindings.findChildViewById<View>(view, R.id.flagImageView) as ImageView?
                        if (flagImageView != null) {
                            id = R.id.userBalanceTextView
                            val userBalanceTextView = ViewBindings.findChildViewById<View>(view, R.id.userBalanceTextView) as TextView?
                            if (userBalanceTextView != null) {
                                id = R.id.userRateTextView
                                val userRateTextView = ViewBindings.findChildViewById<View>(view, R.id.userRateTextView) as TextView?
                                if (userRateTextView != null) {
                                    id = R.id.usernameTextView
                                    val usernameTextView = ViewBindings.findChildViewById<View>(view, R.id.usernameTextView) as TextView?
                                    if (usernameTextView != null) {
                                        val layout = view as ConstraintLayout
                                        // The root as a ConstraintLayout and the six children form
                                        // the binding, which is wrapped in a holder with the
                                        // listener cast to (String, String) -> Unit.
                                        val binding = ListItemTourneyUserBinding(layout, avatarImageView, flagIconImageView, flagImageView, userBalanceTextView, userRateTextView, usernameTextView)
                                        return TourneyUserViewHolder(
                                            binding, clickListener as (String, String) -> Unit
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
