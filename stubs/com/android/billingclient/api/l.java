package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's SkuDetailsResponseListener (see a_2). */
public interface l {
    /** onSkuDetailsResponse */
    void a(e billingResult, List<j> skuDetailsList);
}
