/*
 * Handles a radio group's checked-tab change on four screens, chosen by variant: 0 is the deal
 * dialog, 1 the rating screen, 2 the sign screen and any other value the tournament deal screen.
 * The two deal branches store BUY or SELL under "DIRECTION" in the view model's saved state, then
 * push the resulting action to the trade controller. The rating branch switches between the global
 * and other ratings and refreshes. The sign branch selects the sign-in or sign-up tab. target is
 * cast on every event, so it must be the type its variant expects.
 */
package app.deal.dialog;

import android.widget.RadioGroup;

import androidx.lifecycle.k0_2;

import app.model2.OrderSide;
import app.sign.AuthTab;
import app.tourney.dispatch.TournamentDealFragment;
import app.trading.model.CfdTradeController;
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction;
import com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel;
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity;
import com.soldetra.cryptotradingacademy.feature.rating.RatingViewModel;
import com.soldetra.cryptotradingacademy.feature.rating.models.RatingContent;
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel;

import one.cryptoguru.cryptotradingacademy.R;

import runtime.KotlinIntrinsics;

public final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Typed as Object so one listener class can serve both activities and fragments.
     */
    public final Object target;
   
    public final int variant;

    public TabCheckedListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
   
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Looked up once here and shared by the two deal branches.
        OrderSide sell = OrderSide.SELL;
        OrderSide buy = OrderSide.BUY;
        switch (this.variant) {
            case 0: {
                final DealDialogFragment dealFragment = (DealDialogFragment)this.target;
                KotlinIntrinsics.checkNotNullParameter(dealFragment, "this$0");
                if (i == R.id.upTabRadioButton) {
                    DealViewModel model = dealFragment.getViewModel();
                    // The direction is saved before currentAction is read, so the computed action
                    // reflects the newly chosen side.
                    model.savedState.put(buy, "DIRECTION");
                    CfdAction action = model.currentAction();
                    ((CfdTradeController) model.tradeController).applyAction(model.instrument, action);
                } else if (i == R.id.downTabRadioButton) {
                    DealViewModel model = dealFragment.getViewModel();
                    model.savedState.put(sell, "DIRECTION");
                    CfdAction action = model.currentAction();
                    ((CfdTradeController) model.tradeController).applyAction(model.instrument, action);
                }

               // Ids other than the up and down buttons reach here without changing the direction
               // or the controller.
               return;
            }

            case 1: {
                final RatingActivity ratingActivity = (RatingActivity)this.target;
                KotlinIntrinsics.checkNotNullParameter(ratingActivity, "this$0");
                // RadioGroup reports -1 when its selection is cleared, and this check ignores that
                // case.
                if (i > 0) {
                    RatingViewModel model = ratingActivity.getViewModel();
                    k0_2 globalRatingSelected = model.globalRatingSelected;
                    if (i == R.id.globalRatingTabRadioButton) {
                        // setContent runs before refresh, so the refresh works on content with the
                        // new flag.
                        model.setContent(RatingContent.copy(model.getContent(), null, true, 0, 0, 13));
                        globalRatingSelected.j(Boolean.TRUE);
                    } else {
                        // Any positive id other than the global tab counts as the non-global tab.
                        model.setContent(RatingContent.copy(model.getContent(), null, false, 0, 0, 13));
                        globalRatingSelected.j(Boolean.FALSE);
                    }
                    model.refresh();
                }

                return;
            }

            case 2: {
                final SignActivity signActivity = (SignActivity)this.target;
                KotlinIntrinsics.checkNotNullParameter(signActivity, "this$0");
                if (i == R.id.signInTabRadioButton) {
                    signActivity.getViewModel().selectedTab.j(AuthTab.SING_IN);
                } else if (i == R.id.singUpTabRadioButton) {
                    signActivity.getViewModel().selectedTab.j(AuthTab.SIGN_UP);
                }

                // Ids other than the two sign buttons leave the selected tab unchanged.
                return;
            }

            // Every variant above 2 or below 0 ends up here.
            default:{
                final TournamentDealFragment tournamentFragment = (TournamentDealFragment)this.target;
                KotlinIntrinsics.checkNotNullParameter(tournamentFragment, "this$0");
                if (i == R.id.upTabRadioButton) {
                    TournamentDealViewModel model = tournamentFragment.getViewModel();
                    // Same steps as the deal dialog branch, run against TournamentDealViewModel.
                    model.savedState.put(buy, "DIRECTION");
                    CfdAction action = model.currentAction();
                    ((CfdTradeController) model.tradeController).applyAction(model.instrument, action);
                } else if (i == R.id.downTabRadioButton) {
                    TournamentDealViewModel model = tournamentFragment.getViewModel();
                    model.savedState.put(sell, "DIRECTION");
                    CfdAction action = model.currentAction();
                    ((CfdTradeController) model.tradeController).applyAction(model.instrument, action);
                }

                return;
            }
        }
    }
}
