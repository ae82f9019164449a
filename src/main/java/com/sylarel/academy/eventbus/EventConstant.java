/*
 * Integer ids that event-bus events carry, compared with EventObject.getId to tell subscribers
 * which request finished and how. Each request has a success and failure pair, on consecutive odd
 * and even values from 1 to 40. -1, 0 and 500 are kept for network, token and server errors.
 */
package com.sylarel.academy.eventbus;

public interface EventConstant {
    int NETWORK_ERROR = -1;
    int TOKEN_EXPIRE = 0;
    int CATEGORY_SUCCESS = 1;
    int CATEGORY_FAILURE = 2;
    int LOGIN_SUCCESS = 3;
    int LOGIN_FAILURE = 4;
    int FORGOT_SUCCESS = 5;
    int FORGOT_FAILURE = 6;
    int SIGNUP_SUCCESS = 7;
    int SIGNUP_FAILURE = 8;
    int RESEND_SUCCESS = 9;
    int RESEND_FAILURE = 10;
    int VERIFY_SUCCESS = 11;
    int VERIFY_FAILURE = 12;
    int ALL_COURSES_SUCCESS = 13;
    int ALL_COURSES_FAILURE = 14;
    int PROFILE_SUCCESS = 15;
    int PROFILE_FAILURE = 16;
    int SUB_CATEGORY_SUCCESS = 17;
    int SUB_CATEGORY_FAILURE = 18;
    int COURSE_DETAIL_SUCCESS = 19;
    int COURSE_DETAIL_FAILURE = 20;
    int MY_COURSE_SUCCESS = 21;
    int MY_COURSE_FAILURE = 22;
    int ENROLL_SUCCESS = 23;
    int ENROLL_FAILURE = 24;
    int RESET_PASSWORD_SUCCESS = 25;
    int RESET_PASSWORD_FAILURE = 26;
    int SECTION_DETAIL_SUCCESS = 27;
    int SECTION_DETAIL_FAILURE = 28;
    int COURSE_UPDATE_LENGTH_SUCCESS = 29;
    int COURSE_UPDATE_LENGTH_FAILURE = 30;
    int QUIZ_LESSION_SUCCESS = 31;
    int QUIZ_LESSION_FAILURE = 32;
    int SUBMIT_SCORE_SUCCESS = 33;
    int SUBMIT_SCORE_FAILURE = 34;
    int RATE_REVIEW_SUCCESS = 35;
    int RATE_REVIEW_FAILURE = 36;
    int CMS_SUCCESS = 37;
    int CMS_FAILURE = 38;
    int SOCIAL_LOGIN_SUCCESS = 39;
    int SOCIAL_LOGIN_FAILURE = 40;
    /**
     * Kept apart from the 1–40 pairs, so new pairs can continue from 41 without clashing with it.
     */
    int SERVER_ERROR = 500;
}
