/*
 * LiveData of Authentication values that lets callers post or set a bare AuthenticationState,
 * which is wrapped in a fresh Authentication each time.
 */
package com.brimerex.android.auth;

import androidx.lifecycle.MutableLiveData;

public class AuthenticationLiveData extends MutableLiveData<Authentication> {

    /**
     * This overloads rather than overrides the inherited postValue, whose parameter type is
     * Authentication.
     */
    public void postValue(AuthenticationState state) {
        super.postValue(Authentication.getInstance(state));
    }

    public void setValue(AuthenticationState state) {
        super.setValue(Authentication.getInstance(state));
    }

    public AuthenticationState getState() {
        // Returns null before any value has been set; otherwise it returns the state inside the
        // current wrapper.
        return getValue() != null ? getValue().getState() : null;
    }
}
