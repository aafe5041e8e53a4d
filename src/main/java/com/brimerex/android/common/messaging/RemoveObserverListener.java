/*
 * Single-method callback; MessageBus supplies one that unregisters the channel.
 */
package com.brimerex.android.common.messaging;

public interface RemoveObserverListener {

    void onRemove();
}
