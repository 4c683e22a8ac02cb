/*
 * Always in the purchased state, dated at creation, with a random token and an empty signature,
 * unlike Play, which signs each purchase.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** Stand-in for Google Play Billing's Purchase (see a_2): a paid purchase of one product. */
public class h {
    private final String orderId;
    private final String sku;
    private final long purchaseTime = System.currentTimeMillis();
    private final String purchaseToken = UUID.randomUUID().toString();

    h(String sku) {
        this.sku = sku;
        this.orderId = "GPA." + purchaseTime;
    }

    /** getOrderId */
    public String a() {
        return orderId;
    }

    /** getSku */
    public String b() {
        return sku;
    }

    /** getPurchaseTime */
    public long c() {
        return purchaseTime;
    }

    /** getPurchaseToken */
    public String d() {
        return purchaseToken;
    }

    /** getPurchaseState: 1 is PURCHASED */
    public int e() {
        return 1;
    }

    /** getOriginalJson */
    public String f() {
        try {
            return new JSONObject().put("orderId", orderId).put("productId", sku)
                    .put("purchaseTime", purchaseTime).put("purchaseToken", purchaseToken).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** getSignature: the stand-in signs nothing */
    public String g() {
        return "";
    }
}
