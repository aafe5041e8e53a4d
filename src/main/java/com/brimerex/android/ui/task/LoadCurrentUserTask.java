/*
 * Loads the current user from the DAO on a background thread and delivers it as the AsyncTask
 * result.
 */
package com.brimerex.android.ui.task;

import android.os.AsyncTask;

import com.brimerex.android.dao.UserDao;
import com.brimerex.android.model.User;

public class LoadCurrentUserTask extends AsyncTask<Void, Void, User> {

    private final UserDao userDao;

    public LoadCurrentUserTask(final UserDao userDao){
        this.userDao = userDao;
    }

    @Override
    protected User doInBackground(final Void... v) {
        return userDao.get();
    }
}
