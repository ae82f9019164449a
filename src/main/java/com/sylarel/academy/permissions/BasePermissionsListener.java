/*
 * Declares no methods, so any class can implement it as a common type.
 */
package com.sylarel.academy.permissions;

public interface BasePermissionsListener {
}
