package com.google.android.gms.tasks;

/**
 * Plain stand-in for the Google Play services OnCompleteListener.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
