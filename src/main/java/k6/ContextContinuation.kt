package k6

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** [BaseContinuation] that runs in the context it is given. */
abstract class ContextContinuation(completion: Continuation<Any?>?, override val context: CoroutineContext) :
    BaseContinuation(completion)
