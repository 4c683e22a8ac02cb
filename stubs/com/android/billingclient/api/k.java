/*
 * Keeps only the product ids; setType ignores its argument here.
 */
package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's SkuDetailsParams (see a_2). */
public class k {
    final List<String> skus;

    private k(List<String> skus) {
        this.skus = skus;
    }

    /** newBuilder */
    public static a_2 d() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> skus;

        /** setSkusList */
        public a_2 a(List<String> skus) {
            this.skus = skus;
            return this;
        }

        /** setType */
        public a_2 a(String type) {
            return this;
        }

        /** build */
        public k a() {
            return new k(skus);
        }
    }
}
