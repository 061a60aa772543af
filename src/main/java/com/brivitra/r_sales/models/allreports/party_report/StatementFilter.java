/*
 * Holds the filter choices for a party statement as plain fields, none of which have serialization
 * annotations. Each starts as an empty string, so its getter returns "" rather than null until
 * something is set, although the setters still accept null.
 */
package com.brivitra.r_sales.models.allreports.party_report;

public class StatementFilter {

    private String date = "";
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * date and dateType are separate values, and nothing in this class checks that they agree.
     */
    private String dateType = "";

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    private String partyName = "";

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }


    /**
     * partyName and partyId are set independently; nothing here keeps them pointing at the same
     * party.
     */
    private String partyId = "";

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    private String tranType = "";

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }


}
