/*
 * Holds what ScheduleWorkRunnable needs to schedule work later: the GreedyScheduler that receives
 * each WorkSpec, a RunnableScheduler for posting runnables, and a map from string keys to pending
 * runnables.
 */
package work;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {
    public static final String TAG;
    public final GreedyScheduler mScheduler;
    public final RunnableScheduler mRunnableScheduler;
    /**
     * Starts empty, with one Runnable per string key.
     */
    public final Map<String, Runnable> mRunnables;

    static {
        // Log tag, also used by ScheduleWorkRunnable.
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler runnableScheduler) {
        super();
        this.mScheduler = scheduler;
        this.mRunnableScheduler = runnableScheduler;
        this.mRunnables = new HashMap<>();
    }
}
