package com.sylarel.academy.interfaces;

/**
 * Told which course was tapped in a course list.
 */
public interface AllStoresOnItemClick {
    void onAllItemClick(String id);
}
