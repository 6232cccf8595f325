/*
 * Obtains a credential in a suspending call by choosing one credential provider for the running
 * Android version and handing it the request, a cancellation signal tied to the coroutine and a
 * callback that resumes it. Android 14 and later use the framework provider. Android 13 and
 * earlier load exactly one available provider class named in the app's own service metadata. If no
 * provider is chosen, the callback gets a configuration error instead.
 */
package app.callbacks2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CancellationSignal
import android.util.Log

import androidx.credentials.exceptions.GetCredentialProviderConfigurationException

import com.soldetra.cryptotradingacademy.feature.sign.SignActivity

import app.auth.CredentialResultCallback
import app.credentials.ContextCredentialManager
import app.executors.CallbackExecutor

import kotlinx.coroutines.suspendCancellableCoroutine

interface CredentialProviderFinder {

	suspend fun getCredential(activity: SignActivity, request: CredentialRequest): Any? =
		suspendCancellableCoroutine<Any?> { continuation ->
			val cancellationSignal = CancellationSignal()
			// Cancelling the coroutine cancels this signal, which is passed on to the provider at
			// the end.
			continuation.invokeOnCancellation { cancellationSignal.cancel() }
			val callback = CredentialResultCallback(continuation)
			val executor = CallbackExecutor(2)
			// Implementers must also be a ContextCredentialManager, or this cast throws.
			val context = (this as ContextCredentialManager).context
			var provider: CredentialProvider? = null
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				provider = FrameworkCredentialProvider(context)
			} else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
				val oemProvidersOnDevice: MutableList<String> = ArrayList()
				val packageInfo = context.packageManager
					.getPackageInfo(
						context.packageName,
						PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
					)
				// Services without metadata, or without the provider key in it, add nothing to the
				// list.
				packageInfo.services
					?.forEach { service ->
						if (service.metaData != null &&
							service.metaData
								.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY") != null
						) {
							oemProvidersOnDevice.add(
								service.metaData
									.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
									.orEmpty()
							)
						}
					}
				val providerClassNames = oemProvidersOnDevice.toList()
				if (providerClassNames.isNotEmpty()) {
					var found: CredentialProvider? = null
					// More than one available OEM provider means none is used
					var duplicateFound = false
					for (key in providerClassNames) {
						try {
							// Each name must be a class with a public constructor taking a Context
							// that yields a CredentialProvider; any failure while loading or
							// checking it skips that name.
							val candidate = Class.forName(key)
								.getConstructor(Context::class.java)
								.newInstance(context) as CredentialProvider
							if (candidate.isAvailableOnDevice()) {
								if (found != null) {
									Log.i(
										"CredProviderFactory",
										"Only one active OEM CredentialProvider allowed"
									)
									duplicateFound = true
									break
								}
								found = candidate
							}
						} catch (e: Throwable) {
						}
					}
					// Example: with two declared classes that both report available, the loop
					// breaks at the second, provider stays null and the error path below runs.
					// With one available class out of three, that one is used.
					if (!duplicateFound) {
						provider = found
					}
				}
			}
			if (provider == null) {
				callback.onCredentialError(
					GetCredentialProviderConfigurationException(
						"getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"
					)
				)
			} else {
				provider.onGetCredential(activity, request, cancellationSignal, executor, callback)
			}
		}
}
