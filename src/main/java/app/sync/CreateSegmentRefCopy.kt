/*
 * Builds the SemaphoreSegment that follows prev: invoke makes a new segment with the given id,
 * linked to prev and with 0 as its third argument, while the class carries the reflective owner,
 * name and signature of the referenced createSegment function.
 */
package app.sync

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to `createSegment`, creating the [SemaphoreSegment] that follows `prev`. */
class CreateSegmentRefCopy(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Long, SemaphoreSegment?, Any?> {

    override operator fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)

    companion object {
        @JvmField
        val instance = CreateSegmentRefCopy(
            2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1
        )
    }
}
