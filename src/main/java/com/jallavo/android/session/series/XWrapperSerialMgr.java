package com.jallavo.android.session.series;

import android.os.AsyncTask;

import java.util.List;

/**
 * two templates: 1.input data type 2.listener type
 */
public abstract class XWrapperSerialMgr<V, T> extends XBaseSerialMgr {
    /**
     * create a task from the data.
     *
     * @param data the data for the task
     * @param listener the listener for the task
     * @return task
     */
    protected abstract AsyncTask createTask(V data, T listener);

    /**
     * add one new task to the list and start to run.
     *
     * @param data the data for the task
     * @param listener the listener for the task
     */
    public void addAndStartTask(V data, T listener) {
        AsyncTask task = createTask(data, listener);
        addNewTask(task);
        start();
    }

    /**
     * add some tasks to the list and start to run.
     * attention: dataList.size() should be equal to listenerList.size().
     *
     * @param dataList the data list
     * @param listenerList the listener list
     */
    public void addAndStartTasks(List<V> dataList, List<T> listenerList) {
        // Null or empty data is a no-op and does not call start.
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        // A non-null listener list of a different length rejects the whole batch silently, so no
        // task is added or started.
        if(listenerList != null && dataList.size() != listenerList.size()) {
            return;
        }

        for (int i = 0; i < dataList.size(); ++i) {
            // A null listener list is allowed and gives every task a null listener.
            T listener = listenerList == null ? null : listenerList.get(i);
            AsyncTask task = createTask(dataList.get(i), listener);
            addNewTask(task);
        }
        // Start is called once after the whole batch is queued, not per task.
        start();
    }
}
