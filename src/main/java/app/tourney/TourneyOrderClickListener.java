package app.tourney;

import androidx.appcompat.widget.c4_2;

import app.base.FragmentCompanion;
import app.currency.InputCallback;
import app.parsing.DecimalParser;

import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText;
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit.EditTourneyOrderViewModel;

import java.math.BigDecimal;

/**
 * One listener serves two fields. Mode 0 writes take-profit from field e, and any other mode
 * writes stop-loss from field c.
 */
public final class TourneyOrderClickListener implements InputCallback {
    public final int mode;
    public final EditTourneyOrderFragment owner;
    public final c4_2 $this_with;

    public TourneyOrderClickListener(EditTourneyOrderFragment owner, c4_2 $this_with, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.$this_with = $this_with;
    }

    @Override
    public final void onClick() {
        switch (mode) {
            case 0:
                {
                    FragmentCompanion companion = EditTourneyOrderFragment.Companion;
                    EditTourneyOrderViewModel model = owner.getViewModel();
                    String raw = ((CurrencyEditText) $this_with.e).getRaw();
                    BigDecimal decimal = DecimalParser.toBigDecimalOrNull(raw);
                    // A null parse result is stored as zero, so takeProfit never becomes null
                    // here.
                    model.takeProfit = decimal == null ? BigDecimal.ZERO : decimal;
                    // Save state is recomputed after every edit, including one that falls back to
                    // zero.
                    model.updateSaveEnabled();
                    return;
                }
            default:
                {
                    FragmentCompanion companion = EditTourneyOrderFragment.Companion;
                    EditTourneyOrderViewModel model = owner.getViewModel();
                    String raw = ((CurrencyEditText) $this_with.c).getRaw();
                    BigDecimal decimal = DecimalParser.toBigDecimalOrNull(raw);
                    // Same rule as take-profit: a null parse result becomes zero.
                    model.stopLoss = decimal == null ? BigDecimal.ZERO : decimal;
                    model.updateSaveEnabled();
                    return;
                }
        }
    }
}
