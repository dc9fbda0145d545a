package com.jallavo.android.session.series;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.concurrent.Executor;

/**
 * Queues AsyncTasks first in, first out and runs them one at a time; when a task ends, the next
 * starts on the main thread, after the ended task's onPostExecute or onCancelled.
 */
public abstract class XBaseSerialMgr implements XSerial
{
    /**
     * Head is the next task to run; tasks added while one runs wait here in order.
     */
    private final LinkedList<AsyncTask> mTasks = new LinkedList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // runs the task's work, then posts next() on the main looper
    private final Executor mExecutor = work -> AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
        try {
            work.run();
        } finally {
            // In finally, so the queue still advances if the work throws.
            mHandler.post(this::next);
        }
    });
    private AsyncTask mRunning;
    private boolean mStopped;

    @Override
    public boolean addNewTask(AsyncTask task) {
        // An AsyncTask can execute only once, so a task already started or finished is refused.
        if (task == null || task.getStatus() != AsyncTask.Status.PENDING) {
            return false;
        }
        mTasks.add(task);
        // Adding a task clears a previous stop(), so the queue resumes on the next start().
        mStopped = false;
        return true;
    }

    @Override
    public void start() {
        // Does nothing while a task runs, after stop(), or when the queue is empty.
        if (mRunning != null || mStopped || mTasks.isEmpty()) {
            return;
        }
        mRunning = mTasks.poll();
        mRunning.executeOnExecutor(mExecutor, (Object[]) null);
    }

    private void next() {
        // a task cancelled before it ran posts its onCancelled from cancel(), maybe after this
        if (mRunning.getStatus() != AsyncTask.Status.FINISHED) {
            mHandler.post(this::next);
            return;
        }
        mRunning = null;
        start();
    }

    @Override
    public void stop() {
        mStopped = true;
        if (mRunning != null) {
            // With mStopped set, the next() this cancel leads to will not start another task.
            mRunning.cancel(true);
        }
    }

    @Override
    public void stopAndReset() {
        stop();
        mTasks.clear();
    }
}
