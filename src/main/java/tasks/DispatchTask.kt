/*
 * Runs one of several deferred jobs as a Runnable, chosen by taskType, with four untyped arguments
 * whose meaning depends on that code. Code 0 cancels work on a list of schedulers and then
 * schedules it. Code 1 hands a transport event to its backend and reports the outcome to a
 * tracker. The remaining codes cast all four arguments and forward them to static helpers. An
 * argument of the wrong type throws ClassCastException from run.
 */
package tasks

import android.content.Context
import android.widget.ImageView
import androidx.work.Configuration
import androidx.work.impl.WorkDatabase
import callbacks.AdSendTracker
import com.yandex.mobile.ads.impl.ch_2
import com.yandex.mobile.ads.impl.fx
import com.yandex.mobile.ads.impl.hm0
import com.yandex.mobile.ads.impl.ih1
import com.yandex.mobile.ads.impl.jc0
import com.yandex.mobile.ads.impl.lo
import com.yandex.mobile.ads.impl.vv0
import com.yandex.mobile.ads.impl.xt0
import delivery.DeliveryBackend
import events.EventDestination
import events.TransportEvent
import images.ImageTarget
import kotlin.jvm.internal.a0_2
import persistence.EventStore
import scheduling.EventScheduler
import scheduling.ScheduleEventTask
import workmodel.WorkId
import java.io.File

class DispatchTask(
  val arg0: Any?,
  val arg1: Any?,
  val arg2: Any?,
  val arg3: Any?,
  val taskType: Int,
) : Runnable {

  override fun run() {
    when (taskType) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val workSpecs = arg0 as List<Scheduler>
        val processor = arg1 as WorkId
        val configuration = arg2 as Configuration
        val database = arg3 as WorkDatabase
        // Every scheduler cancels processor.id before Schedulers.schedule receives the same list.
        for (workSpec in workSpecs) {
          workSpec.cancel(processor.id)
        }

        Schedulers.schedule(configuration, database, workSpecs)
      }
      1 -> {
        val adTransport = arg0 as EventScheduler
        val destination = arg1 as EventDestination
        val tracker = arg2 as AdSendTracker
        val event = arg3 as TransportEvent

        val logger = EventScheduler.logger
        try {
          val transportBackend = adTransport.backendRegistry.get(destination.backendName)
          // An unregistered backend name is not thrown. It is logged and reported to the tracker
          // as an IllegalArgumentException.
          if (transportBackend == null) {
            val msg: String = "Transport backend '${destination.backendName}' is not registered"
            logger.warning(msg)
            tracker.onResult(IllegalArgumentException(msg))
          } else {
            // The decorated event, not the original, is scheduled through ScheduleEventTask inside
            // the guard's critical section, and the tracker gets null only after that call
            // returns.
            val persistedEvent = (transportBackend as DeliveryBackend).decorate(event)
            (adTransport.guard as EventStore).runCriticalSection(ScheduleEventTask(adTransport, destination, persistedEvent, 0))
            tracker.onResult(null)
          }
        } catch (e: Exception) {
          // Any exception from the lookup, decoration or scheduling is logged and passed to the
          // tracker instead of escaping run.
          logger.warning("Error scheduling event ${e.message}")
          tracker.onResult(e)
        }
      }
      // The remaining codes only cast and forward; their behaviour lives in the called helpers.
      2 -> com.vungle.ads.internal.load.e_2.a(
          arg0 as File,
          arg1 as com.vungle.ads.internal.load.e_2,
          arg2 as com.vungle.ads.internal.downloader.n_2,
          arg3 as com.vungle.ads.internal.load.j_2,
      )
      3 -> com.vungle.ads.internal.load.o_2.a(
          arg0 as com.vungle.ads.internal.load.m_2,
          arg1 as com.vungle.ads.internal.util.x_2,
          arg2 as com.vungle.ads.internal.downloader.o_2,
          arg3 as com.vungle.ads.internal.executor.l_2,
      )
      4 -> fx.f(arg0 as a0_2, arg1 as fx, arg2 as String, arg3 as ImageView)
      5 -> fx.d(arg0 as a0_2, arg1 as fx, arg2 as String, arg3 as ImageTarget)
      6 -> ih1.b(arg0 as ih1, arg1 as Context, arg2 as ch_2, arg3 as lo)
      7 -> vv0.a_2.a_3.b(arg0 as vv0, arg1 as vv0.a_2.a_3, arg2 as jc0, arg3 as vv0.a_2)
      else -> xt0.b(arg0 as Context, arg1 as hm0, arg2 as xt0.a_2, arg3 as xt0)
    }
  }

}
