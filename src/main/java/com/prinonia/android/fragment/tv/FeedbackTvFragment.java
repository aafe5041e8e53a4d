/*
 * Adapts the feedback screen for TV. After the parent builds the view, the fragment marks itself
 * as a TV view and scales the send button up on focus and down otherwise. D-pad Up leaves the
 * description field for the tab layout, but only when the cursor is at the start.
 * setUserVisibleHint moves focus into the description field when the fragment becomes visible.
 * When it is hidden while that field has focus, the soft keyboard is closed.
 */
package com.prinonia.android.fragment.tv;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.android.R;
import com.prinonia.android.fragment.FeedbackFragment;
import com.prinonia.android.view.util.FocusUtils;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public class FeedbackTvFragment extends FeedbackFragment {

    /**
     * Scale below 1 at rest so the focused 1.1 stands out; each value is applied to X and Y alike.
     */
    private static float SCALE_NOT_FOCUSED = 0.9f;
    private static float SCALE_FOCUSED = 1.1f;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Both the field and the binding flag are set, and the bindings are executed at once so
        // the TV flag is applied before the views below are configured.
        isTvView = true;
        binding.setIsTvView(true);
        binding.executePendingBindings();

        final Button btnSendFeedback = fragmentView.findViewById(R.id.feedback_fragment_send_feedback_button);
        // The rest scale is set up front because the focus listener runs only on a change; without
        // this, the button would start at full size.
        btnSendFeedback.setScaleX(SCALE_NOT_FOCUSED);
        btnSendFeedback.setScaleY(SCALE_NOT_FOCUSED);

        btnSendFeedback.setOnFocusChangeListener((view, hasFocus) -> {
            view.setScaleX(hasFocus ? SCALE_FOCUSED : SCALE_NOT_FOCUSED);
            view.setScaleY(hasFocus ? SCALE_FOCUSED : SCALE_NOT_FOCUSED);
        });

        EditText descriptionField = fragmentView.findViewById(R.id.feedback_fragment_description_field);

        descriptionField.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Only the key-down of Up is handled, and only with the cursor at offset 0. For
                // example, with the cursor after the third character the selection start is 3, so
                // false is returned and the field moves the cursor as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (descriptionField.getSelectionStart() == 0)) {
                    // Returning true consumes the key so the field does not also act on it.
                    MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_TAB_LAYOUT, Message.getInstance());
                    return true;
                }
            }
            return false;
        });

        FocusUtils.setSimpleLeftAndRightNextFocus(fragmentView, R.id.feedback_fragment_send_feedback_button);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks skip both branches while no view exists yet.
        if (isVisibleToUser && fragmentView != null) {
            requestFocusOnEditText();
        } else if (fragmentView != null) {
            EditText descriptionField = fragmentView.findViewById(R.id.feedback_fragment_description_field);
            if (descriptionField.hasFocus()) {
                // Hides the keyboard from the field's window only when the description field holds
                // focus.
                InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(descriptionField.getWindowToken(), 0);
            }
        }
    }

}
