package ads

import androidx.lifecycle.Observer

/**
 * The banner slot's view-model observers. kind 0 takes the slot's AdEvent (native ad or banner,
 * for which placement) and prepares that ad; kind 1 takes the load trigger and loads the prepared
 * native ad.
 */
class BannerObserverCallback(
    val fragment: UniversalBannerFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        NativeAdLambda(fragment, kind).invoke(value)
    }
}
