// Stand-in for TapTap real-name's feature settings; the stand-in check has no limits to apply.
package com.tapsdk.antiaddiction.config;

public class AntiAddictionFunctionConfig {
    public static class Builder {
        public Builder enablePaymentLimit(boolean value) {
            return this;
        }

        public Builder enableOnLineTimeLimit(boolean value) {
            return this;
        }

        public AntiAddictionFunctionConfig build() {
            return new AntiAddictionFunctionConfig();
        }
    }
}
