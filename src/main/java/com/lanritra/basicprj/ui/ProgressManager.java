/*
 * Builds the SDK's dialogs in code, from padded white LinearLayout panels placed in a BaseDialog.
 * A lazily created singleton tracks only the loading dialog, so showLoading replaces any earlier
 * one and dismissLoading closes it. Notice and exit dialogs are built fresh on each call and held
 * only by their own click listeners; each dismisses itself before reporting through its callback.
 */
package com.lanritra.basicprj.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanritra.basicprj.bean.NoticeBean;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.ExitCallBack;
import com.lanritra.basicprj.common2.BaseDialog;

/**
 * The SDK's dialogs: loading, notice and exit confirmation. Views are built in code.
 */
public class ProgressManager {

    /**
     * Created on the first getInstance call; that method is synchronized so concurrent first calls
     * share one instance.
     */
    private static ProgressManager instance;
    /**
     * The one loading dialog on screen, or null; notice and exit dialogs are not tracked here.
     */
    private BaseDialog loadingDialog;

    public static synchronized ProgressManager getInstance() {
        if (instance == null) instance = new ProgressManager();
        return instance;
    }

    /**
     * 显示加载框，替换仍在显示的加载框
     */
    public void showLoading(Activity activity, String msg) {
        // Closes any previous loading dialog first; otherwise its reference would be overwritten
        // and it would stay on screen with no way to dismiss it.
        dismissLoading();
        LinearLayout panel = newPanel(activity, LinearLayout.HORIZONTAL);
        panel.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(msg);
        panel.addView(text);
        loadingDialog = newDialog(activity, panel);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so a second dismissLoading is a no-op instead of dismissing the same dialog
            // again.
            loadingDialog = null;
        }
    }

    /**
     * 公告弹窗：关闭后回调 onActionResult(1, null)
     */
    public void showNotice(Activity activity, NoticeBean noticeBean, final ActionCallBack callBack) {
        LinearLayout panel = newPanel(activity, LinearLayout.VERTICAL);
        final BaseDialog dialog = newDialog(activity, panel);
        WebView webView = new WebView(activity);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // noticeBean must be non-null, since its URL is read directly.
        webView.loadUrl(noticeBean.getUrl());
        // Fixed 300dp height; at density 2.0 that is 600 px.
        panel.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 300)));
        panel.addView(newButton(activity, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // callBack may be null; it fires only after the dialog is gone, always with state
                // 1 and no data.
                if (callBack != null) callBack.onActionResult(1, null);
            }
        }));
        dialog.show();
    }

    /**
     * 退出确认弹窗：退出游戏 -> exitSuccess，取消 -> exitCancel
     */
    public void showExitDialog(Activity activity, final ExitCallBack exitCallBack) {
        LinearLayout panel = newPanel(activity, LinearLayout.VERTICAL);
        final BaseDialog dialog = newDialog(activity, panel);
        TextView text = new TextView(activity);
        text.setText("确定要退出游戏吗？");
        panel.addView(text);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(newButton(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Unlike showNotice's callback, exitCallBack is called without a null check, so it
                // must be non-null.
                exitCallBack.exitCancel();
            }
        }));
        buttons.addView(newButton(activity, "退出游戏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exitCallBack.exitSuccess();
            }
        }));
        panel.addView(buttons);
        dialog.show();
    }

    private static BaseDialog newDialog(Activity activity, View content) {
        // An empty anonymous subclass, built the same way Utils builds its log menu dialog.
        BaseDialog dialog = new BaseDialog(activity) {
        };
        dialog.setView(content);
        return dialog;
    }

    private static LinearLayout newPanel(Context context, int orientation) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(orientation);
        panel.setBackgroundColor(Color.WHITE);
        // 16dp on all four sides; at density 1.5 that is 24 px.
        int pad = dp(context, 16);
        panel.setPadding(pad, pad, pad, pad);
        return panel;
    }

    private static Button newButton(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private static int dp(Context context, int value) {
        // Scales by display density and truncates toward zero, e.g. 300 at density 2.75 gives 825,
        // and 16 at 1.33 gives 21.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
