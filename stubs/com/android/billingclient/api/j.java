/*
 * Holds only the product id.
 */
package com.android.billingclient.api;

/** Stand-in for Google Play Billing's SkuDetails (see a_2): the product found. */
public class j {
    final String sku;

    j(String sku) {
        this.sku = sku;
    }
}
