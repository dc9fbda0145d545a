/*
 * Single-method callback contract that inspects an Apache HttpClient response and reports a
 * boolean result.
 */
package com.jallavo.android.session.http;

import org.apache.http.HttpResponse;

public interface XHttpResponseFilter
{
    boolean handleResponse( HttpResponse resp );
}
