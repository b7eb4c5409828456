package app.retrofit

import ie.n0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Always suspends; ex is thrown later, on resumption from the Runnable given to n0_2.a.F0.
 */
suspend fun suspendAndThrow(
    ex: Exception
): Nothing = suspendCoroutineUninterceptedOrReturn { continuation ->
    n0_2.a.F0(continuation.context, Runnable {
        continuation.intercepted().resumeWithException(ex)
    })
    COROUTINE_SUSPENDED
}
