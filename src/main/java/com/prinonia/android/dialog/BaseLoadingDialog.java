/*
 * Provides a base full-screen loading overlay. The constructor inflates the layout chosen by
 * getLayoutId and starts the outer and inner spinner rotations. It then sets up a window with no
 * title, no dimming and a transparent background, which the user cannot cancel. Subclasses change
 * the layout by overriding getLayoutId and the text by overriding setLoadingMessage; callers must
 * show and dismiss the dialog themselves.
 */
package com.prinonia.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinonia.android.R;

public class BaseLoadingDialog extends Dialog {
    protected final View dialogView;

    protected BaseLoadingDialog(Context appContext) {
        super(appContext);

        // getLayoutId is called from the constructor, so an override runs before the subclass is
        // initialised and should return a constant.
        dialogView = ((AppCompatActivity) appContext).getLayoutInflater().inflate(getLayoutId(), null);

        Animation outer = AnimationUtils.loadAnimation(appContext, R.anim.outer_rotation);
        dialogView.findViewById(R.id.spinner_outer).startAnimation(outer);

        Animation inner = AnimationUtils.loadAnimation(appContext, R.anim.inner_rotation);
        dialogView.findViewById(R.id.spinner_inner).startAnimation(inner);

        // The window feature must be requested before setContentView, because Android rejects it
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(dialogView);

        Window dialogWindow = getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setOwnerActivity((Activity) appContext);

        setCancelable(false);
    }

    protected void setLoadingMessage(final int messageId) {
        TextView textView = dialogView.findViewById(R.id.loading_dialog_message);
        textView.setText(messageId);
    }

    protected int getLayoutId() {
        return R.layout.loading_dialog;
    }
}
