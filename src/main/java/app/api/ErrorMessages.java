/*
 * Turns failed calls into user-facing text: parseErrorResponse handles HTTP responses that came
 * back unsuccessful, and describeError handles exceptions raised when no response arrived. Both
 * are static and keep no state.
 */
package app.api;

import android.accounts.NetworkErrorException;

import com.brivitra.r_sales.models.api.ApiError;
import com.brivitra.r_sales.utility.ParseJson;

import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Response;

import retrofit2.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorMessages {


    public static ApiError parseErrorResponse(Response<?> response) {

        ApiError apiError = new ApiError();
        // A null response, or one without an error body, gets the fixed contact-administrator
        // message.
        if (response == null || response.errorBody() == null) {
            apiError.setMessage("Something went wrong, Please contact to your Administrator..!");
        } else {
            // The body is read line by line and the lines are joined with no separator, so
            // multi-line JSON still parses as one string; an IOException keeps whatever was read
            // so far.
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.errorBody().byteStream()));
            try {
                String input;
                while ((input = reader.readLine()) != null) {
                    stringBuilder.append(input);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // An empty body becomes the fallback text, which has no braces and is therefore
            // returned directly as the message.
            String json = !stringBuilder.toString().isEmpty() ? stringBuilder.toString() : "Something went wrong";
            // Text is parsed as JSON only when it contains both braces, and the message field is
            // read through ParseJson; for example {"message":"Invalid token"} yields Invalid
            // token. If parsing fails, only the stack trace is printed and no message is set.
            if (json.contains("{") && json.contains("}")) {
                try {
                    JSONObject object = new JSONObject(json);
                    apiError.setMessage(ParseJson.getValue(object, "message"));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } else apiError.setMessage(json);
        }
        return apiError;
    }

    public static String describeError(Throwable throwable) {
        String message;
        // Checks run in order. Connection refusals map to the no-internet text, and the three
        // timeout-like types map to the slow-connection text; HttpException and any type not
        // listed fall back to the localized message.
        if (throwable instanceof ConnectException) {
            message = "NO INTERNET CONNECTION..!\nPlease connect internet connection, Try again..!";
        } else if (throwable instanceof TimeoutException || throwable instanceof NetworkErrorException || throwable instanceof java.net.SocketTimeoutException) {
            message = "TIME OUT..!\nInternet connection is very Slow, Please try again..!";
        } else if (throwable instanceof HttpException) {
            HttpException cancelException = ((HttpException) throwable);
            cancelException.code();
            message = throwable.getLocalizedMessage();
        } else if (throwable instanceof JsonSyntaxException) {
            message = "Something Went Wrong API is not responding properly!";
        } else {
            message = throwable.getLocalizedMessage();
        }
        return message;
    }


}
