/*
 * Observer that hands each message not yet marked processed to a job, passing itself along with
 * the message.
 */
package com.brimerex.android.common.messaging;

import androidx.lifecycle.Observer;

import com.brimerex.android.common.messaging.message.Message;

public class SingleEventObserver implements Observer<Message> {

    public interface SingleEventJob {
        void processMessage(Message eventContent, SingleEventObserver observer);
    }

    private SingleEventJob singleEventJob;

    @Override
    public void onChanged(Message message) {
        // Messages already processed are skipped, so a value LiveData replays to a new observer
        // does not run the job again.
        if (!message.isProcessed()) {
            singleEventJob.processMessage(message, this);
        }
    }

    public static SingleEventObserver getInstance(SingleEventJob jobToDo) {
        SingleEventObserver singleEventObserver = new SingleEventObserver();
        singleEventObserver.singleEventJob = jobToDo;

        return singleEventObserver;
    }
}
