/*
 * Only this package's stubs create results, with codes from a_2.
 */
package com.android.billingclient.api;

/** Stand-in for Google Play Billing's BillingResult (see a_2). */
public class e {
    private final int responseCode;
    private final String debugMessage;

    e(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /** getResponseCode: 0 is OK */
    public int a() {
        return responseCode;
    }

    /** getDebugMessage */
    public String b() {
        return debugMessage;
    }
}
