/*
 * Two payment entry points, each taking one String; GooglePlayWrapper overrides methods with these
 * names.
 */
package org.cocos2dx.javascript.service.googleplay;

public interface GooglePlayInterface {
    void recharge(String param);
    void queryPurchaseHistory(String param);
}
