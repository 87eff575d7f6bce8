/*
 * Holds one session's data and builds a shortened description for list previews. Strings default
 * to empty, which generatePreview relies on because it calls length on the description.
 */
package com.pritetor.michiganlibraryconference.objects;

public class CNFSession {

    public String sessionTitle = "";
    public String sessionId = "";
    public String sessionDate = "";
    public String sessionRoom = "";
    public String sessionDescription = "";
    public String sessionTrack = "";
    public String sessionLink= "";
    public String sessionSponsor= "";
    public String sessionSpeaker= "";
    public String sessionType= "";
    public String sessionICalStart = "";
    public String sessionICalEnd = "";
    public boolean isKeynote = false;


    /**
     * Returns the description unchanged up to 150 characters. Longer text keeps its first 150
     * characters plus "...Read More >", so a 200-character description becomes 164 characters.
     */
    public String generatePreview() {
        if (sessionDescription.length()>150) {
            return sessionDescription.substring(0,150) + "...Read More >";
        } else {
            return sessionDescription;
        }
    }

}
