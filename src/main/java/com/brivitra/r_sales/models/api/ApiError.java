package com.brivitra.r_sales.models.api;

/**
 * The message of a failed reply, as ErrorMessages.parseErrorResponse reads it.
 */
public class ApiError {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
