/*
 * Base for the app's fragments. It injects @Inject fields from a Toothpick scope opened on the
 * application and offers two helpers: one publishes a URL on the START_WEB_VIEW_INTENT channel,
 * and the other pastes clipboard text into a field.
 */
package com.brimerex.android.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

import toothpick.Scope;
import toothpick.Toothpick;

public class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, so subclasses can use injected fields only after super.onCreate
        // returns; BaseSettingsFragment depends on this order.
        Scope scope = Toothpick.openScope(getActivity().getApplication());
        Toothpick.inject(this, scope);
    }

    protected void launchBrowserIntent(final String url) {
        MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", url));
    }

    protected void pasteAction(final EditText editText, final int clipboardLength) {
        // A detached fragment has no activity, and then nothing is pasted.
        ClipboardManager clipboard = getActivity() == null ? null : (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData.Item firstItem = clipboard.getPrimaryClip().getItemAt(0);
            String clipboardContent = (firstItem != null && firstItem.getText() != null) ? firstItem.getText().toString().trim() : "";
            // Only an exact length match is pasted. With clipboardLength 8, "  ABCD1234 " trims to
            // 8 characters and replaces the field's text, while trimmed text of 7 or 9 characters,
            // or a clip with no text (which becomes ""), leaves the field unchanged.
            if (clipboardContent.length() == clipboardLength) {
                editText.setText(clipboardContent);
            }
        }
    }
}
