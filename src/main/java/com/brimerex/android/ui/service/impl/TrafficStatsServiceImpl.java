/*
 * Starts and stops network speed measurement through NetworkSpeedService, and tells listeners on
 * the message bus whether traffic statistics should be shown.
 */
package com.brimerex.android.ui.service.impl;

import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.service.NetworkSpeedService;
import com.brimerex.android.ui.dto.TrafficStatsDto;
import com.brimerex.android.ui.service.TrafficStatsService;

public class TrafficStatsServiceImpl implements TrafficStatsService {

    private static final String TAG = TrafficStatsServiceImpl.class.getSimpleName();
    private final MutableLiveData<TrafficStatsDto> totalRxTxLiveData = new MutableLiveData<>();

    @Override
    public MutableLiveData<TrafficStatsDto> getTotalRxTxLiveData() {
        return totalRxTxLiveData;
    }

    @Override
    public void startMonitoring() {
        // The flag turns true only when measuring is supported and starts without an exception. It
        // is published in every case, so listeners receive false on failure.
        boolean isTrafficStatsVisible = false;

        try {
            if (NetworkSpeedService.isSupported()) {
                NetworkSpeedService.startMeasuring(ApplicationContextHolder.getContext());
                isTrafficStatsVisible = true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error starting monitoring. ", e);
        }

        MessageBus.publish(MessageBusChannel.TRAFFIC_STATS_VISIBILITY, Message.getInstance().set("isTrafficStatsVisible", isTrafficStatsVisible));
    }

    @Override
    public void stopMonitoring() {
        try {
            // Stop is called without checking whether measuring was supported or started, and any
            // exception is logged and swallowed.
            NetworkSpeedService.stopMeasuring(ApplicationContextHolder.getContext());
        } catch (Exception e) {
            Logger.e(TAG, "Error stopping monitoring. ", e);
        }
    }

    /**
     * Each call builds a new instance with its own LiveData, not a shared one.
     */
    public static TrafficStatsServiceImpl getInstance() {
        return new TrafficStatsServiceImpl();
    }
}
