/*
 * Adapts many unrelated callback and provider interfaces onto one class, where the `type` tag
 * chosen at construction decides how `target` is cast in each method. Ad show, click, dismiss and
 * reward events go to the adCallback of a banner (2), interstitial (3), native (4) or otherwise
 * rewarded bridge, and a bidding token goes to SignalCallbacks. Other tags make it a value
 * supplier, a lock-free State holder over a StateRef (15), a name/value printer (24) or a
 * profile-installer result logger. Every method relies on the tag and target having been paired
 * correctly, and a mismatch fails at the cast.
 */
package app.ads

import a0.ProvideSource
import a0.ValueStream
import a2.UnknownStateException
import android.content.Context
import android.util.Log
import androidx.appcompat.app.MergedHolder
import androidx.profileinstaller.ProfileInstallReceiver
import app.proto.messages.AdErrorFactory
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.datastorage.StoredValues
import d7.SinkWrapper
import d7.StateRef
import d7.ValueCollector
import d7.ValueSink
import e6.Trace
import e7.Sentinel
import j3.StringListHolder
import java.util.concurrent.atomic.AtomicInteger
import l4.BannerAdBridge
import l4.InterstitialAdBridge
import l4.NativeAdBridge
import l4.RewardedAdBridge
import q3.Token
import util.Supplier
import s1.ProfileInstallCallback
import s4.Encoders
import u5.Frame
import w0.FailedState
import w0.FinalState
import w0.Ranked
import w0.ReadRequest
import w0.State
import w0.StateObjects
import w0.StateSubscriber
import w5.AdCallback
import w5.AdSession
import x2.ProviderResult
import x2.ProviderSnapshot
import x2.ProviderState
import x5.SocketSession
import x5.SocketWriter

