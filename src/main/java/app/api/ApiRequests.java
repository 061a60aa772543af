/*
 * Sends sales, payment, recharge, box and stock-transfer requests asynchronously through
 * ApiClient.getService() and turns every outcome into a ResponseBody for the caller's
 * ResponseListener. Most methods first append the request JSON and a timestamp to the shared
 * StaticUtility.logTextFile, then log the reply under the same timestamp. An HTTP 200 yields
 * status 1 and the message Successful. Any other code yields status 0 with the message from
 * ErrorMessages.parseErrorResponse, and a transport failure yields ERROR_CODE with
 * ErrorMessages.describeError. Each public method returns once its call is enqueued, so results
 * arrive only through the listener.
 */
package app.api;

import com.brivitra.r_sales.models.accessoriessale.cartsale.CartObject;
import com.brivitra.r_sales.models.accessoriessale.cartsale.CartResponce;
import com.brivitra.r_sales.models.api.ApiError;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.boxsale.create.BoxSaleRequest;
import com.brivitra.r_sales.models.ncp.boxservice.addbox.RalraRiaRequest;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.CreatePaymentReceive;
import com.brivitra.r_sales.models.service.ServiceSaleRequest;
import com.brivitra.r_sales.models.stoke.addedstocktransfer.AddedStockTransferRequest;
import com.brivitra.r_sales.models.stoke.addedstocktransfer.AddedStockTransferResponse;
import com.brivitra.r_sales.models.topup.recharge.RechargeRequest;
import com.brivitra.r_sales.utility.StaticUtility;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no instance state: each call builds its own Gson and callback objects, and the static
 * logTextFile is the only thing the methods share.
 */
public class ApiRequests {

    /**
     * Code reported in the onFailure handlers, where there is no response object to take a code from.
     */
    public static final int ERROR_CODE = 101;

    public ApiRequests() {
    }


