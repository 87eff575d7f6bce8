/*
 * Holds one tweet's data; unlike the other holders, its fields have no defaults and start null.
 */
package com.pritetor.michiganlibraryconference.objects;

public class CNFTweet {
    public String tweetUserName;
    public String tweetIcon;
    public String tweetLink;
    public String tweetText;
    public String tweetCreated;
}
