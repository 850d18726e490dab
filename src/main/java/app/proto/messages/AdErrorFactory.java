/*
 * Wraps a code and message in an AdError tagged with one of two domain strings, and passes Result
 * failure checks on to Kotlin.
 */
package app.proto.messages;

import com.google.android.gms.ads.AdError;

import kotlin.ResultKt;

/**
 * Builds the AdErrors the Pangle adapter reports; the domain tells whose code it is.
 */
public final class AdErrorFactory {
    private static final String ADAPTER_DOMAIN = "com.google.ads.mediation.pangle";
    private static final String SDK_DOMAIN = "com.pangle.ads";

    // An error event the SDK passes on (such as a failed reward) carries the SDK's own code.
    public static AdError createAdError(int code, String message) {
        return new AdError(code, message, SDK_DOMAIN);
    }

    /**
     * The adapter domain marks the code as one of the adapter's own, not the SDK's.
     */
    public static AdError createAdapterError(int code, String message) {
        return new AdError(code, message, ADAPTER_DOMAIN);
    }

    /**
     * Builds the same AdError as createAdError, with the SDK domain.
     */
    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, SDK_DOMAIN);
    }

    /** Rethrows the failure a Result holds; a plain value passes. */
    public static void throwOnFailure(Object result) {
        // Passes a plain value; throws the Throwable held by a failed Result.
        ResultKt.throwOnFailure(result);
    }
}
