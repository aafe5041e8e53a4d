/*
 * Holds an account's traffic figures with non-null defaults: zero usage, epoch dates, a "N/A"
 * product name and a limit of -1.
 */
package com.brimerex.android.model;

import java.util.Date;

import lombok.Data;
import lombok.NonNull;

@Data
public final class TrafficUsage {

	private Boolean isFreeAccount = false;
	private Date trafficUsageStartDate = new Date(0L);
	private Date trafficUsageEndDate = new Date(0L);
	private Long trafficUsage = 0L;
	private Long trafficLimit = -1L;
	private String productName = "N/A";

	public void setTrafficLimit(@NonNull final Long trafficLimit) {
		this.trafficLimit = trafficLimit;
	}
}
