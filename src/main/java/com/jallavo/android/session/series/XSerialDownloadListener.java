package com.jallavo.android.session.series;

import com.jallavo.android.session.download.XDownloadListener;

/**
 * Download listener that also gets per-URL hooks, with beforeDownload and afterDownload called
 * around each request in the series.
 */
public interface XSerialDownloadListener extends XDownloadListener
{
    /**
     * will be called before the given download request
     * @param url the download url
     */
    public void beforeDownload(String url);

    /**
     * will be called after the given download request
     * @param url the download url
     */
    public void afterDownload(String url);
}
