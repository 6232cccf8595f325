/*
 * Reacts to edits of the take-profit or stop-loss field on the order-edit screen. It parses the
 * field's raw text into a BigDecimal, stores it on the fragment's EditOrderViewModel and then asks
 * the model to refresh. The kind given at construction picks the field: 0 for take-profit, any
 * other value for stop-loss.
 */
package app.orderedit;

import androidx.appcompat.widget.GridFirstRowBinding;

import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText;
import com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit.EditOrderViewModel;

import java.math.BigDecimal;

import currency.CurrencyValueChangeListener;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;


public final class OrderPriceWatcher implements CurrencyValueChangeListener {
    public final EditOrderFragment fragment;
    public final GridFirstRowBinding binding;
    public final int kind;

    public OrderPriceWatcher(EditOrderFragment fragment, GridFirstRowBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * The order EditOrderFragment passes its arguments in: kind, fragment, binding.
     */
    public OrderPriceWatcher(int kind, EditOrderFragment fragment, GridFirstRowBinding binding) {
        this(fragment, binding, kind);
    }

    @Override
    public final void onValueChanged() {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(this.binding, "$this_with");
                EditOrderViewModel model = this.fragment.getViewModel();
                String raw = this.binding.takeProfitInput.getRaw();
                Intrinsics.checkNotNullExpressionValue(raw, "takeProfitTextInputEditText.raw");
                // Text that does not parse, such as an empty field, becomes zero instead of
                // keeping the old value. For example, raw "12.50" stores 12.50 and raw "" stores
                // 0.
                BigDecimal decimal = StringsKt.toBigDecimalOrNull(raw);
                model.setTakeProfit(decimal == null ? BigDecimal.ZERO : decimal);
                // refresh runs after the setter so that it sees the new value.
                model.refresh();
                break;
            }
            // Every kind other than 0 lands here, so kind 1 and kind 5 both edit the stop loss.
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(this.binding, "$this_with");
                EditOrderViewModel model = this.fragment.getViewModel();
                String raw = this.binding.stopLossInput.getRaw();
                Intrinsics.checkNotNullExpressionValue(raw, "stopLossTextInputEditText.raw");
                BigDecimal decimal = StringsKt.toBigDecimalOrNull(raw);
                // As in the take-profit case, text that does not parse is stored as zero.
                model.setStopLoss(decimal == null ? BigDecimal.ZERO : decimal);
                model.refresh();
            }
        }
    }
}
