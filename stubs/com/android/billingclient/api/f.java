/*
 * Carries the token that consumeAsync matches against owned purchases.
 */
package com.android.billingclient.api;

/** Stand-in for Google Play Billing's ConsumeParams (see a_2). */
public class f {
    final String purchaseToken;

    private f(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** newBuilder */
    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        /** setPurchaseToken */
        public Builder a(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** build */
        public f a() {
            return new f(purchaseToken);
        }
    }
}
