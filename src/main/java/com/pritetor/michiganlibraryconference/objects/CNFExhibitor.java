/*
 * Holds one exhibitor's data; strings default to empty, so an unset field shows as blank rather
 * than null.
 */
package com.pritetor.michiganlibraryconference.objects;

public class CNFExhibitor {
    public String exhibitorName = "";
    public String exhibitorType = "";
    public String exhibitorWebsite = "";
    public String exhibitorDescription = "";
    public String exhibitorBooth = "";
    public boolean isExhibitorSponsoring = false;
}
