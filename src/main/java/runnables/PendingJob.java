/*
 * A Runnable that, for kind 20, casts target to CoreBridge, calls initializeCore and completes
 * source with its value or with the exception thrown.
 */
package runnables;

import com.google.android.gms.tasks.TaskCompletionSource;

import core.CoreBridge;

/**
 * Work on target, run on a pool, that completes source; kind selects the work.
 */
public final class PendingJob implements Runnable {

    private final int kind;
    private final Object target;
    private final TaskCompletionSource source;

    public PendingJob(int kind, Object target, TaskCompletionSource source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            // For any other kind, run returns without completing source.
            if (kind == 20) {
                source.setResult(((CoreBridge) target).initializeCore());
            }
        } catch (Exception e) {
            // A failed cast of target also lands here, so the task reports it.
            source.setException(e);
        }
    }
}
