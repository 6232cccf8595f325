package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.u_2;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade;

import kotlin.jvm.functions.Function1;

import intrinsics.KotlinIntrinsics;

/**
 * Click handling is attached to the whole row in the constructor. trade is not set here and stays
 * null until assigned.
 */
public final class TradeViewHolder extends RecyclerView.ViewHolder {
    public final c_2 binding;
    public final Function1 clickListener;
    public CfdHistoryTrade trade;

    public TradeViewHolder(
            c_2 binding,
            Function1 clickListener) {
        // The field b of binding must be a ConstraintLayout, or the cast throws.
        super((ConstraintLayout) binding.b);
        KotlinIntrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding = binding;
        this.clickListener = clickListener;

        this.itemView.setOnClickListener(new u_2(this, 6));
    }
}
