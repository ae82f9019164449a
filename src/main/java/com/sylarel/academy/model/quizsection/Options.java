/*
 * One option's text; its order in the list gives its 1-based number.
 */
package com.sylarel.academy.model.quizsection;

/**
 * One answer option of a quiz question.
 */
public class Options {
    private String text;

    public String getText() {
        return text;
    }
}
