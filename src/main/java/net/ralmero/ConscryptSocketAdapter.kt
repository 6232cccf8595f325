/*
 * Handles ALPN on Conscrypt sockets through Conscrypt's static API. Each socket method first
 * checks isConscrypt, so for any other socket it returns null or changes nothing.
 * configureProtocols also turns on session tickets before it sets the protocol names.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.ConscryptDetector
import platform.SdkVersion

/**
 * Adapter for Conscrypt.
 */
class ConscryptSocketAdapter : AbstractListEntry {
  override fun isSocketSupported(socket: SSLSocket): Boolean =
    org.conscrypt.Conscrypt.isConscrypt(socket)

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    if (!org.conscrypt.Conscrypt.isConscrypt(socket)) {
      return null
    }

    return org.conscrypt.Conscrypt.getApplicationProtocol(socket)
  }

  override fun configureProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<*>
  ) {
    if (!org.conscrypt.Conscrypt.isConscrypt(socket)) return

    // Enable session tickets.
    Conscrypt.setUseSessionTickets(socket, true)

    // Enable ALPN.
    org.conscrypt.Conscrypt.setApplicationProtocols(socket, SdkVersion.toProtocolNames(protocols).toTypedArray())
  }

  /**
   * Availability comes from ConscryptDetector as a whole and does not depend on any single socket.
   */
  override fun isSupported(): Boolean = ConscryptDetector.isAvailable

  companion object {
    @JvmField
    val operationMode = SdkVersion(8, 0)
    @JvmField
    val helper = ConscryptHelper()
  }
}
