/*
 * Shows the new trader tier's image and name, both read from the fragment arguments, and dismisses
 * when either button is tapped. The tier is read as a parcelable under "ARG_NEW_TRADER_TIER". Its
 * image URL comes from appUrlProvider and is loaded with Picasso. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.soldetra.cryptotradingacademy.feature.tier.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldetra.cryptotradingacademy.models.TraderTier
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import extensions.getParcelableCompat
import fragmentbindings.DialogTraderTierUpdatedBinding
import javax.inject.Inject
import urls.AppUrlProvider
import extensions.setClickHandler as onClick

@AndroidEntryPoint
class TraderTierUpdatedDialogFragment : Hilt_TraderTierUpdatedDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view after its
     * view is destroyed.
     */
    private var binding: DialogTraderTierUpdatedBinding? = null

    @Inject
    lateinit var appUrlProvider: AppUrlProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DialogTraderTierUpdatedBinding.inflate(inflater, container, false)
        this.binding = binding

        // The key must match the one TraderTiersActivity puts in the arguments bundle.
        val traderTier = arguments.getParcelableCompat<TraderTier>("ARG_NEW_TRADER_TIER")

        Picasso.get()
            .load(appUrlProvider.imageUrl(traderTier.imagePath))
            .into(binding.userImage)

        binding.userCurrentTier.text = traderTier.name

        // Both buttons only dismiss the dialog.
        onClick({ dismiss() }, binding.btnRatePraisePlayStore)
        onClick({ dismiss() }, binding.btnRateMaybeLater)

        return this.binding!!.root

    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }



}
