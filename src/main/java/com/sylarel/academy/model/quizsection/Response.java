/*
 * Groups the parts of a quiz reply: a ResultData object, the list of Quiz_question_answer entries,
 * and certificate and badge link strings. Each is stored and read back as given through its own
 * getter and setter. Every field stays null until its setter runs.
 */
package com.sylarel.academy.model.quizsection;

import java.util.ArrayList;

public class Response {
    private ResultData resultData;
    private ArrayList<Quiz_question_answer> quiz_question_answer;

    private String certificateLink;
    private String badgeLink;

    public ResultData getResultData() {
        return resultData;
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }

    public String getBadgeLink() {
        return badgeLink;
    }

    public void setBadgeLink(String badgeLink) {
        this.badgeLink = badgeLink;
    }

    public String getCertificateLink() {
        return certificateLink;
    }

    public void setCertificateLink(String certificateLink) {
        this.certificateLink = certificateLink;
    }

    public ArrayList<Quiz_question_answer> getQuiz_question_answer ()
    {
        return quiz_question_answer;
    }

    public void setQuiz_question_answer (ArrayList<Quiz_question_answer> quiz_question_answer)
    {
        this.quiz_question_answer = quiz_question_answer;
    }

    @Override
    public String toString()
    {
        // Only the question list is printed; resultData and the two links are left out.
        return "ClassPojo [quiz_question_answer = "+quiz_question_answer+"]";
    }
}
