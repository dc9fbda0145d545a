/*
 * Single-method callback that implementers receive with a long total-transferred count.
 */
package com.jallavo.android.session.http;

public interface XHttpTransferListener
{
    public void transferred(long totalTransferred);
}
