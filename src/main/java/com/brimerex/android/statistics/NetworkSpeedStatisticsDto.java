/*
 * Mutable pair of received and transmitted totals; Lombok @Data generates its accessors.
 */
package com.brimerex.android.statistics;

import lombok.Data;

/**
 * Holder for network speed statistics.
 */
@Data
public class NetworkSpeedStatisticsDto {

    private long rx = 0;
    private long tx = 0;
}
