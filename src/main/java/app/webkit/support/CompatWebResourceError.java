/*
 * Gets a WebView resource error's code from whichever backend the device supports: the platform
 * WebResourceError or the support-library boundary interface. An instance may start with only one
 * of the two representations. getErrorCode converts it into the other through the shared converter
 * delegate the first time that form is needed, and caches the result in the matching field so
 * later calls skip the conversion. When neither backend supports the feature, the call throws
 * instead of returning a code.
 */
package app.webkit.support;

import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import mapping.BalanceTransactionMapper;

import webcompat.WebErrorBase;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class CompatWebResourceError extends WebErrorBase {
    public WebResourceError error;
    public WebResourceErrorBoundaryInterface mBoundaryInterface;

    @Override // WebErrorBase
    public final int getErrorCode() {
        WebkitFeature feature = FeatureSupport.webkitFeature;
        if (feature.isSupportedByFramework()) {
            // The platform path needs the WebResourceError object, so when only the boundary proxy
            // is held, its invocation handler is converted once and kept.
            if (this.error == null) {
                DelegateHolder converterHolder = ConverterHolder.converter;
                InvocationHandler invocationHandler = Proxy.getInvocationHandler(this.mBoundaryInterface);
                this.error = (WebResourceError) ((WebkitToCompatConverterBoundaryInterface) converterHolder.delegate).convertWebResourceError(invocationHandler);
            }
            return ErrorCodes.codeOf(this.error);
        } else if (feature.isSupportedByWebView()) {
            // The WebView path is the reverse: the platform error is converted into a boundary
            // proxy on first use.
            if (this.mBoundaryInterface == null) {
                Class<WebResourceErrorBoundaryInterface> boundaryClass = WebResourceErrorBoundaryInterface.class;
                DelegateHolder converterHolder = ConverterHolder.converter;
                WebResourceError frameworkError = this.error;
                this.mBoundaryInterface = (WebResourceErrorBoundaryInterface) BalanceTransactionMapper.castToSuppLibClass(boundaryClass, ((WebkitToCompatConverterBoundaryInterface) converterHolder.delegate).convertWebResourceError(frameworkError));
            }
            return this.mBoundaryInterface.getErrorCode();
        } else {
            throw FeatureSupport.unsupported();
        }
    }
}
