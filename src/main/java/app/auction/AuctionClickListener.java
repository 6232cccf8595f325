/*
 * Routes a button click to one of two actions chosen by the int given at construction, so one
 * class can serve several buttons of the auction screen. An id of 0 hands the click to the
 * activity's back-pressed dispatcher; any other id reads the current item from the auction view
 * model and passes that item's price to the view model's mutable status.
 */
package app.auction;

import android.view.View;

import app.analytics.ActivityCompanion;

import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity;
import com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel;

import market.auction.AuctionItem;

import runtime.KotlinIntrinsics;

public final class AuctionClickListener implements View.OnClickListener {
    public final int actionId;
    public final AuctionActivity activity;

    public AuctionClickListener(AuctionActivity auctionActivity, int i) {
        this.actionId = i;
        this.activity = auctionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        AuctionActivity auctionActivity = this.activity;
        // Only 0 is matched, so every other id (1, 5, -1) falls to the price branch.
        switch (i) {
            case 0:
                ActivityCompanion activityCompanion = AuctionActivity.Companion;
                KotlinIntrinsics.checkNotNullParameter(auctionActivity, "this$0");
                auctionActivity.getOnBackPressedDispatcher().b();
                return;
            default:
                ActivityCompanion activityCompanion2 = AuctionActivity.Companion;
                KotlinIntrinsics.checkNotNullParameter(auctionActivity, "this$0");
                AuctionViewModel viewModel = auctionActivity.getViewModel();
                AuctionItem auctionItem = (AuctionItem) viewModel.item.d();
                // With no item loaded yet the click has no effect.
                if (auctionItem != null) {
                    viewModel.mutableStatus.j(auctionItem.itemPrice);
                    return;
                }
                return;
        }
    }
}
