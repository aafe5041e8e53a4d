package com.brimerex.android.db.converter;

import java.util.Date;

public final class DateConverter {

    private DateConverter() {
    }

    // Timestamps are stored in seconds; a missing value falls back to the current time.
    public static Date toDate(Long timestamp) {
        return timestamp != null ? new Date(timestamp * 1000) : new Date();
    }

    public static Long toTimestamp(Date date) {
        // Truncates to whole seconds, so a round trip through toDate drops milliseconds; a null
        // date fails here.
        return date.getTime() / 1000;
    }
}
