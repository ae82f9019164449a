/*
 * Carries one quiz question, with its ids, title, option list, option count and number of correct
 * answers. It also holds three fields for a user's entered text, a saved copy of the question and
 * whether the answer was judged correct. The question fields stay null or zero until their setters
 * run. The saved fields start as empty strings and false, so readers never get null from them
 * before anything is stored. toString reports the question fields and options but leaves out the
 * three saved fields.
 */
package com.sylarel.academy.model.quizsection;

import java.util.ArrayList;

public class Quiz_question_answer {
    private ArrayList<Options> options;
    /**
     * Starts as an empty string rather than null, so callers can compare or show it before any
     * value is saved.
     */
    private String saveTextViewValue="";
    private String saveQuestion="";
    /**
     * Reads false until setValueCorrectOrNot stores a result.
     */
    private boolean isValueCorrectOrNot;

    public ArrayList<Options> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<Options> options) {
        this.options = options;
    }

    public String getSaveTextViewValue() {
        return saveTextViewValue;
    }

    public void setSaveTextViewValue(String saveTextViewValue) {
        this.saveTextViewValue = saveTextViewValue;
    }

    public String getSaveQuestion() {
        return saveQuestion;
    }

    public void setSaveQuestion(String saveQuestion) {
        this.saveQuestion = saveQuestion;
    }

    public boolean isValueCorrectOrNot() {
        return isValueCorrectOrNot;
    }

    public void setValueCorrectOrNot(boolean valueCorrectOrNot) {
        isValueCorrectOrNot = valueCorrectOrNot;
    }

    private String quiz_id;

    /**
     * Held as an int, so it reads 0 until set, while number_of_options below is kept as a String.
     */
    private int correct_answers_no;

    private String number_of_options;

    private String question_title;

    private String question_id;

    public String getQuiz_id ()
    {
        return quiz_id;
    }

    public void setQuiz_id (String quiz_id)
    {
        this.quiz_id = quiz_id;
    }

    public int getCorrect_answers_no ()
    {
        return correct_answers_no;
    }

    public void setCorrect_answers_no (int correct_answers_no)
    {
        this.correct_answers_no = correct_answers_no;
    }

    public String getNumber_of_options ()
    {
        return number_of_options;
    }

    public void setNumber_of_options (String number_of_options)
    {
        this.number_of_options = number_of_options;
    }

    public String getQuestion_title ()
    {
        return question_title;
    }

    public void setQuestion_title (String question_title)
    {
        this.question_title = question_title;
    }

    public String getQuestion_id ()
    {
        return question_id;
    }

    public void setQuestion_id (String question_id)
    {
        this.question_id = question_id;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [quiz_id = "+quiz_id+", correct_answers_no = "+correct_answers_no+", number_of_options = "+number_of_options+", options = "+options+", question_title = "+question_title+", question_id = "+question_id+"]";
    }
}
