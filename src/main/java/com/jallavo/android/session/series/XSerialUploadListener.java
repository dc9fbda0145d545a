package com.jallavo.android.session.series;

import com.jallavo.android.session.upload.XUploadListener;

/**
 * Upload listener that also gets per-URL hooks, with beforeUpload and afterUpload called around
 * each request.
 */
public interface XSerialUploadListener extends XUploadListener
{
    /**
     * will be called before the given upload request
     * @param url the upload url
     */
    public void beforeUpload(String url);

    /**
     * will be called after the given upload request
     * @param url the upload url
     */
    public void afterUpload(String url);
}
