/*
 * Handles a WebView renderer that crashed or was killed, for one of two kinds of owner chosen by
 * variant. Each path logs the loss, replaces the owner's bridge with a NullBridge when the dead
 * WebView is the owner's current one, destroys the WebView, and returns true so Android treats the
 * loss as handled instead of ending the app process.
 */
package app.webview;

import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b7.NullBridge;
import x6.VideoDevice;
import x6.VideoDeviceHost;

public final class WebViewRenderGoneClient extends WebViewClient {
    /**
     * 0 casts owner to ChartRepositoryHost; any other value casts it to VideoDeviceHost.
     */
    public final int variant;
    public final Object owner;

    public WebViewRenderGoneClient(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        switch (this.variant) {
            case 0:
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                ChartRepository chartRepository = (ChartRepositoryHost) this.owner;
                // Compared by identity, so a renderer loss in some other WebView leaves this
                // owner's bridge in place.
                if (chartRepository.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    chartRepository.bridge = new NullBridge(null);
                }
                // A WebView whose renderer is gone cannot be used again, so it is destroyed on
                // both paths.
                webView.destroy();
                return true;
            default:
                Log.w("NativeBridge", "WebView renderer gone: " + renderProcessGoneDetail.toString() + "for WebView: " + webView);
                VideoDevice videoDevice = (VideoDeviceHost) this.owner;
                if (videoDevice.getWebView() == webView) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    videoDevice.bridge = new NullBridge(null);
                }
                webView.destroy();
                return true;
        }
    }
}
