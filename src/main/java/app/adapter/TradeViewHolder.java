/*
 * View holder for a trade history row that keeps the row binding, the click callback and the trade
 * being shown. The constructor sets a DispatchLambda, built from this holder and code 31, as the
 * click handler of itemView, which is the binding root passed to super.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.DispatchLambda;
import app.storage.Utils2;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade;
import one.cryptoguru.cryptotradingacademy.databinding.ListItemHistoryTradeBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TradeViewHolder extends RecyclerView.ViewHolder {
    public final ListItemHistoryTradeBinding binding;
    public final Function1 clickListener;
    /**
     * Left null by the constructor and not final.
     */
    public CfdHistoryTrade trade;

    public TradeViewHolder(
            ListItemHistoryTradeBinding binding,
            Function1 clickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding = binding;
        this.clickListener = clickListener;

        Utils2.setClickHandler(new DispatchLambda(this, 31), this.itemView);
    }
}
