/*
 * Gson fills the read-only fields from the login reply; the token sits one level down in the
 * nested AuthUser, so callers go through getAuthUser().getUserToken(), and either step can return
 * null if the reply omits the key.
 */
package com.brivitra.r_sales.models.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile (StaticUtility.profileData). Flags are "1" or "0".
 */
public class Payload {
    @SerializedName("auth_user")
    @Expose
    private AuthUser authUser;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("firm_name")
    @Expose
    private String firmName;
    @SerializedName("logo_url")
    @Expose
    private String logoUrl;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    /**
     * The is_ flags are strings, so code must compare them as text, e.g. "1".equals(getIsDse()),
     * which also copes with a null flag.
     */
    @SerializedName("is_dse")
    @Expose
    private String isDse;
    @SerializedName("is_kyc")
    @Expose
    private String isKyc;
    @SerializedName("is_ncp")
    @Expose
    private String isNcp;
    @SerializedName("is_click_to_call")
    @Expose
    private String isClickToCall;

    public AuthUser getAuthUser() {
        return authUser;
    }

    public String getName() {
        return name;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getIsDse() {
        return isDse;
    }

    public String getIsKyc() {
        return isKyc;
    }

    public String getIsNcp() {
        return isNcp;
    }

    public String getIsClickToCall() {
        return isClickToCall;
    }

    /**
     * Maps only "user_token"; any other keys under auth_user are dropped on deserialisation.
     */
    public static class AuthUser {
        @SerializedName("user_token")
        @Expose
        private String userToken;

        public String getUserToken() {
            return userToken;
        }
    }
}
