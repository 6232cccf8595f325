/*
 * View holder for an order history row that keeps the row binding, the click callback and the
 * order being shown. The constructor sets a DispatchLambda, built from this holder and code 30, as
 * the click handler of itemView, which is the binding root passed to super.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.DispatchLambda;
import app.storage.Utils2;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder;

import one.cryptoguru.cryptotradingacademy.databinding.ListItemHistoryOrderBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final ListItemHistoryOrderBinding binding;
    public final Function1 clickListener;
    /**
     * Left null by the constructor and not final.
     */
    public CfdOrder order;

    public OrderViewHolder(
            ListItemHistoryOrderBinding binding,
            Function1 clickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding = binding;
        this.clickListener = clickListener;

        Utils2.setClickHandler(new DispatchLambda(this, 30), this.itemView);
    }
}
