/*
 * Every listener is called before the method that takes it returns, where the Play Billing client
 * answers later from the store.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient, under the obfuscated names that
 * wrap/GooglePlayWrapper imports (a_2 and c to l of this package). It connects at once, finds
 * each product asked for and answers every purchase unpaid: the flow ends cancelled and nothing
 * is owned. Only a test's own call (testSetPaid, testOwn) gives it a paid purchase.
 */
public class a_2 {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;
    private static boolean paid = false;
    // What is bought and not yet consumed stays owned across clients, as the store keeps it
    private static final List<h> owned = new ArrayList<>();
    private final i purchasesUpdatedListener;

    private a_2(i purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the flows that follow end paid (true) or cancelled (false). */
    public static void testSetPaid(boolean paid) {
        a_2.paid = paid;
    }

    /** For tests only: a paid purchase of the product, still owned as if from an earlier run. */
    public static void testOwn(String productId) {
        owned.add(new h(productId));
    }

    /** newBuilder */
    public static Builder a(Context context) {
        return new Builder();
    }

    /** startConnection: connects at once. */
    public void a(c listener) {
        listener.a(new e(OK, ""));
    }

    /** queryPurchases: the purchases still owned. */
    public PurchasesResult a(String skuType) {
        return new PurchasesResult(new ArrayList<>(owned));
    }

    /** querySkuDetailsAsync: finds each product asked for. */
    public void a(k params, l listener) {
        List<j> found = new ArrayList<>();
        for (String sku : params.skus) {
            found.add(new j(sku));
        }
        listener.a(new e(OK, ""), found);
    }

    /** launchBillingFlow: the flow ends cancelled, unless a test has made it pay. */
    public e a(Activity activity, d params) {
        if (paid) {
            h purchase = new h(params.skuDetails.sku);
            owned.add(purchase);
            purchasesUpdatedListener.a(new e(OK, ""), Collections.singletonList(purchase));
        } else {
            purchasesUpdatedListener.a(new e(USER_CANCELED, "Purchase cancelled: no payment is taken"), null);
        }
        return new e(OK, "");
    }

    /** consumeAsync: the purchase is no longer owned. */
    public void a(f params, g listener) {
        for (Iterator<h> it = owned.iterator(); it.hasNext(); ) {
            if (it.next().d().equals(params.purchaseToken)) {
                it.remove();
                listener.a(new e(OK, ""), params.purchaseToken);
                return;
            }
        }
        listener.a(new e(ITEM_NOT_OWNED, "Item not owned"), params.purchaseToken);
    }

    public static class Builder {
        private i listener;

        /** setListener */
        public Builder a(i listener) {
            this.listener = listener;
            return this;
        }

        /** enablePendingPurchases */
        public Builder a() {
            // Does nothing here: no purchase is ever pending.
            return this;
        }

        /** build */
        public a_2 b() {
            return new a_2(listener);
        }
    }

    public static class PurchasesResult {
        private final List<h> purchases;

        PurchasesResult(List<h> purchases) {
            this.purchases = purchases;
        }

        /** getPurchasesList */
        public List<h> a() {
            return purchases;
        }
    }
}
