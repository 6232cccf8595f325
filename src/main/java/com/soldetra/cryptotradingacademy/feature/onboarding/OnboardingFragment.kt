/*
 * Shows one onboarding page: a text resource from "ARG_MSG" and an image resource from
 * "ARG_IMAGE". Both are read from the required arguments when the view is created, and the binding
 * is cleared again when the view is destroyed.
 */
package com.soldetra.cryptotradingacademy.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldetra.cryptotradingacademy.android.BaseFragment
import common.OnboardingBinding

class OnboardingFragment : BaseFragment() {

    private var _binding: OnboardingBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = OnboardingBinding.inflate(inflater, container, false)
        // requireArguments throws IllegalStateException when no arguments were set. A missing key
        // makes getInt return 0, which is not a valid resource id.
        binding.description.setText(requireArguments().getInt("ARG_MSG"))
        binding.image.setImageResource(requireArguments().getInt("ARG_IMAGE"))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
