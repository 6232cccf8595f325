package app.orderedit;

import androidx.appcompat.widget.c4_2;

import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText;
import com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit.EditOrderViewModel;

import java.math.BigDecimal;

import app.currency.ValueChangeListener;

import ok.DecimalParser;

import re.KotlinIntrinsics;

import app.tourney2.FragmentCompanion;

/**
 * One listener type serves two fields: kind 0 updates take profit and any other kind updates stop
 * loss. A binding field is read per kind, so kind must match the field it was attached to.
 */
public final class OrderPriceWatcher implements ValueChangeListener {
    public final EditOrderFragment fragment;
    public final c4_2 binding;
    public final int kind;

    public OrderPriceWatcher(EditOrderFragment fragment, c4_2 binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onValueChanged() {
        switch (kind) {
            case 0: {
                FragmentCompanion companion = EditOrderFragment.companion;
                KotlinIntrinsics.checkNotNullParameter(this.fragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(this.binding, "$this_with");
                EditOrderViewModel model = this.fragment.getViewModel();
                String raw = ((CurrencyEditText) this.binding.e).getRaw();
                KotlinIntrinsics.checkNotNullExpressionValue(raw, "takeProfitTextInputEditText.raw");
                BigDecimal decimal = DecimalParser.toBigDecimalOrNull(raw);
                // Text that does not parse counts as zero rather than keeping the previous value.
                model.takeProfit = decimal == null ? BigDecimal.ZERO : decimal;
                // Runs after the field is set, so refresh sees the new value.
                model.refresh();
                break;
            }
            default: {
                FragmentCompanion companion = EditOrderFragment.companion;
                KotlinIntrinsics.checkNotNullParameter(this.fragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(this.binding, "$this_with");
                EditOrderViewModel model = this.fragment.getViewModel();
                String raw = ((CurrencyEditText) this.binding.c).getRaw();
                KotlinIntrinsics.checkNotNullExpressionValue(raw, "stopLossTextInputEditText.raw");
                BigDecimal decimal = DecimalParser.toBigDecimalOrNull(raw);
                // As with take profit, text that does not parse sets stop loss to zero.
                model.stopLoss = decimal == null ? BigDecimal.ZERO : decimal;
                model.refresh();
            }
        }
    }
}
