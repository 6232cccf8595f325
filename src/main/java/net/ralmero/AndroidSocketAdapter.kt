/*
 * Handles ALPN through Android's platform SSL APIs. Support for a socket comes from SSLSockets,
 * protocol names are written into the socket's SSLParameters, and the negotiated protocol is read
 * back.
 */
package net.ralmero

import android.net.ssl.SSLSockets
import java.io.IOException
import javax.net.ssl.SSLSocket
import platform.SdkVersion

class AndroidSocketAdapter : AbstractListEntry {
  override fun isSocketSupported(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    val protocol = socket.applicationProtocol
    // Handle null and empty same
    return if (protocol.isNullOrEmpty()) null else protocol
  }

  override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<*>) {
    try {
      com.google.android.gms.internal.ads.f_2.s(socket)

      val sslParameters = socket.sslParameters
      // SSLParameters is read as a copy, changed and then set back, because editing the copy alone
      // does not reach the socket.
      sslParameters.applicationProtocols = SdkVersion.toProtocolNames(protocols).toTypedArray()

      socket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // The platform's IllegalArgumentException is rethrown as an IOException that keeps it as the
      // cause.
      throw IOException("Android internal error", iae)
    }
  }

  override fun isSupported(): Boolean = operationMode.isPlatformSupported()

  companion object {
    @JvmField
    val operationMode = SdkVersion(3, 0)
  }
}
