/*
 * Ties a notification row's root view to a click callback. When the row is tapped, the
 * notification currently stored in the holder is passed to that callback. The callback must not be
 * null, while the notification is assigned from outside after construction.
 */
package app.callbacks4;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.BonusNumberBinding;
import app.storage.Utils2;
import com.soldetra.cryptotradingacademy.models.Notification;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final BonusNumberBinding binding;
    public final Function1<Notification, Unit> onClickListener;
    /**
     * Starts null, and taps are ignored until it is assigned.
     */
    public Notification notification;

    public NotificationViewHolder(BonusNumberBinding bonusNumberBinding, Function1<Notification, Unit> onClickListener) {
        super(bonusNumberBinding.getRootView());
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.binding = bonusNumberBinding;
        this.onClickListener = onClickListener;
        ConstraintLayout constraintLayout = bonusNumberBinding.getRootView();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        Utils2.setClickHandler(view -> {
            // A position of -1 means the holder is not bound to any adapter item, so taps that
            // arrive while a row is being removed or rebound are dropped.
            if (getBindingAdapterPosition() > -1 && this.notification != null) {
                this.onClickListener.invoke(this.notification);
            }
            return Unit.INSTANCE;
        }, constraintLayout);
    }
}
