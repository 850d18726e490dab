package app.coroutine

import app.proto.messages.AdErrorFactory
import com.pgl.ssdk.SdkLog
import k6.ContextContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

/**
 * Continuation with an explicit [CoroutineContext] that runs [block] with [receiver] when first resumed
 * and hands back the result it is resumed with after that.
 */
class ScopedBlockContinuation(
    completion: Continuation<Any?>?,
    context: CoroutineContext,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Continuation<Any?>
) : ContextContinuation(completion, context) {

    var label = 0

    /**
     * Same label steps as BlockContinuation: the first resume runs block once, the second returns
     * its result, and any further resume reports completion and yields null.
     */
    override fun invokeSuspend(result: Any?): Any? = when(label) {
        0 -> {
            label = 1
            AdErrorFactory.throwOnFailure(result)
            block(receiver, this)
        }
        1 -> {
            label = 2
            AdErrorFactory.throwOnFailure(result)
            result
        }
        else -> {
            SdkLog.warn("This coroutine had already completed")
            null
        }
    }
}
