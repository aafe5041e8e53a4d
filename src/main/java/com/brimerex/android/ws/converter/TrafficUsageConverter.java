package com.brimerex.android.ws.converter;

import com.brimerex.android.model.TrafficUsage;
import com.brimerex.android.ws.dto.TrafficUsageDto;

/**
 * Converts raw VPN traffic usage data to objects.
 */
public interface TrafficUsageConverter {

    /**
     * Converts data object to TrafficUsage object.
     *
     * @param data raw traffic usage data
     * @return traffic usage object
     */
    TrafficUsage convert(final TrafficUsageDto data);
}
