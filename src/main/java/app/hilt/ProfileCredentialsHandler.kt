/*
 * Two-string callback forwarding each call to the view model's onCredentialsProvided.
 */
package app.hilt

import com.soldetra.cryptotradingacademy.feature.profile.own.ProfileViewModel

class ProfileCredentialsHandler(viewModel: ProfileViewModel) : (String, String) -> Unit by viewModel::onCredentialsProvided
