/*
 * Holds the bound views of one active-challenge row and the two-argument callback it reports to.
 * The constructor roots the holder at the binding's ConstraintLayout and rejects a null listener.
 * It then attaches a DispatchLambda bound to this holder to the bonus button. badgeCount and
 * subtitle are mutable and start null.
 */
package app.challenge.ui;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import one.cryptoguru.cryptotradingacademy.databinding.ListItemDealChallengeActiveBinding;

import kotlin.jvm.functions.Function2;

import app.callbacks2.DispatchLambda;
import app.storage.Utils2;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeViewHolder extends RecyclerView.ViewHolder {
    public final Function2 clickHandler;
    public Integer badgeCount;
    public String subtitle;
    public final ListItemDealChallengeActiveBinding binding;

    public ChallengeViewHolder(ListItemDealChallengeActiveBinding binding, Function2 onClickListener) {
        super((ConstraintLayout) binding.root);
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.binding = binding;
        this.clickHandler = onClickListener;
        // The binding field is cast to Button and null-checked before the click handler is
        // attached, so a missing button fails here.
        Button button = (Button) binding.getBonusButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.getBonusButton");
        Utils2.setClickHandler(new DispatchLambda(this, 18), button);
    }
}
