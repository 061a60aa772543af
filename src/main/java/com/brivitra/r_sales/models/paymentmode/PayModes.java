/*
 * Plain holder, with no Gson annotations, that groups cheque, online and denomination values as
 * strings. Code fills it through setters and reads each value back; nothing links the fields, so a
 * cheque amount, an online amount and a denomination total can all be set at once.
 */
package com.brivitra.r_sales.models.paymentmode;

public class PayModes {

    /**
     * All amounts are strings, so any total across chequeAmo, onlineAmo and total_deno_amo needs
     * each parsed first; an unset one stays null.
     */
    private String chequeAmo;
    private String chequeBank;
    private String chequeDate;
    private String chequeNo;
    /**
     * deno holds a single string rather than a list, so this class keeps no per-note structure.
     */
    private String deno;
    private String onlineAmo;
    private String onlineBank;
    private String onlineDate;
    /**
     * Named with underscores unlike its neighbours, and the accessors follow: getOnline_tran_id
     * and getTotal_deno_amo.
     */
    private String online_tran_id;
    private String total_deno_amo;

    public String getChequeAmo() {
        return chequeAmo;
    }

    public void setChequeAmo(String chequeAmo) {
        this.chequeAmo = chequeAmo;
    }

    public String getChequeBank() {
        return chequeBank;
    }

    public void setChequeBank(String chequeBank) {
        this.chequeBank = chequeBank;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getDeno() {
        return deno;
    }

    public void setDeno(String deno) {
        this.deno = deno;
    }

    public String getOnlineAmo() {
        return onlineAmo;
    }

    public void setOnlineAmo(String onlineAmo) {
        this.onlineAmo = onlineAmo;
    }

    public String getOnlineBank() {
        return onlineBank;
    }

    public void setOnlineBank(String onlineBank) {
        this.onlineBank = onlineBank;
    }

    public String getOnlineDate() {
        return onlineDate;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public String getOnline_tran_id() {
        return online_tran_id;
    }

    public void setOnline_tran_id(String online_tran_id) {
        this.online_tran_id = online_tran_id;
    }

    public String getTotal_deno_amo() {
        return total_deno_amo;
    }

    public void setTotal_deno_amo(String total_deno_amo) {
        this.total_deno_amo = total_deno_amo;
    }
}
