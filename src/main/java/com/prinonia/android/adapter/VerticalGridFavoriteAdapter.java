/*
 * Configures a small-item vertical server grid whose items move focus on D-pad and Back presses.
 * Some keys publish a focus request on the message bus. Left focuses one of two views given at
 * construction: another server grid if it shows any item, otherwise a fallback view. Unlike the
 * all-servers grid, every matched key-down is consumed.
 */
package com.prinonia.android.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public class VerticalGridFavoriteAdapter extends AbstractVerticalGridServerAdapter {

    /**
     * Focus target for Left while it has at least one child view; bestForYouView is used
     * otherwise.
     */
    private VerticalGridView lastUsedServerGridView;
    private View bestForYouView;

    public VerticalGridFavoriteAdapter(Context context, VerticalGridView verticalGridView, VerticalGridView lastUsedServerGridView, View bestForYouView) {
        super(context, verticalGridView);
        this.lastUsedServerGridView = lastUsedServerGridView;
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
            // Starts as consumed and only the final else clears it. So Up at position 0, Left, and
            // Back on key-down are all swallowed, while every other event, key-ups included,
            // passes on.
            boolean isConsumed = true;
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN && position == 0) {
                MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_BEST_FOR_YOU, Message.getInstance());
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN && !isLastItemInRow) {
                // getChildCount counts attached child views, so an empty grid sends focus to
                // bestForYouView instead.
                if (lastUsedServerGridView.getChildCount() > 0) {
                    // The first item is selected before focus is requested, so focus lands on
                    // position 0.
                    lastUsedServerGridView.setSelectedPosition(0);
                    lastUsedServerGridView.requestFocus();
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
