package app.callbacks4;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.BonusNumberBinding;
import app.storage.Utils2;
import notifications.NotificationData;
import runtime.KotlinIntrinsics;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final BonusNumberBinding binding;
    public final Function1<NotificationData, Unit> onClickListener;
    /**
     * The constructor does not set this, so it stays null until something assigns it.
     */
    public NotificationData notification;

    public NotificationViewHolder(BonusNumberBinding bonusNumberBinding, Function1<NotificationData, Unit> onClickListener) {
        super(bonusNumberBinding.rootView);
        KotlinIntrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.binding = bonusNumberBinding;
        this.onClickListener = onClickListener;
        ConstraintLayout constraintLayout = bonusNumberBinding.rootView;
        KotlinIntrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        // Attached once per holder, not per bind. The handler receives the holder itself, not a
        // fixed notification.
        Utils2.setClickHandler(new ClickHandler2(this, 0), constraintLayout);
    }
}
