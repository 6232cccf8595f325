package tutorial

import android.app.Activity
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target

/**
 * The tutorial of a screen: its tips, one after the other, over the activity.
 */
fun List<Target>.buildSpotlight(activity: Activity): Spotlight =
    Spotlight.Builder(activity)
        .setTargets(this)
        .build()
