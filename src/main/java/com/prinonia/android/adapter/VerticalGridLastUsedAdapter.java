/*
 * Configures a small-item vertical server grid with per-item key handling, mirroring the favorites
 * grid. Up from position 0 and Back publish a best-for-you focus request. Left is swallowed
 * without moving. Right from an item where isLastItemInRow is true jumps to the favorites grid, or
 * to the fallback view when that grid has no children. All of these key-downs are consumed.
 */
package com.prinonia.android.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public class VerticalGridLastUsedAdapter extends AbstractVerticalGridServerAdapter {

    /**
     * Focus target for Right while it has at least one child view; bestForYouView is used
     * otherwise.
     */
    private VerticalGridView favoriteServerGridView;
    private View bestForYouView;

    public VerticalGridLastUsedAdapter(Context context, VerticalGridView verticalGridView, VerticalGridView favoriteServerGridView, View bestForYouView) {
        super(context, verticalGridView);
        this.favoriteServerGridView = favoriteServerGridView;
        this.bestForYouView = bestForYouView;
    }

    @Override
    Boolean isViewSmall() {
        return true;
    }

    @Override
    Boolean isNextFocusRightOnServerView() {
        return false;
    }

    @Override
    View.OnKeyListener makeViewKeyListener(int position, Boolean isLastItemInRow) {
        return (view, keyCode, event) -> {
            // Only the final else clears this flag, so every handled key-down is consumed,
            // including the Left branch that does nothing. Key-ups and any other key return false.
            boolean isConsumed = true;
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN && position == 0) {
                MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_BEST_FOR_YOU, Message.getInstance());
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN && !isLastItemInRow) {
                // consume the key without moving the focus
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN && isLastItemInRow) {
                // An empty favorites grid has no child to focus, so focus falls back to
                // bestForYouView.
                if (favoriteServerGridView.getChildCount() > 0) {
                    // The first item is selected before focus is requested, so focus lands on
                    // position 0.
                    favoriteServerGridView.setSelectedPosition(0);
                    favoriteServerGridView.requestFocus();
                } else {
                    bestForYouView.requestFocus();
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_BEST_FOR_YOU, Message.getInstance());
            } else {
                isConsumed = false;
            }
            return isConsumed;
        };
    }
}
