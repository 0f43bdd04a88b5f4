/*
 * Base class for the app's dialogs. It rejects a context that equals its application context and
 * draws no title and a transparent window background. It also ignores the back key and outside
 * touches. When shown, it dims whatever is behind it to half strength and makes the window
 * focusable for text input so the soft keyboard appears.
 */
package com.lanritra.basicprj.common2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

@SuppressLint("NewApi")
public abstract class BaseDialog extends AlertDialog {

	protected Context ownerContext;

	public BaseDialog(Context context) {
		super(context);

		// 传入的上下文是ApplicationContext的则不应该作为Dialog的上下文,因为Dialog应该要依附于Activity
		if (context.getClass().equals("Application")
				|| context.equals(context.getApplicationContext())) {
			throw new IllegalArgumentException(
					"BaseDialog of Context can't be ApplicationContext!!!");
		}

		this.ownerContext = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A transparent background lets the subclass layout supply its own shape and colour.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 初始化窗口属性，设置不能外部取消和返回键取消
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void show() {
		super.show();
		// 获得对话框的布局参数
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1.0f;
		lp.dimAmount = 0.5f;
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Clearing both flags lets the dialog's input fields take focus and receive the input
		// method.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

}
