/*
 * When the user confirms, copies one text field of the deal dialog into its DealViewModel. variant
 * is fixed at construction and picks the field: 0 is the lot count, 1 the take-profit amount, and
 * any other value the stop-loss amount. Text that DecimalParser cannot turn into a number is
 * stored as zero. Only the lot-count branch clamps, and only the value it sends to tutorialState.
 */
package app.deal.dialog;

import com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel;

import java.math.BigDecimal;

import app.binding.DialogDealBinding;
import app.currency.ConfirmListener;
import parsing.DecimalParser;
import runtime.KotlinIntrinsics;

public final class DealInputAction implements ConfirmListener {
    public final DealDialogFragment fragment;

    public final DialogDealBinding binding;

    public final int variant;

    public DealInputAction(DealDialogFragment dealDialogFragment, DialogDealBinding dialogDealBinding, int i) {
        this.variant = i;
        this.fragment = dealDialogFragment;
        this.binding = dialogDealBinding;
    }

    @Override
    public final void onConfirm() {
        switch (this.variant) {
            case 0: {
                final DealDialogFragment dealFragment = this.fragment;

                final DialogDealBinding dealBinding = this.binding;
                KotlinIntrinsics.checkNotNullParameter(dealFragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(dealBinding, "$this_with");

                final DealViewModel viewModel = dealFragment.getViewModel();
                final String raw = dealBinding.lotCountEditText.getRaw();
                KotlinIntrinsics.checkNotNullExpressionValue(raw, "lotCountEditText.raw");
                final Long parsed = DecimalParser.parseLong(raw);
                // A null parse, such as empty or non-numeric text, becomes 0 instead of aborting
                // the confirm.
                final long coerceAtMost = parsed != null ? parsed : 0L;

                // When maxQuantity holds no value the bound is 0, so any positive entry shows as 0
                // in tutorialState.
                final Number max = (Long)viewModel.maxQuantity.d();
                final long l = (max == null ? Long.valueOf(0L) : max).longValue();

                // quantity receives the unclamped number; only tutorialState is capped.
                viewModel.quantity.j(coerceAtMost);

                // Sends the smaller of the input and the bound, as a float. Input 15 with max 10
                // gives 10.0, and input 7 with max 10 gives 7.0.
                viewModel.tutorialState.j(
                    coerceAtMost > l ? Float.valueOf(l) : Float.valueOf(coerceAtMost)
                );

                return;
            }

            case 1: {
                final DealDialogFragment dealFragment = this.fragment;

                final DialogDealBinding dealBinding = this.binding;
                KotlinIntrinsics.checkNotNullParameter(dealFragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(dealBinding, "$this_with");

                final DealViewModel viewModel = dealFragment.getViewModel();
                final String raw = dealBinding.takeProfitTextInputEditText.getRaw();
                KotlinIntrinsics.checkNotNullExpressionValue(raw, "takeProfitTextInputEditText.raw");
                final BigDecimal decimal = DecimalParser.parseDecimal(raw);

                // Unparseable text sets currentAmount to BigDecimal.ZERO and overwrites any
                // earlier value.
                viewModel.currentAmount = decimal == null ? BigDecimal.ZERO : decimal;

                return;
            }

            // Every variant other than 0 and 1, including negative values, ends up here.
            default:{
                final DealDialogFragment dealFragment = this.fragment;

                final DialogDealBinding dealBinding = this.binding;
                KotlinIntrinsics.checkNotNullParameter(dealFragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(dealBinding, "$this_with");

                final DealViewModel viewModel = dealFragment.getViewModel();
                final String raw = dealBinding.stopLossTextInputEditText.getRaw();
                KotlinIntrinsics.checkNotNullExpressionValue(raw, "stopLossTextInputEditText.raw");
                final BigDecimal decimal = DecimalParser.parseDecimal(raw);

                // The stop-loss text is stored in previousAmount, and the zero fallback applies
                // here too.
                viewModel.previousAmount = decimal == null ? BigDecimal.ZERO : decimal;

                return;
            }
        }
    }
}
