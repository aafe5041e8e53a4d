/*
 * Declares starting and stopping traffic measurement, plus LiveData carrying traffic statistics.
 */
package com.brimerex.android.ui.service;

import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.ui.dto.TrafficStatsDto;

public interface TrafficStatsService {

    MutableLiveData<TrafficStatsDto> getTotalRxTxLiveData();

    void startMonitoring();

    void stopMonitoring();

}
