/*
 * Pushes edits from one of two currency inputs into the edit-order view model. Mode 0 reads the
 * take-profit field, and any other mode reads the stop-loss field. The raw text is parsed to a
 * BigDecimal, empty or unparsable text is stored as zero, and the save-enabled state is recomputed
 * right after.
 */
package app.tourney;

import androidx.appcompat.widget.GridFirstRowBinding;

import currency.CurrencyValueChangeListener;
import kotlin.text.StringsKt;


import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit.EditTourneyOrderViewModel;

import java.math.BigDecimal;

public final class TourneyOrderClickListener implements CurrencyValueChangeListener {
    /**
     * Selects which field this listener handles: 0 is take profit, and every other value is stop
     * loss.
     */
    public final int mode;
    public final EditTourneyOrderFragment owner;
    public final GridFirstRowBinding $this_with;

    public TourneyOrderClickListener(EditTourneyOrderFragment owner, GridFirstRowBinding $this_with, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.$this_with = $this_with;
    }

    @Override
    public final void onValueChanged() {
        switch (mode) {
            case 0:
                {
                    EditTourneyOrderFragment.Companion companion = EditTourneyOrderFragment.Companion;
                    EditTourneyOrderViewModel model = owner.getViewModel();
                    String raw = $this_with.takeProfitInput.getRaw();
                    // Example: "12.5" becomes 12.5, while "" or "abc" yield null and are stored as
                    // BigDecimal.ZERO.
                    BigDecimal decimal = StringsKt.toBigDecimalOrNull(raw);
                    model.setTakeProfitPrice(decimal == null ? BigDecimal.ZERO : decimal);
                    // Runs after the price is set, so the save check sees the new value.
                    model.updateSaveEnabled();
                    return;
                }
            default:
                {
                    EditTourneyOrderFragment.Companion companion = EditTourneyOrderFragment.Companion;
                    EditTourneyOrderViewModel model = owner.getViewModel();
                    String raw = $this_with.stopLossInput.getRaw();
                    BigDecimal decimal = StringsKt.toBigDecimalOrNull(raw);
                    model.setStopLossPrice(decimal == null ? BigDecimal.ZERO : decimal);
                    model.updateSaveEnabled();
                    return;
                }
        }
    }
}
