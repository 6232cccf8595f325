/*
 * Handles a dialog button press by using actionId to pick both the action and the type that target
 * is cast to. Id 0 launches a bid for the current auction item in the view model's coroutine
 * scope; 1 finishes the daily bonus video activity; 2 clears the symbol details loading value and
 * marks the next trade as the first; any other id forwards the dialog and button to y_2.a. The
 * target must match its id, because a mismatched pair fails the cast with a ClassCastException.
 */
package app.auction;

import android.content.DialogInterface;

import app.analytics.ActivityCompanion;

import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity;
import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel;
import com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoActivity;
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity;
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsViewModel;
import com.vungle.ads.internal.presenter.y_2;

import market.auction.AuctionItem;

import common.ComparisonUtils;

import navigation.SymbolDetailsCompanion;

import reflect.CornerTreatment;

import runtime.KotlinIntrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the case in onClick; it is fixed at construction and is not the dialog's button
     * index.
     */
    public final int actionId;
    /**
     * Untyped so one listener class can serve several screens; each case casts it to the type it
     * expects.
     */
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.actionId;
        Object obj = this.target;
        switch (i2) {
            case 0:
                AuctionActivity auctionActivity = (AuctionActivity) obj;
                KotlinIntrinsics.checkNotNullParameter(auctionActivity, "this$0");
                ActivityCompanion activityCompanion = AuctionActivity.Companion;
                AuctionViewModel viewModel = auctionActivity.getViewModel();
                AuctionItem auctionItem = (AuctionItem) viewModel.item.d();
                // No bid is placed while the view model has no item.
                if (auctionItem != null) {
                    // The bid coroutine runs in the view model's scope, with the view model's
                    // context combined with the dispatcher from its provider; PlaceBidSuspend
                    // receives the view model and the item that was read just above.
                    ComparisonUtils.launch(CornerTreatment.getViewModelScope(viewModel), viewModel.coroutineContext.plus(viewModel.dispatchersProvider.dispatcher), 0, new PlaceBidSuspend(viewModel, auctionItem, null), 2);
                    return;
                }
                return;
            case 1:
                DailyBonusVideoActivity dailyBonusVideoActivity = (DailyBonusVideoActivity) obj;
                KotlinIntrinsics.checkNotNullParameter(dailyBonusVideoActivity, "this$0");
                dailyBonusVideoActivity.finish();
                return;
            case 2:
                SymbolDetailsActivity symbolDetailsActivity = (SymbolDetailsActivity) obj;
                SymbolDetailsCompanion companion = SymbolDetailsActivity.companion;
                KotlinIntrinsics.checkNotNullParameter(symbolDetailsActivity, "this$0");
                SymbolDetailsViewModel viewModel2 = symbolDetailsActivity.getViewModel();
                // Both fields are reset together, so the screen returns to a state where loading
                // holds null and the next trade counts as the first one.
                viewModel2.mutableLoading.j(null);
                viewModel2.isFirstTrade = true;
                return;
            default:
                // Unlike the other cases, this one passes on the dialog and the button index the
                // platform supplied.
                y_2.a((y_2) obj, dialogInterface, i);
                return;
        }
    }
}
