/*
 * Base for hand-written state machines run as coroutine continuations. A subclass writes one step
 * in invokeSuspend, and resumeWith runs that step. The outcome then passes up one level to the
 * completion, so a chain of these unwinds level by level.
 */
package k6

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Continuation resumed as Kotlin resumes its own: each resume runs [invokeSuspend] with the raw result
 * (the value, or a failure that throwOnFailure throws) and hands what it returns, or what it throws, on
 * to [completion], unless it suspended. Without a context of its own it runs in the empty context.
 */
abstract class BaseContinuation(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result.getOrElse { RawResult.failure(it) })
            // A suspended step ends here; whoever suspended it calls resumeWith again later.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A null completion drops the outcome, a caught failure included.
        completion?.resumeWith(outcome)
    }
}
