package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's PurchasesUpdatedListener (see a_2). */
public interface i {
    /** onPurchasesUpdated */
    void a(e billingResult, List<h> purchases);
}
