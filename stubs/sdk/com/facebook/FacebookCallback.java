package com.facebook;

/**
 * Plain stand-in for the Facebook SDK's login callback.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();
}
