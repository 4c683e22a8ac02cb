/*
 * Connects the game to the AppsFlyer SDK. applicationCreate must run first, with the Application
 * as context: it starts the library and tracking with a listener that only logs attribution data.
 * init registers a listener that logs purchase-validation results. reportEvents turns a game JSON
 * string into a named event. validateAndTrackInAppPurchase submits a store purchase for
 * validation; GooglePlayWrapper hands consumed purchases to SDKWrapper's method of the same name.
 */
package org.cocos2dx.javascript.wrap;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsFlyerWrapper extends SDKClass {
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private static final String TAG = "AppsFlyerWrapper";

    // AppsFlyerConversionListener
    @Override
    public void applicationCreate(Context context) {
        super.applicationCreate(context);
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Logs each attribute with its value; nothing is stored.
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            public void onConversionDataFail(String errorMessage) {
                Log.d("LOG_TAG", "error getting conversion data: " + errorMessage);
            }

            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet())
                    Log.d("LOG_TAG", "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            public void onAttributionFailure(String errorMessage) {
                Log.d("LOG_TAG", "error onAttributionFailure : " + errorMessage);
            }
        };
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, context.getApplicationContext());
        // The cast needs the Application object itself; passing an Activity context fails here.
        AppsFlyerLib.getInstance().startTracking((Application)context);
    }

    // AppsFlyerInAppPurchaseValidatorListener
    @Override
    public void init(Context context) {
        super.init(context);
        AppsFlyerLib.getInstance().registerValidatorListener(getContext(), new AppsFlyerInAppPurchaseValidatorListener() {
            @Override
            public void onValidateInApp() {
                Log.d(TAG, "Purchase validated successfully");
            }

            @Override
            public void onValidateInAppFailure(String error) {
                Log.d(TAG, "onValidateInAppFailure called: " + error);
            }

        });
    }

    @Override
    public void reportEvents(String param) {
        try {
            JSONObject obj = new JSONObject(param);
            // The event name comes from "eventType" and no other fields are forwarded. For
            // example, {"eventType":"level_up","lv":3} sends "level_up" with an empty value map.
            String eventName = obj.getString("eventType");
            Map<String, Object> eventValue = new HashMap<>();
            AppsFlyerLib.getInstance().trackEvent(getContext(), eventName, eventValue);

        } catch (JSONException e) {
            // Malformed JSON or a missing eventType only prints the stack trace; no event is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void validateAndTrackInAppPurchase(String signature, String purchaseData, String price, String productId) {
        Log.e(TAG, "validateAndTrackInAppPurchase begin");
        // Uses the public key that SDKWrapper holds, so validation depends on it being configured
        // there.
        String base64key = SDKWrapper.getInstance().getPublicKey();
        Map<String, String> additionalParams = new HashMap<String, String>();
        additionalParams.put("some_parameter", "some_value");
        // Currency is fixed to USD, and revenue and quantity to "1"; only the content id and the
        // price argument change from call to call.
        additionalParams.put("af_currency", "USD");
        additionalParams.put("af_content_id", productId);
        additionalParams.put("af_revenue", "1");
        additionalParams.put("af_quantity", "1");
        additionalParams.put("af_validated", "true");
        AppsFlyerLib.getInstance().validateAndTrackInAppPurchase(getContext(), base64key, signature, purchaseData, price, "USD", additionalParams);
        Log.e(TAG, "validateAndTrackInAppPurchase end");
    }
}
