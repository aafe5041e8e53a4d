package com.brimerex.android.ws.dto;

import static lombok.AccessLevel.PRIVATE;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * This is an abstracted data transfer object containing data required for the user authentication.
 * <p>
 * {@link #email} and {@link #password} may be null if {@link #authCode} is set.
 *
 */
@Data
@EqualsAndHashCode
@FieldDefaults( level = PRIVATE, makeFinal = true )
@ToString
public final class UserAuthenticationDataDto
{

	String authCode;

	String email;

	String password;

	/**
	 * Fields are final and there are no setters, so an instance never changes after construction;
	 * no argument is checked for null.
	 */
	public UserAuthenticationDataDto(final String aAuthCode, final String aEmail, final String aPassword)
	{

		authCode = aAuthCode;
		email = aEmail;
		password = aPassword;
	}

	/**
	 * Return UserAuthenticationDataDto instance with AuthCode.
	 */
	public static UserAuthenticationDataDto getInstance(final String aAuthCode)
	{
		// Auth-code login: email and password are left null, so callers must check authCode first.
		return new UserAuthenticationDataDto( aAuthCode, null, null );
	}

	/**
	 * Return UserAuthenticationDataDto instance with email and password.
	 */
	public static UserAuthenticationDataDto getInstance(final String aEmail, final String aPassword)
	{
		// Credential login: authCode stays null, which is how this form is told apart from the
		// auth-code one.
		return new UserAuthenticationDataDto( null, aEmail, aPassword );
	}

}
