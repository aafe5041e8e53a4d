/*
 * Shows a data-bound verification notice carrying the user's email. Its single button dismisses
 * it, and two text links each publish START_WEB_VIEW_INTENT with the same url value. All three
 * controls get focus listeners from FocusUtils, and initial focus goes to the button.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinonia.android.R;
import com.prinonia.android.databinding.VerificationDialogBinding;
import com.prinonia.android.view.util.FocusUtils;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.ui.dialog.BaseVerificationDialog;

public class VerificationDialog extends BaseVerificationDialog {

    /**
     * The context must be an AppCompatActivity, because it is cast to reach the layout inflater;
     * any other context throws ClassCastException.
     */
    private VerificationDialog(Context context, String userEmail) {
        super(context);

        VerificationDialogBinding binding = DataBindingUtil.inflate(((AppCompatActivity) context).getLayoutInflater(), R.layout.verification_dialog, null, false);

        // The email is set in the binding before the root view is handed to setView.
        binding.setEmail(userEmail);

        View view = binding.getRoot();

        setView(view);

        Button btn = view.findViewById(R.id.verification_dialog_btn);
        btn.setOnClickListener(v -> dismiss());
        btn.setOnFocusChangeListener(FocusUtils.dialogButtonFocusChangeListener());

        TextView notMyEmailTv = view.findViewById(R.id.verification_dialog_not_my_email);
        notMyEmailTv.setOnClickListener(v -> MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", "https://help.sample-vendor.example/")));
        notMyEmailTv.setOnFocusChangeListener(FocusUtils::scaleDialogText);

        TextView missingEmailTv = view.findViewById(R.id.verification_dialog_missing_verification_email);
        missingEmailTv.setOnClickListener(v -> MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", "https://help.sample-vendor.example/")));
        missingEmailTv.setOnFocusChangeListener(FocusUtils::scaleDialogText);

        // Transparent window background, so the default dialog frame is not drawn behind the
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Requested last, after the view is set and the listeners attached, so keyboard or D-pad
        // input starts on the button.
        btn.requestFocus();
    }

    public static VerificationDialog getInstance(Context context, String userEmail) {
        VerificationDialog dialog = new VerificationDialog(context, userEmail);
        dialog.show();

        return dialog;
    }
}
