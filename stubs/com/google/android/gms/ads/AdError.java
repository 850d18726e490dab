// Stand-in for the Google Mobile Ads SDK (AdMob): com.google.android.gms.ads.AdError.
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad error: code, message and the domain that raised it.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    /** As the SDK prints it: a JSON object with Code, Message and Domain. */
    @Override
    public String toString() {
        try {
            // The SDK's output also has a Cause entry; this stub has no cause.
            return new JSONObject().put("Code", code).put("Message", message).put("Domain", domain).toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
