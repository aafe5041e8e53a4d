/*
 * Requests a server-list sync. The factories fix the flag combination: a short-list request never
 * asks for recommended servers, while a long-list request leaves that choice to the caller.
 */
package com.brimerex.android.common.messaging.message;

public class SyncServerListMessage extends Message {
    private final Boolean isShortList;
    private final Boolean calculateRecommended;

    private SyncServerListMessage(Boolean isShortList, Boolean calculateRecommended) {
        super();
        this.isShortList = isShortList;
        this.calculateRecommended = calculateRecommended;
    }

    public static SyncServerListMessage syncShortServerList() {
        return new SyncServerListMessage(true, false);
    }

    /**
     * A null argument is stored as is, so calculateRecommended() can return null rather than
     * false.
     */
    public static SyncServerListMessage syncLongServerList(Boolean calculateRecommended) {
        return new SyncServerListMessage(false, calculateRecommended);
    }

    public Boolean isShortList() {
        return isShortList;
    }

    public Boolean calculateRecommended() {
        return calculateRecommended;
    }
}
