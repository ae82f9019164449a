/*
 * Holds one search-term entry: a word, a key string and a total count, each a String behind a
 * plain accessor pair with no checks.
 */
package com.sylarel.academy.model.category;

public class MostlySearchArr
{
    /**
     * The count is text, so as strings "12" sorts before "9"; parse it before ranking terms by
     * count.
     */
    private String totalcount;

    private String key_string;

    private String word;

    public String getTotalcount ()
    {
        return totalcount;
    }

    public void setTotalcount (String totalcount)
    {
        this.totalcount = totalcount;
    }

    public String getKey_string ()
    {
        return key_string;
    }

    public void setKey_string (String key_string)
    {
        this.key_string = key_string;
    }

    public String getWord ()
    {
        return word;
    }

    public void setWord (String word)
    {
        this.word = word;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [totalcount = "+totalcount+", key_string = "+key_string+", word = "+word+"]";
    }
}
