/*
 * Configures the shared vertical server grid for the full server list on TV. Its items are large
 * views, and each item gets a key listener that turns D-pad and Back presses into focus requests
 * published on the message bus.
 */
package com.prinonia.android.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public class VerticalGridAllServersAdapter extends AbstractVerticalGridServerAdapter {

    public VerticalGridAllServersAdapter(Context context, VerticalGridView verticalGridView) {
        super(context, verticalGridView);
    }

    @Override
    Boolean isViewSmall() {
        return false;
    }

    @Override
    Boolean isNextFocusRightOnServerView() {
        return Boolean.TRUE;
    }

    @Override
    View.OnKeyListener makeViewKeyListener(int position, Boolean isLastItemInRow) {
        // Only key-down events act. Key-up events and any other key fall through to return false.
        return (view, keyCode, event) -> {
            // Up from position 0 asks the country grid for focus but still returns false, so the
            // grid may also handle the key.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN && position == 0) {
                MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_COUNTRY_HORIZONTAL_GRID_VIEW, Message.getInstance());
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN && !isLastItemInRow) {
                MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_DASHBOARD_CONNECTION_DISCONNECTION_BUTTON, Message.getInstance());
            } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_COUNTRY_HORIZONTAL_GRID_VIEW, Message.getInstance());
                // Back is the only key this listener consumes.
                return true;
            }
            return false;
        };
    }
}
