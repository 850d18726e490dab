package app.coroutine

import app.proto.messages.AdErrorFactory
import com.pgl.ssdk.SdkLog
import k6.BaseContinuation
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/**
 * Continuation that runs [block] with [receiver] when first resumed and hands back the result it is resumed with after that.
 */
class BlockContinuation(completion: Continuation<Any?>?, val receiver: Continuation<Any?>, val block: Function2<Any?, Continuation<Any?>, Any?>) : BaseContinuation(completion) {

    var label = 0

    /**
     * Label 0 runs block once and returns whatever it returns; label 1 returns the next resumed
     * result; any later resume reports completion and yields null.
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
