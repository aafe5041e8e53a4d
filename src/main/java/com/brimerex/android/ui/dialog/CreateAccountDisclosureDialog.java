/*
 * Disclosure dialog whose positive button publishes a go-to-create-account message and then
 * closes. Its content text is its own, while the title, button labels and close-only negative
 * button come from the base.
 */
package com.brimerex.android.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.brimerex.android.R;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public class CreateAccountDisclosureDialog extends BaseSimpleDisclosureDialog {

    /**
     * These overrides only defer to the base, so the layout and the negative behaviour match other
     * disclosure dialogs.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView( inflater, container, savedInstanceState);
    }

    @Override
    protected View.OnClickListener getNegativeButtonClickListener() {
        return super.getNegativeButtonClickListener();
    }

    @Override
    protected View.OnClickListener getPositiveButtonClickListener() {
        return view -> {
            MessageBus.publish( MessageBusChannel.GO_TO_CREATE_ACCOUNT, Message.getInstance());
            dismiss();
        };
    }

    /**
     * Creates and shows the dialog in one step; if another disclosure dialog is already showing,
     * the returned fragment is never shown.
     */
    public static CreateAccountDisclosureDialog getInstance(final FragmentManager manager) {
        CreateAccountDisclosureDialog dialog = new CreateAccountDisclosureDialog();
        dialog.show( manager, "CreateAccountDisclosureDialog");
        return dialog;
    }

    @Override
    protected int getContentResId() {
        return R.string.create_account_disclosure_dialog_content;
    }
}
