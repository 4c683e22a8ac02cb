/*
 * In init, reads the signing certificates of a fixed package name and runs each one through a SHA
 * digest. A missing package or digest algorithm is ignored silently. onActivityResult only
 * forwards to the superclass.
 */
package org.cocos2dx.javascript.wrap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.facebook.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.cocos2dx.javascript.service.SDKClass;

public class FacebookWrapper extends SDKClass {
    private e callbackManager = null;
    @Override
    public void init(Context context) {
        super.init(context);

        // 计算应用签名摘要（结果未被使用）
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(
                    "com.loongcheer.islandfantasy.idletowerdefense.puzzlemerge.strategywarriors",
                    PackageManager.GET_SIGNATURES);
            // A fresh digest for each signature, so each certificate is hashed on its own.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        } catch (NoSuchAlgorithmException ignored) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
