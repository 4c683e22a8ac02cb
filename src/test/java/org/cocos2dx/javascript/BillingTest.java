/*
 * Tests the recharge and restore paths through GameSdkBridge. The outcome of each path is read
 * from the last callPayCallback JS that the engine evaluated. a_2's test methods set the purchase
 * state for each scenario. The paid recharge must be acknowledged with full purchase data and
 * validated through AppsFlyer, and it must leave nothing to restore.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.a_2;

import java.util.List;

import org.cocos2dx.javascript.bridge.GameSdkBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class BillingTest extends AppTest {
    /**
     * Every payment answer is evaluated as this prefix, then the JSON, then the closing "')".
     */
    private static final String PAY_CALLBACK = "window.GameSdkBridge.callPayCallback('";

    @After
    public void unpaid() {
        // Runs after each test, undoing the testSetPaid(true) that the paid test sets.
        a_2.testSetPaid(false);
    }

    private static JSONObject lastPayCallback() throws Exception {
        List<String> js = evaluated();
        String call = js.get(js.size() - 1);
        assertTrue(call, call.startsWith(PAY_CALLBACK));
        // The prefix is cut from the front and the two-character "')" from the end, which leaves
        // only the JSON argument.
        return new JSONObject(call.substring(PAY_CALLBACK.length(), call.length() - 2));
    }

    @Test
    public void rechargeIsAnsweredUnpaid() throws Exception {
        assertEquals("start recharge", GameSdkBridge.recharge("{\"productid\":\"gem_pack_1\",\"money\":0.99}"));
        JSONObject answer = lastPayCallback();
        // Code 1 is the unpaid answer, and 0 is a completed purchase.
        assertEquals(1, answer.getInt("code"));
        assertEquals("Purchase cancelled: no payment is taken", answer.getString("message"));
    }

    @Test
    public void paidRechargeIsConsumedReportedAndValidated() throws Exception {
        a_2.testSetPaid(true);
        GameSdkBridge.recharge("{\"productid\":\"gem_pack_1\",\"money\":0.99}");
        JSONObject answer = lastPayCallback();
        assertEquals(0, answer.getInt("code"));
        JSONObject purchase = answer.getJSONObject("message");
        assertEquals("gem_pack_1", purchase.getString("productId"));
        assertTrue(purchase.getString("orderId").startsWith("GPA."));
        assertFalse(purchase.getString("purchaseToken").isEmpty());
        assertTrue(purchase.getLong("purchaseTime") > 0);
        // This line in AppsFlyerWrapper's log shows that the purchase was handed on for
        // validation.
        assertTrue(logs("AppsFlyerWrapper").contains("validateAndTrackInAppPurchase end"));

        // Consumed: nothing is left to restore
        int calls = evaluated().size();
        GameSdkBridge.queryPurchaseHistory("{}");
        // An unchanged count means restore evaluated no callback, because the consumed purchase is
        // gone.
        assertEquals(calls, evaluated().size());
    }

    @Test
    public void restoreHandsOnWhatIsStillOwnedWithoutARechargeInThisRun() throws Exception {
        // The product is owned without any recharge in this run, so only restore can report it.
        a_2.testOwn("gem_pack_2");
        assertEquals("start queryPurchaseHistory by android", GameSdkBridge.queryPurchaseHistory("{}"));
        JSONObject answer = lastPayCallback();
        assertEquals(0, answer.getInt("code"));
        assertEquals("gem_pack_2", answer.getJSONObject("message").getString("productId"));
        // The restore path must answer without finishing the activity.
        assertFalse(activity.isFinishing());
    }
}
