/*
 * Callback with one method per list section; each method receives the tapped course's slug rather
 * than an id.
 */
package com.sylarel.academy.interfaces;

/**
 * Told which course was tapped in the popular, marketing or new course lists.
 */
public interface ItemClickReceiver {
    void onPopularItemClick(String slug);

    void onMarkettingItemClick(String slug);

    void onWhatsNewItemClick(String slug);
}
