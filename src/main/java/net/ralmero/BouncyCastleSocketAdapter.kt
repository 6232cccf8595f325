/*
 * Sets and reads ALPN protocol names on BouncyCastle JSSE sockets by changing a copy of the
 * socket's BC parameters. Availability comes from BouncyCastleDetector.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastleDetector
import platform.SdkVersion

/**
 * Adapter for BouncyCastleJsse.
 */
class BouncyCastleSocketAdapter : AbstractListEntry {
  override fun isSocketSupported(socket: SSLSocket): Boolean = socket is BCSSLSocket

  /**
   * The cast is unchecked, so callers must pass a BCSSLSocket, and both null and an empty protocol
   * come back as null.
   */
  override fun getSelectedProtocol(socket: SSLSocket): String? =
    (socket as BCSSLSocket)
      .applicationProtocol
      ?.takeIf { it != "" } // Handle null and empty same.

  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<*>
  ) {
    // Sockets that are not BouncyCastle sockets are skipped without error, so the cast below
    // cannot fail.
    if (!isSocketSupported(socket)) return

    val bouncySslSocket = socket as BCSSLSocket
    val sslParameters = bouncySslSocket.parameters

    sslParameters.applicationProtocols = SdkVersion.toProtocolNames(protocols).toTypedArray()
    bouncySslSocket.parameters = sslParameters
  }

  override fun isSupported(): Boolean = BouncyCastleDetector.isAvailable()

  companion object {
    @JvmField
    val operationMode = SdkVersion(6, 0)
    @JvmField
    val helper = BouncyCastleHelper()
  }
}
