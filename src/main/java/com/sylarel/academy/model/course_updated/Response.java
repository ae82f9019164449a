/*
 * Wraps one Lastdata object behind a getter and setter, and toString prints it inside a bracketed
 * label.
 */
package com.sylarel.academy.model.course_updated;

public class Response {

    private Lastdata lastdata;

    public Lastdata getLastdata ()
    {
        return lastdata;
    }

    public void setLastdata (Lastdata lastdata)
    {
        this.lastdata = lastdata;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [lastdata = "+lastdata+"]";
    }
}
