package com.jallavo.android.session.series;

import android.os.AsyncTask;

/**
 * Runs AsyncTasks one after another; stop keeps queued tasks so a later addNewTask restarts the
 * series, while stopAndReset also drops them.
 */
public interface XSerial
{
    /**
     * 添加一个task到serial中
     * @param task 要添加的task
     * @return true if succeeded
     */
    public boolean addNewTask(AsyncTask task);

    /**
     * Start next task if has any
     */
    public void start();

    /**
     * 停止serial（不重置缓存），下次重新加入新的task的时候会重新开始serial
     */
    public void stop();

    /**
     * reset this serial, clear all cache tasks
     */
    public void stopAndReset();
}
