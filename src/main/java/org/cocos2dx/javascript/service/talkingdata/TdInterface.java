/*
 * Reporting calls for missions, payments, items, rewards, levels, accounts and named events. Each
 * takes a single String and returns nothing, so any structure inside that String is up to the
 * implementation.
 */
package org.cocos2dx.javascript.service.talkingdata;

public interface TdInterface {
    void tdOnMissionBegin(String param);
    void tdOnMissionCompleted(String param);
    void tdOnMissionFailed(String param);
    void tdOnChargeRequest(String param);
    void tdOnChargeSuccess(String param);
    void tdOnPurchase(String param);
    void tdOnItemUse(String param);
    void tdSetAccountName(String param);
    void tdOnReward(String param);
    void tdSetLevel(String param);
    // 事件上报
    void tdOnEvent(String param);

    void tdOnEventActiveTower(String param);
    void tdOnEventStore(String param);
    void tdOnEventRewardVideo(String param);
    void tdOnEventAllScreenVideo(String param);

    void tdOnEventGuideBegin(String param);
    void tdOnEventGuide(String param);
    void tdOnEventTimes(String param);

    void tdSetAccount(String param);
}
