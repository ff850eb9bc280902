/*
 * Builds its layout in code: a centred vertical column with a percent label above a tip label,
 * driven through setters. Tips rotate through a main-thread Handler. setTips restarts the cycle
 * from the first tip, which reposts itself every 2000 ms while the dialog shows, and dismissSplash
 * removes the pending post.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

//全屏loading界面: 背景色, 百分比, 轮流显示的提示文字
public class SplashDialog extends Dialog {
    private final LinearLayout mLayout;
    private final TextView mPercent;
    private final TextView mTip;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String[] mTips = new String[0];
    private int mTipIndex = 0;
    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            if (mTips.length > 0 && isShowing()) {
                // The index grows without reset and is taken modulo the length, so with two tips
                // the text goes a, b, a, b.
                mTip.setText(mTips[mTipIndex++ % mTips.length]);
                mHandler.postDelayed(this, 2000);
            }
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);
        mLayout.setBackgroundColor(Color.BLACK);
        mPercent = new TextView(context);
        mTip = new TextView(context);
        mLayout.addView(mPercent);
        mLayout.addView(mTip);
        setFontColor(Color.WHITE);
        setContentView(mLayout);
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setPercent(int percent) {
        mPercent.setText(percent + "%");
    }

    public void setTips(String[] tips) {
        mTips = tips;
        mTipIndex = 0;
        // Removing any pending post first keeps two cycles from running side by side.
        mHandler.removeCallbacks(mNextTip);
        // Running at once shows the first tip immediately. If the dialog is not showing yet,
        // nothing is set and nothing is reposted, so those tips appear only after setTips runs
        // again.
        mNextTip.run();
    }

    public void setFontColor(int color) {
        mPercent.setTextColor(color);
        mTip.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void showTextInfo(boolean show) {
        mPercent.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
