/*
 * Attribution calls that the game can route to an analytics wrapper; every argument is a String,
 * including the price.
 */
package org.cocos2dx.javascript.service.appsflyer;

public interface AppsFlyerInterface {
    void setDeviceTrackingDisabled(String param);
    void reportEvents(String param);
    void validateAndTrackInAppPurchase(String signature, String purchaseData, String price, String productId);
    void stopTracking(String param);
    void reportRecharge(String param);
}
