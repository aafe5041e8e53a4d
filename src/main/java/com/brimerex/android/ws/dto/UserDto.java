/*
 * Carries a user account reply read and written by Jackson, with Lombok supplying accessors,
 * equals, hashCode and toString. Unknown keys are ignored when reading, and null fields are left
 * out when writing.
 */
package com.brimerex.android.ws.dto;

import static lombok.AccessLevel.PRIVATE;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * User account data.
 */
@Data
@EqualsAndHashCode
@FieldDefaults( level = PRIVATE )
@ToString
@JsonIgnoreProperties( ignoreUnknown = true )
@JsonInclude( JsonInclude.Include.NON_NULL )
public class UserDto
{
	Boolean error;

	Boolean authentication;

	String description;

	@JsonProperty( "user_info" )
	Boolean userInfo;

	String email;

	@JsonProperty( "date_close" )
	Long dateClose;

	@JsonProperty( "date_open" )
	Long dateOpen;

	Integer status;

	@JsonProperty( "recurring_subscription" )
	Boolean recurringSubscription;

	@JsonProperty( "password_change_url" )
	String passwordChangeUrl;

	@JsonProperty( "subscription_duration" )
	String subscriptionDuration;

	@JsonProperty( "extend_url" )
	String extendUrl;

	@JsonProperty( "current_date" )
	Long currentDate;

	@JsonProperty( "referral_link" )
	String referralLink;

	@JsonProperty( "email_verified" )
	Boolean emailVerified;

	/**
	 * Stays true when the reply has no is_free_account key, but an explicit JSON null replaces it
	 * with null.
	 */
	@JsonProperty( "is_free_account" )
	Boolean isFreeAccount = Boolean.TRUE;

	/**
	 * These period bounds bind as Long values, so a non-numeric string in the reply makes parsing
	 * fail.
	 */
	@JsonProperty( "traffic_usage_start_date" )
	Long trafficUsageStartDate;

	@JsonProperty( "traffic_usage_end_date" )
	Long trafficUsageEndDate;

	@JsonProperty( "traffic_usage" )
	String trafficUsage;

	@JsonProperty( "traffic_limit" )
	String trafficLimit;

	@JsonProperty( "product_name" )
	String productName;

}
