/*
 * Offers a suspend function that always ends by throwing the given exception, but only after it
 * has really suspended and then been resumed.
 */
package suspension

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun suspendAndThrow(exception: Exception) {
    // Suspends first and resumes with the exception from a dispatched task.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(
            continuation.context,
            Runnable { continuation.intercepted().resumeWith(Result.failure(exception)) }
        )
        // Returning COROUTINE_SUSPENDED means the result arrives later through the continuation;
        // intercepted() resumes it on the caller's own dispatcher, where the exception is thrown.
        COROUTINE_SUSPENDED
    }
}
