// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

/**
 * One ad request, with the extras given per mediation adapter.
 */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final HashMap<Class<?>, Bundle> networkExtras;

    AdRequest(HashMap<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static final class Builder {
        private final HashMap<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