    /**
     * Posts a service sale to ApiEndpoints.servicesSalesCreate, and the other send methods repeat
     * this flow. The listener is called once per call, from either onResponse or onFailure.
     */
    public void serviceSale(ServiceSaleRequest serviceSaleRequest, ResponseListener listener) throws Exception {
        // Captured once before sending, so the request line and the later response or failure line
        // carry the same timestamp and can be paired in the log.
        Date date = Calendar.getInstance().getTime();
        Gson gson = new Gson();
        // Serialized only to build the log text; the service call below is given the request
        // object itself.
        String jsonResponse = gson.toJson(serviceSaleRequest);
        // Every entry starts with two newlines, so entries in the shared log are separated by a
        // blank line.
        StaticUtility.logTextFile.append("\n\nServiceSales  :  " + date + "\n Request Body :  " + jsonResponse);
        // The endpoint path from ApiEndpoints is passed with the body on each call.
        Call<Object> apiService = ApiClient.getService().createServiceSale(serviceSaleRequest, ApiEndpoints.servicesSalesCreate);
        // enqueue returns at once. The request runs in the background, and one of the two
        // callbacks below later builds the result.
        apiService.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Gson gson = new Gson();
                // For an unsuccessful HTTP response Retrofit leaves body() null, and Gson writes
                // that as the text null in the log line.
                String jsonResponse = gson.toJson(response.body());
                StaticUtility.logTextFile.append("\n\nServiceSales :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                // Only exactly 200 counts as success. For example, a 201 or 204 also comes from a
                // completed call, but it takes the else branch and is parsed as an error with
                // status 0.
                if (response.code() == 200) {
                    responseBody.setCode(response.code());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    // The whole response wrapper is stored, not response.body(), so callers must
                    // unwrap it. ralraRia stores response.body() instead.
                    responseBody.setObject(response);
                } else {
                    // setObject is not called on this branch, so the result carries only code,
                    // status and message.
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.code());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                // check is set to 1 on every path: success, error reply and transport failure
                // alike.
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // onFailure covers outcomes with no HTTP reply, such as a connection error or a
                // body that could not be converted. The log line records only the tag and time,
                // not the error itself.
                StaticUtility.logTextFile.append("\n\nServiceSales : " + "onFailure " + date);
                t.printStackTrace();
                ResponseBody responseBody = new ResponseBody();
                // Because the code here is ERROR_CODE rather than an HTTP status, a listener can
                // tell a transport failure from a server reply by the code alone.
                responseBody.setCode(ERROR_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }

    /**
     * Same flow as serviceSale, typed to CartResponce and posted to accessorySalesCreate, with
     * log tag accessoriesSales.
     */
    public void accessoriesSales(CartObject cartObject, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        Gson gson = new Gson();
        String jsonResponse = gson.toJson(cartObject);
        StaticUtility.logTextFile.append("\n\naccessoriesSales  :  " + date + "\n Request Body :  " + jsonResponse);
        // The call is typed to CartResponce, so a 200 body is converted into that class, but the
        // whole Response wrapper is still what gets stored below.
        Call<CartResponce> apiService = ApiClient.getService().accessoriesSale(cartObject, ApiEndpoints.accessorySalesCreate);
        apiService.enqueue(new Callback<CartResponce>() {
            @Override
            public void onResponse(Call<CartResponce> call, Response<CartResponce> response) {
                Gson gson = new Gson();
                String jsonResponse = gson.toJson(response.body());
                StaticUtility.logTextFile.append("\n\naccessoriesSales :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                if (response.code() == 200) {
                    responseBody.setCode(response.code());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    // parseErrorResponse is given a typed Response here and untyped ones
                    // elsewhere, so it accepts a Response of any body type.
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.code());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void onFailure(Call<CartResponce> call, Throwable t) {
                StaticUtility.logTextFile.append("\n\naccessoriesSales : " + "onFailure " + date);
                t.printStackTrace();
                ResponseBody responseBody = new ResponseBody();
                responseBody.setCode(ERROR_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }

    /**
     * Same flow as serviceSale for payment receipts, posted to paymentReceiveCreate with log
     * tag paymentCollection.
     */
    public void paymentCollection(CreatePaymentReceive createPaymentReceive, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        Gson gson = new Gson();
        String jsonResponse = gson.toJson(createPaymentReceive);
        StaticUtility.logTextFile.append("\n\npaymentCollection :  " + date + "\n Request Body :  " + jsonResponse);
        // The reply type is Object, so on success the stored Response holds whatever the converter
        // produced for the receipt reply.
        Call<Object> apiService = ApiClient.getService().createPaymentReceive(createPaymentReceive, ApiEndpoints.paymentReceiveCreate);
        apiService.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Gson gson = new Gson();
                String jsonResponse = gson.toJson(response.body());
                StaticUtility.logTextFile.append("\n\npaymentCollection :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                if (response.code() == 200) {
                    responseBody.setCode(response.code());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.code());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
                StaticUtility.logTextFile.append("\n\npaymentCollection : " + "onFailure " + date);
                ResponseBody responseBody = new ResponseBody();
                responseBody.setCode(ERROR_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }

    /**
     * Same flow as serviceSale for box sales, posted to boxSalesCreate.
     */
    public void sendBoxSale(BoxSaleRequest boxSaleRequest, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        Gson gson = new Gson();
        String jsonResponse = gson.toJson(boxSaleRequest);
        // The request line uses the BoxSales tag, while the response and failure lines below use
        // ServiceSales, so one box sale's entries appear under both tags.
        StaticUtility.logTextFile.append("\n\nBoxSales  :  " + date + "\n Request Body :  " + jsonResponse);
        Call<Object> apiService = ApiClient.getService().createBoxSale(boxSaleRequest, ApiEndpoints.boxSalesCreate);
        apiService.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Gson gson = new Gson();
                String jsonResponse = gson.toJson(response.body());
                StaticUtility.logTextFile.append("\n\nServiceSales :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                if (response.code() == 200) {
                    responseBody.setCode(response.code());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.code());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                StaticUtility.logTextFile.append("\n\nServiceSales : " + "onFailure " + date);
                t.printStackTrace();
                ResponseBody responseBody = new ResponseBody();
                responseBody.setCode(ERROR_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }

    /**
     * Same flow as serviceSale for recharges, posted to rechargeLapuSalesCreate with log tag
     * rechargelapuSales.
     */
    public void rechargelapuSales(RechargeRequest rechargeRequest, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        Gson gson = new Gson();
        String jsonResponse = gson.toJson(rechargeRequest);
        StaticUtility.logTextFile.append("\n\nrechargelapuSales :  " + date + " \nRequest Body :  " + jsonResponse);
        // Goes through the service's rechargeLapuSale method. The reply is untyped and handled
        // exactly as in serviceSale.
        Call<Object> apiService = ApiClient.getService().rechargeLapuSale(rechargeRequest, ApiEndpoints.rechargeLapuSalesCreate);
        apiService.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Gson gson = new Gson();
                String jsonResponse = gson.toJson(response.body());
                StaticUtility.logTextFile.append("\n\nrechargelapuSales :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                if (response.code() == 200) {
                    responseBody.setCode(response.code());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.code());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                StaticUtility.logTextFile.append("\n\nrechargelapuSales : " + "onFailure " + date);
                t.printStackTrace();
                ResponseBody responseBody = new ResponseBody();
                responseBody.setCode(ERROR_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }

    /**
     * Saves a box service record to boxServicesSave and writes nothing to the log file. On a 200,
     * the listener gets the converted body itself rather than a Response it must unwrap.
     */
    public void ralraRia(RalraRiaRequest boxSaleRequest, ResponseListener listener) throws Exception {
        Calendar.getInstance().getTime();
        Call<Object> apiService = ApiClient.getService().saveBoxService(boxSaleRequest, ApiEndpoints.boxServicesSave);
        apiService.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                ResponseBody responseBody = new ResponseBody();
                if (response.code() == 200) {
                    responseBody.setCode(response.code());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response.body());
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.code());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());

                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Failures are reported the same way as in the other methods, but they leave no
                // entry in the log file.
                t.printStackTrace();
                ResponseBody responseBody = new ResponseBody();
                responseBody.setCode(ERROR_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }

//        STOCK TRANSFER

    public void createStockTransfer(AddedStockTransferRequest addedStockTransferRequest, Map<String, String> header, ResponseListener listener) throws Exception {
        // Creates a stock transfer at stockTransferCreate. Unlike the other sends, the caller
        // supplies a header map that the service call carries with this request. The reply is
        // typed to AddedStockTransferResponse but stored as the Response wrapper.
        Date date = Calendar.getInstance().getTime();
        Gson gson = new Gson();
        String jsonResponse = gson.toJson(addedStockTransferRequest);
        StaticUtility.logTextFile.append("\n\nstokeTransfer :  " + date + " \nRequest Body :  " + jsonResponse);
        Call<AddedStockTransferResponse> apiService = ApiClient.getService().stockTransfer(addedStockTransferRequest, header, ApiEndpoints.stockTransferCreate);
        apiService.enqueue(new Callback<AddedStockTransferResponse>() {
            @Override
            public void onResponse(Call<AddedStockTransferResponse> call, Response<AddedStockTransferResponse> response) {
                Gson gson = new Gson();
                String jsonResponse = gson.toJson(response.body());
                StaticUtility.logTextFile.append("\n\nstokeTransfer :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                if (response.code() == 200) {
                    responseBody.setCode(response.code());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.code());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void onFailure(Call<AddedStockTransferResponse> call, Throwable t) {
                StaticUtility.logTextFile.append("\n\nstokeTransfer : " + "onFailure " + date);
                t.printStackTrace();
                ResponseBody responseBody = new ResponseBody();
                responseBody.setCode(ERROR_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }

    /**
     * Uses the same stockTransfer service method and header map as createStockTransfer and changes
     * only the endpoint, to stockTransferUpdate. Only the request line says Update; the response
     * and failure lines share the stokeTransfer tag with creation.
     */
    public void updateStockTransfer(AddedStockTransferRequest addedStockTransferRequest, Map<String, String> header, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        Gson gson = new Gson();
        String jsonResponse = gson.toJson(addedStockTransferRequest);
        StaticUtility.logTextFile.append("\n\nUpdate stokeTransfer :  " + date + " \nRequest Body :  " + jsonResponse);
        Call<AddedStockTransferResponse> apiService = ApiClient.getService().stockTransfer(addedStockTransferRequest, header, ApiEndpoints.stockTransferUpdate);
        apiService.enqueue(new Callback<AddedStockTransferResponse>() {
            @Override
            public void onResponse(Call<AddedStockTransferResponse> call, Response<AddedStockTransferResponse> response) {
                Gson gson = new Gson();
                String jsonResponse = gson.toJson(response.body());
                // Logged before the status check, so error replies also get a Response Body line,
                // showing null as their body.
                StaticUtility.logTextFile.append("\n\nstokeTransfer :  " + date + "\n Response Body :  " + jsonResponse);


                ResponseBody responseBody = new ResponseBody();
                if (response.code() == 200) {
                    responseBody.setCode(response.code());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.code());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void onFailure(Call<AddedStockTransferResponse> call, Throwable t) {
                StaticUtility.logTextFile.append("\n\nstokeTransfer : " + "onFailure " + date);
                t.printStackTrace();
                ResponseBody responseBody = new ResponseBody();
                responseBody.setCode(ERROR_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }
}
