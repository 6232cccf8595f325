/*
 * Shows a notification as a bottom dialog. The title and message come from the fragment arguments.
 * A close button uses NotificationClickListener, and a banner fragment for the notification
 * placement goes into the ad container. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.soldetra.cryptotradingacademy.feature.notifications.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import args.StringBuilderYHelper
import banners.BannerPlacement
import binding.NotificationBottomDialogBinding
import clicks.NotificationClickListener
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerFragment
import uiutils.ArgumentsReader
import views.ViewUtils

class NotificationBottomDialogFragment : Hilt_NotificationBottomDialogFragment() {

    private var _binding: NotificationBottomDialogBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = NotificationBottomDialogBinding.inflate(inflater, container, false)

        // Code 21 is passed to NotificationClickListener together with this fragment.
        ViewUtils.setOnClick(NotificationClickListener(this, 21), binding.closeButton)

        binding.title.text = ArgumentsReader.readString(arguments, "ARG_NOTIFICATION_TITLE")
        binding.message.text = ArgumentsReader.readString(arguments, "ARG_NOTIFICATION_MESSAGE")

        // The child fragment manager restores its fragments when the view is recreated, so this
        // check stops a second banner from being stacked into the same container.
        if (childFragmentManager.findFragmentById(R.id.ad_container) == null) {
            childFragmentManager.commit {
                val bannerFragment = UniversalBannerFragment()
                // The placement argument is set before add, so the banner already has it when it
                // is attached.
                StringBuilderYHelper.putArgument("ARG_BANNER_PLACEMENT", BannerPlacement.NOTIFICATION, bannerFragment)
                add(R.id.ad_container, bannerFragment)
                setReorderingAllowed(true)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment holds no views between onDestroyView and the next
        // onCreateView.
        _binding = null
    }
}
