/*
 * Defines a one-method contract that reports whether something is switched on.
 */
package com.jallavo.android.base.switcher;

public interface XSwitcher {

    public boolean isOn();

}
