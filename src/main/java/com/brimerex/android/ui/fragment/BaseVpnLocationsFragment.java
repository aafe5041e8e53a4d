/*
 * Posts a RefreshServerListTask on each resume, bound to this fragment's handler.
 */
package com.brimerex.android.ui.fragment;

import android.os.Handler;

import com.brimerex.android.ui.task.RefreshServerListTask;

public class BaseVpnLocationsFragment extends BaseFragment {

    private final Handler handler = new Handler();

    @Override
    public void onResume() {
        super.onResume();
        handler.post(RefreshServerListTask.getInstanceFragment(handler));
    }

    @Override
    public void onPause() {
        // The null token clears every pending callback and message on this handler, stopping
        // queued refreshes while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
}
