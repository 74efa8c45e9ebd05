package work;

import logging.Logger;

import model.WorkSpec;

/**
 * When run, it logs the work id and passes one WorkSpec to the tracker's scheduler.
 */
public class ScheduleWorkRunnable implements Runnable {
    public final DelayedWorkTracker mTracker;
    public final WorkSpec mWorkSpec;

    public ScheduleWorkRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        super();
        this.mTracker = tracker;
        this.mWorkSpec = workSpec;
    }

    @Override
    public void run() {
        Logger.get().log(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.mWorkSpec.id));
        this.mTracker.mScheduler.schedule(this.mWorkSpec);
    }
}
