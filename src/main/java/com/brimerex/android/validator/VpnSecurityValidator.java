/*
 * Contract for starting and cancelling a security check against a connected server, with progress
 * and outcome observed through LiveData.
 */
package com.brimerex.android.validator;

import androidx.lifecycle.LiveData;

import com.brimerex.android.model.Server;

public interface VpnSecurityValidator {

    void startVpnSecurityCheck(final Server connectedServer);

    void cancelVpnSecurityCheck();

    LiveData<VpnSecurityValidatorStatus> getValidationLiveData();

}
