/*
 * Holds one speaker's data; the image name defaults to "default_profile.png", which the speaker
 * list maps to the default drawable.
 */
package com.pritetor.michiganlibraryconference.objects;

public class CNFSpeaker {
    public String speakerName = "";
    public String speakerDescription = "";
    public String speakerSession = "";

    public String speakerImage = "default_profile.png";
    public String speakerSessionId = "";
}
