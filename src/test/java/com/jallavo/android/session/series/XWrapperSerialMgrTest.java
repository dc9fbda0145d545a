/*
 * Robolectric tests that drive an XWrapperSerialMgr whose createTask builds a logging AsyncTask
 * named by the data followed by the listener. Each test queues tasks, then assertLog idles the
 * main looper so the posted next() calls can start later tasks, and compares the ordered log of
 * starts, ends and cancels. Tasks whose name starts with "slow" block on a shared latch, which
 * keeps one task running while others wait.
 */
package com.jallavo.android.session.series;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XWrapperSerialMgrTest {
    private final List<String> log = new ArrayList<String>();
    /**
     * One countDown releases every waiting slow task; the stop tests never count down, so only the
     * interrupt from cancel(true) frees them.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    private final XWrapperSerialMgr<String, String> mgr = new XWrapperSerialMgr<String, String>() {
        @Override
        protected AsyncTask createTask(String data, String listener) {
            // A null listener is concatenated as the text "null", so data "c" with no listener
            // gives the name "cnull".
            return task(data + listener);
        }
    };

    /** Logs "<name" as it starts, "name>" on onPostExecute and "namex" on onCancelled. */
    private AsyncTask task(final String name) {
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                log.add("<" + name);
            }

            @Override
            protected Void doInBackground(Void... params) {
                // The interrupt is swallowed so doInBackground can return; a cancelled task then
                // gets onCancelled instead of onPostExecute.
                try {
                    if (name.startsWith("slow")) {
                        gate.await();
                    }
                } catch (InterruptedException cancelled) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                log.add(name + ">");
            }

            @Override
            protected void onCancelled() {
                log.add(name + "x");
            }
        };
    }

    /** Idles the main looper for at least 100 ms, until the log is as long as expected. */
    private void assertLog(String... expected) throws InterruptedException {
        // Runs at least 20 rounds of about 5 ms each, then stops once the log reaches the expected
        // length, giving up after 1000 rounds.
        for (int i = 0; i < 1000 && (i < 20 || log.size() < expected.length); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(expected), log);
    }

    @Test
    public void addAndStartTaskWaitsForTheRunningTask() throws Exception {
        mgr.addAndStartTask("slow", "");
        mgr.addAndStartTask("b", "");
        // Only "<slow" appears, because "b" waits in the queue behind the running task.
        assertLog("<slow");
        gate.countDown();
        assertLog("<slow", "slow>", "<b", "b>");
    }

    @Test
    public void addAndStartTasksRunsInListOrder() throws Exception {
        mgr.addAndStartTasks(Arrays.asList("a", "b"), Arrays.asList("1", "2"));
        assertLog("<a1", "a1>", "<b2", "b2>");
    }

    @Test
    public void addAndStartTasksRejectsBadListsAndAllowsNullListeners() throws Exception {
        mgr.addAndStartTasks(null, null);
        mgr.addAndStartTasks(Collections.<String>emptyList(), null);
        // The test expects lists of different sizes to queue nothing.
        mgr.addAndStartTasks(Arrays.asList("a", "b"), Arrays.asList("1"));
        mgr.addAndStartTasks(Arrays.asList("c"), null);
        assertLog("<cnull", "cnull>");
    }

    @Test
    public void stopCancelsTheRunningTaskAndKeepsTheQueue() throws Exception {
        mgr.addAndStartTasks(Arrays.asList("slow", "b"), null);
        mgr.stop();
        assertLog("<slownull", "slownullx");
        // Adding a task clears the stopped flag, so the kept "bnull" runs before "c".
        mgr.addAndStartTask("c", "");
        assertLog("<slownull", "slownullx", "<bnull", "bnull>", "<c", "c>");
    }

    @Test
    public void stopAndResetDropsTheQueue() throws Exception {
        mgr.addAndStartTasks(Arrays.asList("slow", "b"), null);
        mgr.stopAndReset();
        mgr.addAndStartTask("c", "");
        assertLog("<slownull", "slownullx", "<c", "c>");
    }

    @Test
    public void addNewTaskRefusesNullAndUsedTasks() throws Exception {
        AsyncTask task = task("t");
        assertFalse(mgr.addNewTask(null));
        assertTrue(mgr.addNewTask(task));
        mgr.start();
        assertLog("<t", "t>");
        // The task has finished, so its status is no longer PENDING.
        assertFalse(mgr.addNewTask(task));
    }
}
