/*
 * Charge and reward reports are only logged with every value given, never sent.
 */
package com.tendcloud.tenddata;

/** Stand-in for TalkingData's charge and reward reports (see TalkingDataGA). */
public class TDGAVirtualCurrency {
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
            String currencyType, double virtualCurrencyAmount, String paymentType) {
        TalkingDataGA.report("onChargeRequest " + orderId + " iapId=" + iapId + " currencyAmount=" + currencyAmount
                + " currencyType=" + currencyType + " virtualCurrencyAmount=" + virtualCurrencyAmount
                + " paymentType=" + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        TalkingDataGA.report("onChargeSuccess " + orderId);
    }

    public static void onReward(double virtualCurrencyAmount, String reason) {
        TalkingDataGA.report("onReward " + virtualCurrencyAmount + " reason=" + reason);
    }
}
