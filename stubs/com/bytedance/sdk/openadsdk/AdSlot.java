// Stand-in for the ad SDK's ad request (not served here).
package com.bytedance.sdk.openadsdk;

/**
 * What to load: the code id, how many ads and the size the express view reports.
 */
public class AdSlot {
    private String codeId;
    int adCount = 1;
    float expressWidth;
    float expressHeight;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        /**
         * Accepted and ignored: the placeholder has no image.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /**
         * Accepted and ignored: the placeholder has no link.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
