/*
 * Single-method callback with no arguments, fired when a dialog closes.
 */
package com.sylarel.academy.interfaces;

/**
 * Told when a dialog is dismissed.
 */
public interface DialogDismissListner {
    void dismiss();
}
