/*
 * Shows a bottom sheet with the name and icon of the AssetDetailsData passed under ARG_ASSET,
 * closed by its OK button. The isShopAsset flag in the same arguments marks shop assets. For
 * those, onCreate registers a dismiss event and onStart logs a present event with the asset's id
 * and price.
 */
package com.soldetra.cryptotradingacademy.feature.shop.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.android.BaseActivity
import com.soldetra.cryptotradingacademy.behavior.BaseBottomDialogFragment
import com.soldetra.cryptotradingacademy.models.AssetDetailsData
import com.squareup.picasso.Picasso

import databinding.PrevievShoppedModelBinding

import tracking.logEventOnDismiss
import tracking.getAnalyticsInteractor

import utils.readArgument

import extensions.onClick

class AssetDetailsBottomDialogFragment() : BaseBottomDialogFragment() {

    /**
     * The view is inflated with attachToRoot false because the dialog attaches the returned root
     * itself. ARG_ASSET is read and cast once per field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.previev_shopped_model,
            container,
            false
        ).run {
            val binding = PrevievShoppedModelBinding.bind(this)

            binding.apply {
                btnOk.onClick {
                    dismiss()
                }
                // The non-null cast fails unless the argument holds an AssetDetailsData, so
                // callers must always set it.
                name.text = (readArgument(arguments, "ARG_ASSET") as AssetDetailsData).name
                // The same crisis drawable stands in while the icon loads and again if the load
                // fails.
                Picasso.get()
                    .load((readArgument(arguments, "ARG_ASSET") as AssetDetailsData).iconUrl)
                    .placeholder(R.drawable.crisis)
                    .error(R.drawable.crisis)
                    .into(icon)
            }

            binding.root
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments ?: throw IllegalStateException("Unexpected behavior")

        // getBoolean yields false when the key is absent, so only callers that set isShopAsset get
        // dismiss tracking.
        if (arguments.getBoolean("isShopAsset")) {
            logEventOnDismiss(
                "shopItemDidDismiss",
                (requireActivity() as BaseActivity).getAnalyticsInteractor()
            )
        }
    }

    override fun onStart() {
        super.onStart()

        val arguments = arguments ?: throw IllegalStateException("Unexpected behavior")

        // onStart runs on each return to the foreground, so the present event can be logged more
        // than once per sheet.
        if (arguments.getBoolean("isShopAsset")) {
            (requireActivity() as BaseActivity).getAnalyticsInteractor().logEvent(
                "shopItemDidPresent",
                mapOf(
                    "id" to (readArgument(arguments, "ARG_ASSET") as AssetDetailsData).id,
                    "price" to (readArgument(arguments, "ARG_ASSET") as AssetDetailsData).price
                )
            )
        }
    }
}
