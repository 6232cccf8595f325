/*
 * Copies a slider's value into the lot-count field of a deal screen. variant 0 targets a
 * DealDialogFragment and any other value a TournamentDealFragment. Both copy the whole-number part
 * into lotCountEditText and notify its value listener. The fragment must match the variant, or the
 * cast fails.
 */
package app.deal.dialog;

import com.google.android.material.slider.Slider;
import com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext.CurrencyEditText;

import app.binding.DialogDealBinding;
import app.coin.ExpandedSheetFragment;
import app.tourney.dispatch.TournamentDealFragment;
import runtime.KotlinIntrinsics;

public final class SliderValueListener implements com.google.android.material.slider.e_2 {
   public final ExpandedSheetFragment fragment;
   public final int variant;

   public SliderValueListener(ExpandedSheetFragment dealDialogFragment, int i) {
      this.variant = i;
      this.fragment = dealDialogFragment;
   }
   
   @Override
   public final void a(Slider slider, float f) {
      switch (this.variant) {
        case 0: {
            final DealDialogFragment dealFragment = (DealDialogFragment)fragment;
            KotlinIntrinsics.checkNotNullParameter(dealFragment, "this$0");
            KotlinIntrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
            // binding is read when the event fires and null-checked, so a slider event after the
            // binding is cleared fails here.
            DialogDealBinding binding = dealFragment.binding;
            KotlinIntrinsics.checkNotNull(binding);
            // The int cast truncates toward zero: 7.9 becomes "7" and -0.5 becomes "0".
            String value = String.valueOf((int) f);
            CurrencyEditText editText = binding.lotCountEditText;
            // Dereferences editText, so a null field fails here before any text is written.
            editText.getClass();
            // String.valueOf of an int is never null or empty, so this condition holds for every
            // slider value.
            if (value != null && value.length() != 0) {
                editText.setText(value);
                editText.valueListener.onValueChanged(value);
            }

            return;
        }

        // Every variant other than 0 comes here.
        default:{
            final TournamentDealFragment tournamentFragment = (TournamentDealFragment)fragment;
            KotlinIntrinsics.checkNotNullParameter(tournamentFragment, "this$0");
            KotlinIntrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
            DialogDealBinding binding = tournamentFragment.binding;
            KotlinIntrinsics.checkNotNull(binding);
            String value = String.valueOf((int) f);
            CurrencyEditText editText = binding.lotCountEditText;
            editText.getClass();
            if (value != null && value.length() != 0) {
                editText.setText(value);
                editText.valueListener.onValueChanged(value);
            }

            return;
        }
      }
   }
}
