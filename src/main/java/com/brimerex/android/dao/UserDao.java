/*
 * Storage contract for one stored user, read back with no key.
 */
package com.brimerex.android.dao;

import com.brimerex.android.model.User;

public interface UserDao {

    void save(final User user);

    void update(final User user);

    User get();

    void deleteAll();
}
