package com.jallavo.android.session.upload;

/**
 * Base listener for upload callbacks; XSerialUploadListener adds per-URL hooks.
 */
public interface XUploadListener
{
}
