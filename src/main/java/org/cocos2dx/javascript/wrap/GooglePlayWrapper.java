/*
 * Runs in-app purchases for the game through the billing client. init builds one client with an
 * update listener. recharge saves the game's pay JSON and, once the client reports code 0, looks
 * up the product named by "productid" and starts the purchase flow. queryPurchaseHistory
 * reprocesses purchases already owned. Every purchase goes through handlePurchase, which reports
 * it to the game through GameSdkBridge.callPayCallback and then forwards it for validation with
 * the money from the saved pay JSON.
 */
package org.cocos2dx.javascript.wrap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.bridge.GameSdkBridge;
import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlayWrapper extends SDKClass {
    /**
     * The last JSON passed to recharge. querySkuDetailsAsync reads it, and so does validation of
     * any purchase, including purchases from queryPurchaseHistory.
     */
    private String payParam;
    private a_2 billingClient;
    private static Handler mHandler = new Handler() {
    };
    @Override
    public void applicationCreate(Context context) {
        super.applicationCreate(context);
    }

    private static String TAG = "GooglePlayWrapper";

    @Override
    public void init(Context context) {
        super.init(context);
        i purchasesUpdatedListener = new i() {
            @Override
            public void a(@NonNull e billingResult, @Nullable List<h> list) {
                // 0 = BillingResponseCode.OK
                if (billingResult.a() == 0
                        && list != null) {
                    for (h purchase : list) {
                        handlePurchase(purchase);
                    }
                } else {
                    try {
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("code", billingResult.a());
                        jsonobject.put("message", billingResult.b());

                        // For example, code 1 with message "x" reaches the game as
                        // {"code":1,"message":"x"}.
                        GameSdkBridge.callPayCallback(jsonobject.toString());
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        };

        // Built once here. recharge and queryPurchaseHistory use this field, so calling them
        // before init throws a NullPointerException.
        billingClient = a_2.a(getContext())
                .a(purchasesUpdatedListener)
                .a()
                .b();



    }

    @Override
    public void recharge(String param) {
        // Saved before the client call, so the lookup and the later validation see this request's
        // product and money.
        payParam = param;
        billingClient.a(new c() {
            @Override
            public void a(e billingResult) {
                if (billingResult.a() == 0) {
                    querySkuDetailsAsync();
                }
            }
            // The retry passes the field, which a newer recharge may have replaced by then.
            @Override
            public void a() {
                // 连接断开后重试
                recharge(payParam);
            }
        });
    }
    @Override
    public void queryPurchaseHistory(String param) {
        super.queryPurchaseHistory(param);
        billingClient.a(new c() {
                            @Override
                            public void a(e billingResult) {
                                if (billingResult.a() == 0) {
                                    // Reads the owned "inapp" purchases right away and reprocesses
                                    // each one, so every one of them is reported to the game
                                    // again.
                                    List<h> purchases = billingClient.a("inapp").a();
                                    if (purchases != null) {
                                        for (h purchase : purchases) {
                                            handlePurchase(purchase);
                                        }
                                    }
                                }
                            }

                            // Unlike recharge, this call is not retried.
                            @Override
                            public void a() {

                            }
                        });
    }

    private void querySkuDetailsAsync() {
        try {
            JSONObject tmp = new JSONObject(payParam);
            // The value is discarded, but a missing or non-numeric money field throws and ends the
            // purchase here, before any product lookup and with no pay callback.
            tmp.getDouble("money");
            String productId = tmp.getString("productid");
            List<String> skuList = new ArrayList<> ();

            skuList.add(productId);
            k.a_2 builder = k.d();
            // Looks up only the one product id, as type "inapp".
            builder.a(skuList).a("inapp");
            billingClient.a(builder.a(),
                    new l() {
                        @Override
                        public void a(e billingResult, List<j> skuDetailsList) {

                            if (billingResult.a() == 0
                                    && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                                // Only the first returned entry is used; an empty or failed lookup
                                // ends silently, with no pay callback.
                                j skuDetail =  skuDetailsList.get(0);
                                launchBillingFlow(skuDetail);
                            }
                        }
                    });
        } catch (JSONException e){

        }
    }

    private void launchBillingFlow(j skuDetail) {
        d flowParams = d.j().a(skuDetail).a();
        // getContext() must be an Activity, or this cast fails.
        billingClient.a((Activity) getContext(), flowParams).a();
    }

    private void handlePurchase(h purchase) {

        // 1 = PurchaseState.PURCHASED
        if (purchase.e() != 1) {
            return;
        }

        // Built from the same value the game later receives as purchaseToken.
        f consumeParams =
                f.b()
                        .a(purchase.d())
                        .a();

        g consumeListener = new g() {
            @Override
            public void a(e billingResult, String s) {
                if (billingResult.a() == 0) {
                    Log.e(TAG, "ConsumeResponseListener");
                    try {
                        JSONObject jsonobject = new JSONObject();
                        jsonobject.put("orderId", purchase.a());
                        jsonobject.put("productId", purchase.b());
                        jsonobject.put("purchaseToken", purchase.d());
                        jsonobject.put("purchaseTime", purchase.c());
                        JSONObject payResult = new JSONObject();
                        payResult.put("code", 0);
                        payResult.put("message", jsonobject);
                        // The game receives {"code":0,"message":{orderId, productId,
                        // purchaseToken, purchaseTime}}, with the message as a nested object
                        // rather than a string.
                        GameSdkBridge.callPayCallback(payResult.toString());

                        // A purchase restored before any recharge of this run has no money to validate
                        if (payParam == null) {
                            return;
                        }
                        JSONObject tmp = new JSONObject(payParam);
                        // Money passes through float and is sent as text, so 4.99 becomes "4.99".
                        // If payParam lacks money, the exception is printed and validation is
                        // skipped, after the pay callback has already been sent.
                        float money = (float) tmp.getDouble("money");
                        SDKWrapper.getInstance().validateAndTrackInAppPurchase(purchase.g(), purchase.f(), "" + money, purchase.b());
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        };

        billingClient.a(consumeParams, consumeListener);
    }


}
