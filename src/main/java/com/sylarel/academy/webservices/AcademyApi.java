/*
 * A Retrofit interface: each method returns a new Call that sends one POST to the relative path
 * and can be executed only once, and each requester turns one of these into events. Form methods
 * send the map as url-encoded fields; updateProfile sends parts and submitScore a JSON body. The
 * return type fixes which model the answer is parsed into.
 */
package com.sylarel.academy.webservices;

import com.google.gson.JsonObject;
import com.sylarel.academy.model.BaseResponse;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.cms.CmsResponse;
import com.sylarel.academy.model.course_details.CourseDetailsResponse;
import com.sylarel.academy.model.course_updated.CourseUpdatedResponse;
import com.sylarel.academy.model.quizsection.QuizSection;
import com.sylarel.academy.model.reset_password.ResetPasswordResponse;
import com.sylarel.academy.model.section_lessions.SectionDetailsResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The backend's REST calls. Every form carries "lang"; every answer has status and message.
 */
public interface AcademyApi {

    @FormUrlEncoded
    @POST("api/category")
    Call<AcademyResponse> category(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/all_courses")
    Call<AcademyResponse> allCourses(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/subcategory_courses")
    Call<AcademyResponse> subCategoryCourses(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/forgot_password")
    Call<BaseResponse> forgotPassword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/signup")
    Call<BaseResponse> signUp(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/resend_code")
    Call<BaseResponse> resendCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/verify")
    Call<AcademyResponse> verify(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/login")
    Call<AcademyResponse> login(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/social_login")
    Call<AcademyResponse> socialLogin(@FieldMap HashMap<String, String> params);

    /**
     * Each map key becomes a part name, and each RequestBody becomes the part's content with its
     * own media type.
     */
    @Multipart
    @POST("api/update_profile")
    Call<AcademyResponse> updateProfile(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("api/reset_password")
    Call<ResetPasswordResponse> resetPassword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/my_courses")
    Call<AcademyResponse> myCourses(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/course_detail")
    Call<CourseDetailsResponse> courseDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/enroll")
    Call<BaseResponse> enroll(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/section_detail")
    Call<SectionDetailsResponse> sectionDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/update_course_length")
    Call<CourseUpdatedResponse> updateCourseLength(@FieldMap HashMap<String, String> params);

    /**
     * Same answer type as submitScore, so one model serves both loading a quiz and reporting its
     * result.
     */
    @FormUrlEncoded
    @POST("api/quiz")
    Call<QuizSection> quiz(@FieldMap HashMap<String, String> params);

    @POST("api/submit_score")
    Call<QuizSection> submitScore(@Body JsonObject params);

    @FormUrlEncoded
    @POST("api/set_rating")
    Call<BaseResponse> setRating(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("api/cms")
    Call<CmsResponse> cms(@FieldMap HashMap<String, String> params);
}
