/*
 * Single-method callback that passes the position of the current question.
 */
package com.sylarel.academy.interfaces;

/**
 * Told to move on from the quiz question at a position.
 */
public interface QuizItemListner {
    void next(int position);
}
