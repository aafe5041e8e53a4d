package com.brimerex.android.ws.converter.impl;

import com.brimerex.android.model.TrafficUsage;
import com.brimerex.android.ws.converter.TrafficUsageConverter;
import com.brimerex.android.ws.dto.TrafficUsageDto;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Converts raw traffic usage data to objects, according to Api data format.
 */
public class ApiTrafficUsageConverter implements TrafficUsageConverter {

    @Override
    public TrafficUsage convert(final TrafficUsageDto data) {
        final TrafficUsage tmpEntry = new TrafficUsage();
        tmpEntry.setIsFreeAccount(data.getIsFreeAccount());

        // Unboxes the flag, so a null isFreeAccount throws here; paid accounts always get limit -1
        // and usage 0.
        if (data.getIsFreeAccount()) {
            tmpEntry.setTrafficLimit(convertToNumber(data.getTrafficLimit(), -1L));
            tmpEntry.setTrafficUsage(convertToNumber(data.getTrafficUsage(), 0L));
        } else {
            tmpEntry.setTrafficLimit(-1L);
            tmpEntry.setTrafficUsage(0L);
        }
        return tmpEntry;
    }

    /**
     * isCreatable also accepts forms such as "1.5" or hex, which Long.parseLong rejects with
     * NumberFormatException.
     */
    private Long convertToNumber(final String stringValue, final Long defValue) {
        return NumberUtils.isCreatable(stringValue) ? Long.parseLong(stringValue) : defValue;
    }
}
