package org.cocos2dx.javascript.service.appsflyer;

public interface AppsFlyerInterface {
    void setDeviceTrackingDisabled(String param);
    void reportEvents(String param);
    void validateAndTrackInAppPurchase(String param1, String param2, String param3, String param4);
    void stopTracking(String param);
    void reportRecharge(String param);
}
