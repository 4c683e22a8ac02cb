/*
 * Turns each td* request, given as JSON text, into a call on the TalkingData Game Analytics SDK.
 * The SDK is set up at application start with the app id from the game config. tdSetAccount keeps
 * the returned account object, and the level and name reports use it. The fixed-name event methods
 * and tdOnEvent all go through onEvent, which copies every JSON field into the event's data map.
 * Missing fields and bad JSON throw JSONException, which is only printed.
 */
package org.cocos2dx.javascript.wrap;

import android.content.Context;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.javascript.service.talkingdata.TdInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TalkingData Game Analytics: each td* call reads its JSON and makes the matching report. Text
 * that isn't JSON, or lacks a field, is printed and not reported.
 */
public class TalkingDataWrapper extends SDKClass implements TdInterface {
    private static final String TAG = "TalkingDataWrapper";
    /**
     * This is null until a tdSetAccount call succeeds. tdSetLevel and tdSetAccountName report
     * nothing while it is null.
     */
    private TDGAAccount account;

    @Override
    public void applicationCreate(Context context) {
        super.applicationCreate(context);
        // The channel is always "GooglePlay". A missing dx_tdAppId key is passed as the empty
        // string that optString returns.
        TalkingDataGA.init(context, SDKWrapper.getInstance().getGameValue("dx_tdAppId"), "GooglePlay");
    }

    @Override
    public void tdSetAccount(String param) {
        try {
            // Each call replaces the account. If the JSON is bad or has no accountId, the previous
            // account stays in place.
            account = TDGAAccount.setAccount(new JSONObject(param).getString("accountId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdSetLevel(String param) {
        try {
            // The level is parsed before the account check, so bad JSON is printed even when no
            // account is set. For example, {"level":12} calls setLevel(12).
            int level = new JSONObject(param).getInt("level");
            if (account != null) {
                account.setLevel(level);
            } else {
                Log.d(TAG, "tdSetLevel before tdSetAccount: not reported");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdSetAccountName(String param) {
        try {
            String accountName = new JSONObject(param).getString("accountName");
            if (account != null) {
                account.setAccountName(accountName);
            } else {
                Log.d(TAG, "tdSetAccountName before tdSetAccount: not reported");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnMissionBegin(String param) {
        try {
            TDGAMission.onBegin(new JSONObject(param).getString("missionId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnMissionCompleted(String param) {
        try {
            TDGAMission.onCompleted(new JSONObject(param).getString("missionId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnMissionFailed(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            // Both fields are required. {"missionId":"tower-3"} with no "cause" throws before
            // onFailed, so nothing is reported.
            TDGAMission.onFailed(obj.getString("missionId"), obj.getString("cause"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnChargeRequest(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            // All six fields must be present, and the two amounts must be numbers. The call
            // {"orderId":"o1"} alone stops at iapId, and no charge request is reported.
            TDGAVirtualCurrency.onChargeRequest(obj.getString("orderId"), obj.getString("iapId"),
                    obj.getDouble("currencyAmount"), obj.getString("currencyType"),
                    obj.getDouble("virtualCurrencyAmount"), obj.getString("paymentType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnChargeSuccess(String param) {
        try {
            TDGAVirtualCurrency.onChargeSuccess(new JSONObject(param).getString("orderId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnReward(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            TDGAVirtualCurrency.onReward(obj.getDouble("virtualCurrencyAmount"), obj.getString("reason"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnPurchase(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            // itemNumber is read as an int and the price as a double. For example,
            // {"item":"gem","itemNumber":2,"priceInVirtualCurrency":50} gives onPurchase("gem", 2,
            // 50.0).
            TDGAItem.onPurchase(obj.getString("item"), obj.getInt("itemNumber"), obj.getDouble("priceInVirtualCurrency"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnItemUse(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            TDGAItem.onUse(obj.getString("item"), obj.getInt("itemNumber"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnEvent(String param) {
        try {
            // The event id comes from the JSON, and the whole object, eventId included, becomes
            // the data. For example, {"eventId":"boss"} gives onEvent("boss", {eventId=boss}).
            onEvent(new JSONObject(param).getString("eventId"), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tdOnEventGuideBegin(String param) {
        // These tdOnEvent* methods use a fixed id and need no eventId field. For example,
        // tdOnEventStore with {"shelf":"gems"} gives onEvent("Store", {shelf=gems}).
        onEvent("GuideBegin", param);
    }

    @Override
    public void tdOnEventGuide(String param) {
        onEvent("Guide", param);
    }

    @Override
    public void tdOnEventRewardVideo(String param) {
        onEvent("RewardVideo", param);
    }

    @Override
    public void tdOnEventAllScreenVideo(String param) {
        onEvent("AllScreenVideo", param);
    }

    @Override
    public void tdOnEventActiveTower(String param) {
        onEvent("ActiveTower", param);
    }

    @Override
    public void tdOnEventStore(String param) {
        onEvent("Store", param);
    }

    @Override
    public void tdOnEventTimes(String param) {
        onEvent("Times", param);
    }

    /**
     * A custom event whose parameters are the JSON's fields.
     */
    private void onEvent(String eventId, String param) {
        try {
            JSONObject obj = new JSONObject(param);
            Map<String, Object> eventData = new HashMap<>();
            // Every top-level field is copied unchanged, as the value org.json gives back (a
            // String, a number, a boolean or a nested object). An empty object gives an empty map.
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                String key = keys.next();
                eventData.put(key, obj.get(key));
            }
            TalkingDataGA.onEvent(eventId, eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
