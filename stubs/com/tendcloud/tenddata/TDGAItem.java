/*
 * Each report is only logged through TalkingDataGA.report.
 */
package com.tendcloud.tenddata;

/** Stand-in for TalkingData's item reports (see TalkingDataGA). */
public class TDGAItem {
    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TalkingDataGA.report("item onPurchase " + item + " x" + itemNumber + " price=" + priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        TalkingDataGA.report("item onUse " + item + " x" + itemNumber);
    }
}
