/*
 * Carries only the chosen product's details into the flow.
 */
package com.android.billingclient.api;

/** Stand-in for Google Play Billing's BillingFlowParams (see a_2). */
public class d {
    final j skuDetails;

    private d(j skuDetails) {
        this.skuDetails = skuDetails;
    }

    /** newBuilder */
    public static Builder j() {
        return new Builder();
    }

    public static class Builder {
        private j skuDetails;

        /** setSkuDetails */
        public Builder a(j skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /** build */
        public d a() {
            return new d(skuDetails);
        }
    }
}
