package core

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The Rx schedulers of the app. main and ui are the Android main thread; io runs blocking work;
 * scheduler is the one ordered thread the trading socket sends and reads its frames on.
 */
class AppSchedulers {
    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val main: Scheduler = AndroidSchedulers.mainThread()

    @JvmField
    val ui: Scheduler = main

    @JvmField
    val mainThread: Scheduler = main

    @JvmField
    val scheduler: Scheduler = Schedulers.single()

    fun mainThread(): Scheduler = main
}
