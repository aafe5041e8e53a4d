/*
 * Bundles an account's profile, subscription dates, VPN credentials and traffic usage, with Lombok
 * generating accessors.
 */
package com.brimerex.android.model;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class User {

	/**
	 * Equality and hashing use only id, so two users with the same id are equal whatever else
	 * differs.
	 */
	@EqualsAndHashCode.Include
	private Long id;
	private String authenticationCode;
	private String email;
	private boolean emailVerified = true;
	private Date dateClose;
	private Date dateOpen;
	private Date currentDate;
	private Integer status;
	private Boolean recurringSubscription;
	private String passwordChangeUrl;
	private Long subscriptionDuration;
	private String extendUrl;
	private VpnCredentials vpnCredentials;
	private TrafficUsage trafficUsage;

}
