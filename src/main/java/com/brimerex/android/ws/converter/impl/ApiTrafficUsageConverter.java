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
        final TrafficUsage trafficUsage = new TrafficUsage();
        // A null isFreeAccount is stored as a paid account; paid accounts always get limit -1
        // and usage 0.
        trafficUsage.setIsFreeAccount(Boolean.TRUE.equals(data.getIsFreeAccount()));

        if (trafficUsage.getIsFreeAccount()) {
            trafficUsage.setTrafficLimit(convertToNumber(data.getTrafficLimit(), -1L));
            trafficUsage.setTrafficUsage(convertToNumber(data.getTrafficUsage(), 0L));
        } else {
            trafficUsage.setTrafficLimit(-1L);
            trafficUsage.setTrafficUsage(0L);
        }
        return trafficUsage;
    }

    /**
     * Values that are not plain long numbers, such as "1.5" or hex, yield the default value.
     */
    private Long convertToNumber(final String stringValue, final Long defValue) {
        return NumberUtils.toLong(stringValue, defValue);
    }
}
