/*
 * Checks a server chain against a hostname through X509TrustManagerExtensions and returns the
 * chain that check gives back. A CertificateException becomes an SSLPeerUnverifiedException.
 * Equality and hashing depend only on the identity of trustManager.
 */
package net.ralmero

import android.net.http.X509TrustManagerExtensions
import app.sdk.ChainCleanerBase
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * A certificate chain cleaner that uses Android's [X509TrustManagerExtensions].
 */
class CertificateChainCleaner(
  @JvmField val trustManager: X509TrustManager,
  @JvmField val trustManagerExtensions: X509TrustManagerExtensions
) : ChainCleanerBase() {
  override fun clean(
    chain: MutableList<Certificate>,
    hostname: String
  ): List<Certificate> {
    @Suppress("UNCHECKED_CAST")
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    return try {
      // "RSA" is passed as the auth type.
      trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (ce: CertificateException) {
      throw SSLPeerUnverifiedException(ce.message).apply { initCause(ce) }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other is CertificateChainCleaner) {
      // Two cleaners are equal only when they share the same trustManager instance and
      // trustManagerExtensions is ignored, which matches the identity-based hashCode.
      return other.trustManager === trustManager
    }

    return false
  }

  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
