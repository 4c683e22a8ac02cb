package com.android.billingclient.api;

/** Stand-in for Google Play Billing's ConsumeResponseListener (see a_2). */
public interface g {
    /** onConsumeResponse */
    void a(e billingResult, String purchaseToken);
}
