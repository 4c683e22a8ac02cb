/*
 * Full-screen splash shown as a dialog over the Activity. It inflates R.layout.pop on a
 * transparent window stretched to the screen and swallows the back key, so the user cannot close
 * it. Callers show it through the overridden show and close it with dismissDialog. Both skip
 * quietly when the Activity's state no longer allows the fragment operation.
 */
package org.cocos2dx.javascript.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.loongcheer.islandfantasy.idletowerdefense.puzzlemerge.strategywarriors.R;

public class SplashDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return inflater.inflate(R.layout.pop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 拦截返回键，闪屏期间不可关闭
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applies the full-screen size again once the dialog has started; a fragment with no
            // dialog skips this.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException, for example from showing after the Activity saved its
            // state, is swallowed, and the splash simply does not appear.
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {

        }
    }

    public void dismissDialog() {
        // Dismisses only while an Activity is attached and not finishing. State loss is allowed,
        // so this works from a delayed callback that runs after state is saved.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }
}
