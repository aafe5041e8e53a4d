/*
 * Holds a traffic usage reply parsed by Jackson, with Lombok generating accessors, equals,
 * hashCode and toString over every field. Unknown JSON keys are ignored, so extra server fields do
 * not break parsing.
 */
package com.brimerex.android.ws.dto;

import static lombok.AccessLevel.PRIVATE;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * Traffic usage data of the user account.
 *
 */
@Data
@EqualsAndHashCode
@FieldDefaults( level = PRIVATE )
@ToString
@JsonIgnoreProperties( ignoreUnknown = true )
public final class TrafficUsageDto
{
	Boolean error;

	String description;

	@JsonProperty( "current_date" )
	Long currentDate;

	@JsonProperty( "is_free_account" )
	Boolean isFreeAccount;

	String status;

	@JsonProperty( "traffic_limit" )
	String trafficLimit;

	@JsonProperty( "traffic_usage" )
	String trafficUsage;

	/**
	 * Both period bounds bind as strings, so no numeric conversion is applied to them.
	 */
	@JsonProperty( "traffic_usage_start_date" )
	String trafficUsageStartDate;

	@JsonProperty( "traffic_usage_end_date" )
	String trafficUsageEndDate;

}
