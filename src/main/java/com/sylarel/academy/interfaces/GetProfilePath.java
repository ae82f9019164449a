/*
 * Single-method callback that receives an absolute file path as a String.
 */
package com.sylarel.academy.interfaces;

/**
 * Told the path of the image file picked for the profile.
 */
public interface GetProfilePath {
    void savePath(String path);
}
