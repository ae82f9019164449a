/*
 * Single-method callback that passes the tapped category's name as text.
 */
package com.sylarel.academy.interfaces;

/**
 * Told which category was tapped in the browse list.
 */
public interface BrowseItemClick {
    void browseItemClick(String categoryName);
}
