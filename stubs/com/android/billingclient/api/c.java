package com.android.billingclient.api;

/** Stand-in for Google Play Billing's BillingClientStateListener (see a_2). */
public interface c {
    /** onBillingSetupFinished */
    void a(e billingResult);

    /** onBillingServiceDisconnected */
    void a();
}
