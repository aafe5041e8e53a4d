/*
 * Wraps a LiveData of the current user and adds null-safe shortcuts to its current value and to
 * that user's VPN credentials.
 */
package com.brimerex.android.livedata;

import androidx.lifecycle.LiveData;

import com.brimerex.android.model.User;
import com.brimerex.android.model.VpnCredentials;

public class UserData {

  private final LiveData<User> liveData;

  public UserData(final LiveData<User> liveData) {
    this.liveData = liveData;
  }

  public LiveData<User> getLiveData() {
    return liveData;
  }

  public User getValue() {
    return liveData.getValue();
  }

  /**
   * Returns null while no user value is set.
   */
  public VpnCredentials getVpnCredentials() {
    var user = getValue();
    return user != null ? user.getVpnCredentials() : null;
  }
}
