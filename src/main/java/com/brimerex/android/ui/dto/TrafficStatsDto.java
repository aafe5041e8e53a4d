/*
 * Holds received and sent counts as decimal strings, starting at "0", and formats each one with a
 * unit when it is read.
 */
package com.brimerex.android.ui.dto;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TrafficStatsDto {

    public String rx  = "0";
    public String tx  = "0";

    public TrafficStatsDto() {
    }

    public void setRx(Long rx) {
        this.rx = rx.toString();
    }

    public void setTx(Long tx) {
        this.tx = tx.toString();
    }

    public String getRx() {
        BigDecimal BigRx = new BigDecimal(rx);
        return convert(BigRx);
    }

    public String getTx() {
        BigDecimal BigTx = new BigDecimal(tx);
        return convert(BigTx);
    }

    /**
     * Below 1024 the value is returned unchanged with KB/s. Below 1024*1024 it is divided by 1024,
     * so 2048 gives 2.00 MB/s. Otherwise it is divided by 1048576, with two decimals rounded
     * half-even.
     */
    private String convert(BigDecimal data) {
        if (data.longValue() < 1024) {
            return data + " KB/s";
        }

        if (data.longValue() / 1024 < 1024) {
            return data.divide(new BigDecimal("1024"), 2, RoundingMode.HALF_EVEN).toString() + " MB/s";
        }

        return  data.divide(new BigDecimal(1048576L), 2, RoundingMode.HALF_EVEN).toString() + " GB/s";
    }

}
