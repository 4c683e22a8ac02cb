/*
 * Mission reports are only logged, never sent.
 */
package com.tendcloud.tenddata;

/** Stand-in for TalkingData's mission reports (see TalkingDataGA). */
public class TDGAMission {
    public static void onBegin(String missionId) {
        TalkingDataGA.report("mission onBegin " + missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.report("mission onCompleted " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.report("mission onFailed " + missionId + " cause=" + cause);
    }
}
