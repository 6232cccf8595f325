package core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers of the app (DI case 14). View models receive it as AccountRepository,
 * DispatchersProvider or CoroutinesDispatchersProvider and name the background dispatcher io,
 * ioDispatcher, dispatcher, dispatcherHolder or background: all of them are the IO dispatcher.
 */
class AccountRepository {
    val io: CoroutineDispatcher = Dispatchers.IO

    val ioDispatcher: CoroutineDispatcher get() = io

    val dispatcher: CoroutineDispatcher get() = io

    val dispatcherHolder: CoroutineDispatcher get() = io

    val background: CoroutineDispatcher get() = io

    val main: CoroutineDispatcher get() = Dispatchers.Main

    val default: CoroutineDispatcher get() = Dispatchers.Default
}
