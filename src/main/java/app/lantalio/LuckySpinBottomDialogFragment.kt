package app.lantalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import one.cryptoguru.cryptotradingacademy.R

/**
 * The lucky spin's info sheet: how the spin works, with a button that closes it.
 */
class LuckySpinBottomDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_lucky_spin_info, container, false)
        view.findViewById<Button>(R.id.okButton).setOnClickListener { dismiss() }
        return view
    }
}
