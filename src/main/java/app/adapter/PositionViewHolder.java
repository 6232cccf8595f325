/*
 * View holder for one position row that keeps the row binding, the click callback and the selected
 * symbol. Its constructor sets a DispatchLambda, built from this holder and code 8, as the click
 * handler of the binding root.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CoinBinding;
import app.callbacks2.DispatchLambda;
import app.storage.Utils2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PositionViewHolder extends RecyclerView.ViewHolder {
    public final CoinBinding binding;
    public final Function1 onClickListener;
    /**
     * Left null by the constructor.
     */
    public String selectedSymbol;

    public PositionViewHolder(CoinBinding binding,
                              Function1 onClickListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.binding = binding;
        this.onClickListener = onClickListener;

        Utils2.setClickHandler(new DispatchLambda(this, 8), binding.getRoot());
    }

}
