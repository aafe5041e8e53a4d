/*
 * Looks up the server matching a host name on a background thread and returns it as the AsyncTask
 * result.
 */
package com.brimerex.android.ui.task;

import android.os.AsyncTask;

import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.model.Server;

public class LoadServerByHostNameTask extends AsyncTask<Void, Void, Server> {

    private ServerDao serverDao;
    private String connectedHostName;

    public LoadServerByHostNameTask(final ServerDao serverDao, final String connectedHostName){
        this.serverDao = serverDao;
        this.connectedHostName = connectedHostName;
    }

    @Override
    protected Server doInBackground(Void... voids) {
        // An empty host name yields null without querying the DAO.
        return !connectedHostName.isEmpty() ? serverDao.getByHostName(connectedHostName) : null;
    }
}
