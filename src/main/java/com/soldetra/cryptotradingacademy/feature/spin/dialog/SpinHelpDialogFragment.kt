/*
 * Shows a bottom sheet with a title and description read from the ARG_TITLE and ARG_DESCRIPTION
 * arguments, dismissed by its ok button.
 */
package com.soldetra.cryptotradingacademy.feature.spin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import databinding.HelpPrevievBinding

import utils.readString

import extensions.onClick

/**
 * The annotation names BaseBottomDialogFragment as the real superclass, and the class extends the
 * Hilt-generated Hilt_SpinHelpDialogFragment, which sits between them.
 */
@AndroidEntryPoint(BaseBottomDialogFragment::class)
class SpinHelpDialogFragment: Hilt_SpinHelpDialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = HelpPrevievBinding.inflate(inflater, container, false)

        binding.apply {
            title.text = readString(arguments, "ARG_TITLE")
            description.text = readString(arguments, "ARG_DESCRIPTION")
            ok.onClick {
                dismiss()
            }
        }

        return binding.root
    }
}
