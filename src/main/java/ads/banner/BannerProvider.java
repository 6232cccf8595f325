/*
 * Contract for a banner source: load an ad, build its view for an activity and placement, and
 * destroy it afterwards.
 */
package ads.banner;

import android.app.Activity;
import android.view.View;

public interface BannerProvider {

    void load();

    View createView(Activity activity, boolean timerInfiniteLoopEnabled, AdPlacement adPlacement);

    void destroy();
}
