/*
 * Shows a bottom sheet describing a spin prize: its name and cost come from string arguments, and
 * Picasso loads an icon when a URL is given. Closing the sheet in any way posts an empty fragment
 * result, which is how the spin screen learns the sheet is gone.
 */
package com.soldetra.cryptotradingacademy.feature.spin.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import databinding.DialogPrivievSpinPrizeBinding

import utils.readString

import extensions.onClick

/**
 * This uses the same Hilt pattern as the help sheet: the annotation gives the base class, and the
 * generated Hilt_ class sits in between.
 */
@AndroidEntryPoint(BaseBottomDialogFragment::class)
class SpinPrizeDescriptionDialogFragment () : Hilt_SpinPrizeDescriptionDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DialogPrivievSpinPrizeBinding.inflate(inflater, container, false)

        binding.apply {
            btnOk.onClick {
                dismiss()
            }
            tvTitle.text = readString(arguments, "ARG_PRIZE_NAME")
            tvSubtitle.text = readString(arguments, "ARG_PRIZE_COST")

            // With no ARG_PRIZE_ICON_URL, no load starts and ivPrize keeps whatever image the
            // layout sets. A failed load shows the crisis drawable.
            val iconUrl = arguments?.getString("ARG_PRIZE_ICON_URL")
            iconUrl?.let {
                Picasso.get()
                    .load(iconUrl)
                    .placeholder(R.drawable.crisis)
                    .error(R.drawable.crisis)
                    .into(ivPrize)
            }
        }

        return binding.root
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismiss, whether from btnOk or any other close. SelvaFenActivity listens
        // on this exact key and runs performSelectAction, so both key strings must stay equal.
        setFragmentResult("SPIN_PRIZE_DESCRIPTION_REQUEST_KEY", bundleOf())
    }
}
