/*
 * Groups four values, all Strings, each behind a plain getter and setter with no validation. An
 * instance is held by Right_side_enrolled_detail.
 */
package com.sylarel.academy.model.course_details;

public class Includes {
    private String on_demand_video;
    private String full_lifetime;
    private String lessons;
    private String access_on_mobile;

    public String getOn_demand_video() {
        return on_demand_video;
    }

    public void setOn_demand_video(String on_demand_video) {
        this.on_demand_video = on_demand_video;
    }

    public String getFull_lifetime() {
        return full_lifetime;
    }

    public void setFull_lifetime(String full_lifetime) {
        this.full_lifetime = full_lifetime;
    }

    public String getLessons() {
        return lessons;
    }

    public void setLessons(String lessons) {
        this.lessons = lessons;
    }

    public String getAccess_on_mobile() {
        return access_on_mobile;
    }

    public void setAccess_on_mobile(String access_on_mobile) {
        this.access_on_mobile = access_on_mobile;
    }

    /**
     * Prints all four fields in declaration order, unset ones as "null". For example, with only
     * lessons set to "12" the output is "ClassPojo [on_demand_video = null, full_lifetime = null,
     * lessons = 12, access_on_mobile = null]".
     */
    @Override
    public String toString() {
        return "ClassPojo [on_demand_video = " + on_demand_video + ", full_lifetime = " + full_lifetime + ", lessons = " + lessons + ", access_on_mobile = " + access_on_mobile + "]";
    }
}