class CallbackAdapter private constructor(val type: Int, val target: Any?) : BiddingTokenCallback, PAGAppOpenAdInteractionListener, PAGInterstitialAdInteractionListener,
    PAGNativeAdInteractionListener, PAGRewardedAdInteractionListener, ProfileInstallCallback,
    ValueCollector, AdCallback, StateSubscriber, Supplier {
    /**
     * Picks the target from the tag: tag 15 gets a StateRef holding StateObjects.uninitialized,
     * which the first updateState call replaces; every other tag gets an AtomicInteger starting at
     * 0.
     */
    constructor(type: Int):this(type,
        when (type) {
            15 -> StateRef(StateObjects.uninitialized)
            else -> AtomicInteger(0)
        }
    )

    constructor(target: Any?, type: Int) : this(type, target)

    /**
     * Tag 24 keeps the holder's values as an array that toString reads as alternating names and
     * values.
     */
    constructor(target: StringListHolder) : this(24, target.values.toTypedArray())

    constructor(context: Context) : this(25, androidx.emoji2.text.ContextRef(context,12))

    private fun noOp() {
        // No-op
    }

    /**
     * Tag 21 pairs the source's token and component into a ProviderResult; any other tag treats
     * target as a ProviderState and copies its seven fields into a ProviderSnapshot.
     */
    override fun get(): Any = when (type) {
        21 -> {
            val source = target as ProvideSource
            ProviderResult(source.token as Token, source.component as MergedHolder)
        }
        else -> {
            val state = target as ProviderState
            ProviderSnapshot(state.first, state.second, state.third, state.fourth, state.fifth, state.sixth, state.seventh)
        }
    }

    /**
     * Banner, interstitial and rewarded callbacks hear onAdOpened before the impression, while
     * native ads only report the impression; any tag outside 2 to 4 takes the rewarded branch.
     */
    override fun onAdShowed() {
        when(type) {
            2 -> (target as BannerAdBridge).adCallback?.run {
                onAdOpened()
                reportAdImpression()
            }
            3 -> (target as InterstitialAdBridge).adCallback?.run {
                onAdOpened()
                reportAdImpression()
            }
            4 -> (target as NativeAdBridge).adCallback?.reportAdImpression()
            else -> (target as RewardedAdBridge).adCallback?.run {
                onAdOpened()
                reportAdImpression()
            }
        }
    }

    override fun onAdClicked() {
        when(type) {
            2 -> (target as BannerAdBridge).adCallback?.reportAdClicked()
            3 -> (target as InterstitialAdBridge).adCallback?.reportAdClicked()
            4 -> (target as NativeAdBridge).adCallback?.reportAdClicked()
            else -> (target as RewardedAdBridge).adCallback?.reportAdClicked()
        }
    }

    /**
     * Casts to RewardedAdBridge whatever the tag, and does not pass the reward item on.
     */
    override fun onUserEarnedReward(item: PAGRewardItem?) {
        (target as RewardedAdBridge).adCallback?.onUserEarnedReward()
    }

    override fun onAdDismissed() {
        when(type) {
            2 -> (target as BannerAdBridge).adCallback?.onAdClosed()
            3 -> (target as InterstitialAdBridge).adCallback?.onAdClosed()
            // Native ads have no close event to forward, so a dismissal is dropped for them.
            4 -> {}
            else -> (target as RewardedAdBridge).adCallback?.onAdClosed()
        }
    }

    override fun onBiddingTokenCollected(token: String?) = (target as SignalCallbacks).onSuccess(token)

    /**
     * The failure is only logged as an AdError under the adapter's tag; no callback hears of it.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val adError: AdError = AdErrorFactory.createAdError(code, "Failed to reward user: $message")
        Log.d(PangleMediationAdapter.TAG, adError.toString())
    }

    /**
     * A stored Sentinel.NULL stands for null, so it is mapped back to null here.
     */
    val value: State?
        get() {
            val ref = target as StateRef
            val current = StateRef.updater.get(ref)
            return (if (current === Sentinel.NULL) null else current) as State?
        }

    override suspend fun collect(sink: ValueSink) {
        (target as ValueStream).collect(SinkWrapper(sink, 1))
    }

    override fun read(request: ReadRequest): Any? = JavaDataStorage.read((target as StoredValues).values, request)

    /**
     * Unlisted codes such as 9 log an empty message. Codes 6 to 8 log as errors with obj as the
     * cause and the rest at debug level, and the code is recorded on the receiver in every case.
     */
    override fun onProfileInstallResult(code: Int, obj: Any?) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 8 || code == 7 || code == 6) {
            Log.e("ProfileInstaller", message, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Stores state with a compare-and-set loop that re-reads and retries whenever another thread
     * changed the ref in between. A failed or uninitialized current value is replaced, a
     * FinalState is kept, a Ranked one is replaced only by a strictly higher version, and any
     * other kind of current value throws UnknownStateException.
     */
    fun updateState(state: State?) {
        val ref = target as StateRef
        var current: Any?
        var next: Any?
        do {
            current = StateRef.updater.get(ref)
            next = Sentinel.NULL
            if (current === next) {
                current = null
            }
            var updated = current as State?
            // A failed or uninitialized state is replaced; data is replaced only by a newer version
            if (if (updated is FailedState) false else updated != StateObjects.uninitialized) {
                if (updated !is Ranked) {
                    if (updated !is FinalState) {
                        throw UnknownStateException()
                    }
                } else if (state!!.version > updated.version) {
                    updated = state
                }
            } else {
                updated = state
            }
            // compareAndSet checks against what is actually stored, so a null read is turned back
            // into the sentinel before comparing.
            if (current == null) {
                current = Sentinel.NULL
            }
            // A null result is written as Sentinel.NULL, since next starts as the sentinel.
            if (updated != null) {
                next = updated
            }
        } while(!ref.compareAndSet(current, next))
    }

    /**
     * The path is "/" plus the descriptor's full name; a payload marks the session as carrying it
     * in the path and is appended, encoded, after "?".
     */
    fun sendRequest(frame: Frame, payload: ByteArray?) {
        Trace.begin()
        try {
            var path = "/" + (target as SocketSession).descriptor.fullName
            payload?.let {
                (target as SocketSession).payloadInPath = true
                path += "?" + Encoders.standard.encode(it)
            }
            // Headers are written while holding the session state's lock, so they cannot
            // interleave with other code that takes the same lock.
            synchronized((target as SocketSession).state.lock) {
                SocketWriter.sendHeaders((target as SocketSession).state,frame,path)
            }
        } finally {
            Trace.instance
        }
    }

    override fun toString(): String = when(type) {
        // One "name: value" line per pair of entries
        24 ->  buildString {
            val parts = target as Array<String?>
            // size / 2 rounds down, so an odd last entry is skipped, and null entries print as
            // "null"; for Host, a, x the output is the single line Host: a.
            for (i in 0 until parts.size / 2) {
                append(parts.getOrNull(i * 2))
                append(": ")
                append(parts.getOrNull(i * 2 + 1))
                append("\n")
            }
        }
        else -> super.toString()
    }

    fun setEnabled(enabled: Boolean) = (target as AdSession).stateHandler.setEnabled(target.flag,enabled)

}
