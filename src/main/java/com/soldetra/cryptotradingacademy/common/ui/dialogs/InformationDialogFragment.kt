/*
 * Shows a title-and-message dialog whose texts come from the fragment arguments, with one button
 * that closes it.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldetra.cryptotradingacademy.databinding.DialogInformationBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnClick
import extensions.getStringArgument

@AndroidEntryPoint
class InformationDialogFragment : Hilt_InformationDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is ignored; the inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return DialogInformationBinding.inflate(inflater, container, false).apply {
            // These keys must match the ones the caller puts in the arguments bundle.
            title.text = arguments.getStringArgument("ARG_TITLE")
            text2.text = arguments.getStringArgument("ARG_MESSAGE")
            button.setOnClick { dismiss() }
        }.root
    }

}
