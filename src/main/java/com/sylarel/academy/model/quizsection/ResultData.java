/*
 * Two text counts for one quiz: the number of questions and the number of correct answers.
 */
package com.sylarel.academy.model.quizsection;

/**
 * The score of a submitted quiz.
 */
public class ResultData {
    private String total_question;

    private String correct_answer;
}
