package com.jallavo.android.session.download;

/**
 * Base listener for download callbacks; XSerialDownloadListener adds per-URL hooks.
 */
public interface XDownloadListener
{
}
