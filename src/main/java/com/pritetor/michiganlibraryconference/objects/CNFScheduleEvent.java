/*
 * Holds one schedule entry; the flags start false and most strings start empty.
 */
package com.pritetor.michiganlibraryconference.objects;

public class CNFScheduleEvent {
    public String sessionTitle = "";
    public String sessionSubtitle = "";
    public String sessionTime = "";
    public String sessionLength = "";
    public String sessionEnd = "";
    /**
     * Unlike the other strings, this has no default, so it stays null until assigned.
     */
    public String sessionRoom;
    public boolean isKeynote = false;
    public boolean isSpecial = false;
}
