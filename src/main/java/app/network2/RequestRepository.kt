/*
 * Runs each request's execute call in a new coroutine on the main dispatcher and returns the
 * pending result wrapped as a cancellable future that callers can stop.
 */
package app.network2

import futures.CancellableFuture
import futures.asCancellableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import requests.Request
import requests.RequestService
import services.RequestClient

class RequestRepository(
  repository: RequestService,
) {
  val repository: RequestClient = repository

  fun fetch(request: Request): CancellableFuture =
    CoroutineScope(Dispatchers.Main).async {
      repository.execute(request)
    }.asCancellableFuture()
}
