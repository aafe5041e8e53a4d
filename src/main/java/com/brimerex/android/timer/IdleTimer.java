package com.brimerex.android.timer;

/**
 * Interface for application lifecycle when in e.g. WiFi mode but the app uses it's time out time
 */
public interface IdleTimer {

    /**
     * Starts the timer
     */
    void startTimer();

    /**
     * Stops the timer
     */
    void stopTimer();

    /**
     * Set's the current status to active on activity start
     */
    void onActivityStart();

    /**
     * Set's the current status to inactive on activity stop
     */
    void onActivityStop();

    /**
     * Returns the current status of active or not.
     * WARNING: This method return the value is set in OnStart and OnStop methods,
     * so if for example VPN service is stopped by user in the notification bar, the state will be not active
     *
     * @return true or false
     */
    Boolean isApplicationActive();
}
