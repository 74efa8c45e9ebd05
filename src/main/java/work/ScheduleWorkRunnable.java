/*
 * Runnable that, when run, logs the work id under the tracker's tag and hands its WorkSpec to the
 * tracker's GreedyScheduler, so scheduling happens at run time rather than when the runnable is
 * built.
 */
package work;

import androidx.work.Logger;

import androidx.work.impl.model.WorkSpec;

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
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.mWorkSpec.id));
        this.mTracker.mScheduler.schedule(this.mWorkSpec);
    }
}
