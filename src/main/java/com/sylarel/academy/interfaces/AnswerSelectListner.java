/*
 * Single-method callback that receives the chosen option as a 1-based int.
 */
package com.sylarel.academy.interfaces;

/**
 * Told which option of a quiz question was chosen, counting from 1.
 */
public interface AnswerSelectListner {
    void setValue(int value);
}
