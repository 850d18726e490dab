// Stand-in for the Pangle SDK: com.bytedance.sdk.openadsdk.api.init.PAGConfig.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * The settings Pangle is started with.
 */
public final class PAGConfig {
    public final String appId;
    public final String adxId;
    public final int gdprConsent;
    public final String userData;

    PAGConfig(Builder builder) {
        this.appId = builder.appId;
        this.adxId = builder.adxId;
        this.gdprConsent = builder.gdprConsent;
        this.userData = builder.userData;
    }

    public static final class Builder {
        String appId;
        String adxId;
        int gdprConsent = -1;
        String userData;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAdxId(String adxId) {
            this.adxId = adxId;
            return this;
        }

        public Builder setGDPRConsent(int gdprConsent) {
            this.gdprConsent = gdprConsent;
            return this;
        }

        public Builder setUserData(String userData) {
            this.userData = userData;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
