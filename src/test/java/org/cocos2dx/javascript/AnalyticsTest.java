/*
 * Checks the two analytics paths end to end, from the JS bridge methods through SDKWrapper to the
 * SDKs. For AppsFlyer, the test waits for the SDK to record the event name in its preferences. For
 * TalkingData, it reads the messages logged under the "TalkingDataGA" tag. A final test shows that
 * text which is not JSON is printed and not reported, and that no exception reaches the caller.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.cocos2dx.javascript.bridge.GameAppsFlyerBridge;
import org.cocos2dx.javascript.bridge.GameTdBridge;
import org.junit.Test;

public class AnalyticsTest extends AppTest {

    @Test
    public void appsFlyerTracksTheEvent() throws InterruptedException {
        // This checks the bridge's return string before waiting for the event to be recorded.
        assertEquals("start preloadRewardVideoAd by android", GameAppsFlyerBridge.reportEvents("{\"eventType\":\"af_level_achieved\"}"));
        // AppsFlyer records the event on its own thread
        SharedPreferences recorded = activity.getSharedPreferences("appsflyer-data", 0);
        // The loop polls at most 100 times, 100 ms apart, so it waits up to about 10 seconds for
        // the key to appear.
        for (int i = 0; i < 100 && !recorded.contains("prev_event_name"); i++) {
            Thread.sleep(100);
        }
        assertEquals("af_level_achieved", recorded.getString("prev_event_name", null));
    }

    @Test
    public void talkingDataGetsEachReportWithItsFieldsAndAccount() {
        // The account is set first so that every later report carries it in the expected prefix.
        assertEquals("start tdEvent by android", GameTdBridge.tdSetAccount("{\"accountId\":\"player-7\"}"));
        GameTdBridge.tdSetLevel("{\"level\":12}");
        assertEquals("start tdOnMissionFailed by android", GameTdBridge.tdOnMissionFailed("{\"missionId\":\"tower-3\",\"cause\":\"overrun\"}"));
        // Only the return value is checked. With just orderId, the wrapper throws before
        // reporting, so no charge request line is expected.
        assertEquals("requestCharge", GameTdBridge.tdOnChargeRequest("{\"orderId\":\"o1\"}"));
        GameTdBridge.tdOnEvent("{\"eventId\":\"boss\"}");
        GameTdBridge.tdOnEventStore("{\"shelf\":\"gems\"}");

        String reported = String.join("\n", logs("TalkingDataGA"));
        // The test expects every report line to begin with this prefix, followed by the report
        // itself.
        String account = "[YOUR_TALKINGDATA_APP_ID] account=player-7 ";
        assertTrue(reported, reported.contains(account + "setLevel 12"));
        assertTrue(reported, reported.contains(account + "mission onFailed tower-3 cause=overrun"));
        assertTrue(reported, reported.contains(account + "onEvent boss {eventId=boss}"));
        assertTrue(reported, reported.contains(account + "onEvent Store {shelf=gems}"));
    }

    @Test
    public void textThatIsNotJsonIsPrintedNotThrown() {
        // The count is taken first so that only lines added by these calls are compared.
        int reports = logs("TalkingDataGA").size();
        assertEquals("start preloadRewardVideoAd by android", GameAppsFlyerBridge.reportEvents("not json"));
        assertEquals("start tdOnMissionBegin by android", GameTdBridge.tdOnMissionBegin("not json"));
        assertEquals("start tdOnEventGuide by android", GameTdBridge.tdOnEventGuide("not json"));
        // An unchanged count means none of the non-JSON calls produced a report.
        assertEquals(reports, logs("TalkingDataGA").size());
    }
}
