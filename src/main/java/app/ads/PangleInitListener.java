/*
 * Receives the outcome of one Pangle SDK initialization request, either success or an AdError.
 */
package app.ads;

import com.google.android.gms.ads.AdError;

public interface PangleInitListener {
    void onFailure(AdError adError);

    void onSuccess();
}
