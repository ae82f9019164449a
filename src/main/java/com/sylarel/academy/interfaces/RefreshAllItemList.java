/*
 * Single-method callback that passes the chosen minimum rating as an int.
 */
package com.sylarel.academy.interfaces;

/**
 * Told the minimum rating chosen in the filter sheet.
 */
public interface RefreshAllItemList {
    void refreshApplyFilter(int rating);
}
