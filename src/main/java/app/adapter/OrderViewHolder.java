package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.u_2;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder;

import tasks.DashboardBinding;

import kotlin.jvm.functions.Function1;

import intrinsics.KotlinIntrinsics;

/**
 * Click handling is attached to the whole row in the constructor. order is not set here and stays
 * null until assigned.
 */
public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final DashboardBinding binding;
    public final Function1 clickListener;
    public CfdOrder order;

    public OrderViewHolder(
            DashboardBinding binding,
            Function1 clickListener) {
        // The binding root must be a ConstraintLayout, or the cast throws. A null binding throws
        // here too.
        super((ConstraintLayout) binding.root);
        KotlinIntrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.binding = binding;
        this.clickListener = clickListener;

        this.itemView.setOnClickListener(new u_2(this, 5));
    }
}
