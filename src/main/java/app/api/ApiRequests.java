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

import d.d.j.f_2;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import o.b_2;
import o.d_2;
import o.m_2;

/**
 * Posts sales, payment and stock requests. Every outcome, success, error code or failure, becomes
 * one ResponseBody passed to listener.onResponse.
 */
public class ApiRequests {

    /**
     * Code reported in the a handlers, where there is no response object to take a code from.
     */
    public static final int ERROR_CODE = 101;

    public ApiRequests() {
    }


    /**
     * Logs the request body to StaticUtility.logTextFile, then posts to servicesSalesCreate. The
     * same date is reused in the response and failure lines so entries can be paired.
     */
    public void sendServiceSale(ServiceSaleRequest serviceSaleRequest, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        f_2 gson = new f_2();
        String jsonResponse = gson.z(serviceSaleRequest);
        // logTextFile is shared static state, appended to here and again from the response
        // handlers.
        StaticUtility.logTextFile.append("\n\nServiceSales  :  " + date + "\n Request Body :  " + jsonResponse);
        b_2<Object> apiService = ApiClient.instance.getApi().createServiceSale(serviceSaleRequest, ApiEndpoints.servicesSalesCreate);
        apiService.A9(new d_2<Object>() {
            @Override
            public void b(b_2<Object> call, m_2<Object> response) {
                f_2 gson = new f_2();
                String jsonResponse = gson.z(response.a());
                StaticUtility.logTextFile.append("\n\nServiceSales :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                // Only a code of exactly 200 counts as success. Any other, including 201 or 204,
                // goes through ErrorMessages.parseErrorResponse with status 0.
                if (response.b() == 200) {
                    responseBody.setCode(response.b());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    // The whole response wrapper is stored, not response.a(), so callers must
                    // unwrap it. sendRalraRia stores response.a() instead.
                    responseBody.setObject(response);
                } else {
                    // The message shown to the caller comes from the parsed error body. The code
                    // is still the one from the response.
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.b());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                // Every path sets check to 1 before notifying the listener.
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void a(b_2<Object> call, Throwable t) {
                StaticUtility.logTextFile.append("\n\nServiceSales : " + "onFailure " + date);
                t.printStackTrace();
                ResponseBody responseBody = new ResponseBody();
                // ERROR_CODE with status 0 marks a call that produced no response. The message
                // comes from ErrorMessages.describeError.
                responseBody.setCode(ERROR_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }

    /**
     * Same flow as sendServiceSale, typed to CartResponce and posted to accessorySalesCreate, with
     * log tag accessoriesSales.
     */
    public void sendCartSale(CartObject cartObject, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        f_2 gson = new f_2();
        String jsonResponse = gson.z(cartObject);
        // The date captured above tags this request line and the later response or failure line
        // for this sale.
        StaticUtility.logTextFile.append("\n\naccessoriesSales  :  " + date + "\n Request Body :  " + jsonResponse);
        b_2<CartResponce> apiService = ApiClient.instance.getApi().accessoriesSale(cartObject, ApiEndpoints.accessorySalesCreate);
        apiService.A9(new d_2<CartResponce>() {
            @Override
            public void b(b_2<CartResponce> call, m_2<CartResponce> response) {
                f_2 gson = new f_2();
                String jsonResponse = gson.z(response.a());
                StaticUtility.logTextFile.append("\n\naccessoriesSales :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                if (response.b() == 200) {
                    responseBody.setCode(response.b());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    // As in the other senders, the wrapper rather than the body is stored on
                    // success.
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.b());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void a(b_2<CartResponce> call, Throwable t) {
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
     * Same flow as sendServiceSale for payment receipts, posted to paymentReceiveCreate with log
     * tag paymentCollection.
     */
    public void sendPaymentReceive(CreatePaymentReceive createPaymentReceive, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        f_2 gson = new f_2();
        String jsonResponse = gson.z(createPaymentReceive);
        StaticUtility.logTextFile.append("\n\npaymentCollection :  " + date + "\n Request Body :  " + jsonResponse);
        b_2<Object> apiService = ApiClient.instance.getApi().createPaymentReceive(createPaymentReceive, ApiEndpoints.paymentReceiveCreate);
        apiService.A9(new d_2<Object>() {
            @Override
            public void b(b_2<Object> call, m_2<Object> response) {
                f_2 gson = new f_2();
                String jsonResponse = gson.z(response.a());
                StaticUtility.logTextFile.append("\n\npaymentCollection :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                // Only 200 is success here too, so any other code reaches parseErrorResponse.
                if (response.b() == 200) {
                    responseBody.setCode(response.b());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.b());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void a(b_2<Object> call, Throwable t) {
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
     * Same flow as sendServiceSale for box sales, posted to boxSalesCreate.
     */
    public void sendBoxSale(BoxSaleRequest boxSaleRequest, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        f_2 gson = new f_2();
        String jsonResponse = gson.z(boxSaleRequest);
        StaticUtility.logTextFile.append("\n\nBoxSales  :  " + date + "\n Request Body :  " + jsonResponse);
        b_2<Object> apiService = ApiClient.instance.getApi().createBoxSale(boxSaleRequest, ApiEndpoints.boxSalesCreate);
        apiService.A9(new d_2<Object>() {
            @Override
            public void b(b_2<Object> call, m_2<Object> response) {
                f_2 gson = new f_2();
                String jsonResponse = gson.z(response.a());
                StaticUtility.logTextFile.append("\n\nServiceSales :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                // Same success rule: exactly 200, with the whole response stored as the object.
                if (response.b() == 200) {
                    responseBody.setCode(response.b());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.b());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void a(b_2<Object> call, Throwable t) {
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
     * Same flow as sendServiceSale for recharges, posted to rechargeLapuSalesCreate with log tag
     * rechargelapuSales.
     */
    public void sendRecharge(RechargeRequest rechargeRequest, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        f_2 gson = new f_2();
        String jsonResponse = gson.z(rechargeRequest);
        StaticUtility.logTextFile.append("\n\nrechargelapuSales :  " + date + " \nRequest Body :  " + jsonResponse);
        b_2<Object> apiService = ApiClient.instance.getApi().rechargeLapuSale(rechargeRequest, ApiEndpoints.rechargeLapuSalesCreate);
        apiService.A9(new d_2<Object>() {
            @Override
            public void b(b_2<Object> call, m_2<Object> response) {
                f_2 gson = new f_2();
                String jsonResponse = gson.z(response.a());
                StaticUtility.logTextFile.append("\n\nrechargelapuSales :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                // Any non-200 code becomes status 0 with the parsed error message.
                if (response.b() == 200) {
                    responseBody.setCode(response.b());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.b());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void a(b_2<Object> call, Throwable t) {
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
     * Unlike the other senders, nothing is written to logTextFile for this request, its response
     * or its failure.
     */
    public void sendRalraRia(RalraRiaRequest boxSaleRequest, ResponseListener listener) throws Exception {
        Calendar.getInstance().getTime();
        b_2<Object> apiService = ApiClient.instance.getApi().saveBoxService(boxSaleRequest, ApiEndpoints.boxServicesSave);
        apiService.A9(new d_2<Object>() {
            @Override
            public void b(b_2<Object> call, m_2<Object> response) {
                ResponseBody responseBody = new ResponseBody();
                if (response.b() == 200) {
                    responseBody.setCode(response.b());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    // Only the body is stored here, not the response wrapper. Callers must read
                    // this result differently from the other senders.
                    responseBody.setObject(response.a());
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.b());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());

                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void a(b_2<Object> call, Throwable t) {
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

    public void sendStockTransfer(AddedStockTransferRequest addedStockTransferRequest, Map<String, String> header, ResponseListener listener) throws Exception {
        // Stock transfer also passes caller-supplied headers. If the client comes from
        // HttpClientFactory, its interceptor overwrites any App-Id, App-Secret, Content-Type or
        // Auth-Token among them.
        Date date = Calendar.getInstance().getTime();
        f_2 gson = new f_2();
        String jsonResponse = gson.z(addedStockTransferRequest);
        StaticUtility.logTextFile.append("\n\nstokeTransfer :  " + date + " \nRequest Body :  " + jsonResponse);
        b_2<AddedStockTransferResponse> apiService = ApiClient.instance.getApi().stockTransfer(addedStockTransferRequest, header, ApiEndpoints.stockTransferCreate);
        apiService.A9(new d_2<AddedStockTransferResponse>() {
            @Override
            public void b(b_2<AddedStockTransferResponse> call, m_2<AddedStockTransferResponse> response) {
                f_2 gson = new f_2();
                String jsonResponse = gson.z(response.a());
                StaticUtility.logTextFile.append("\n\nstokeTransfer :  " + date + "\n Response Body :  " + jsonResponse);

                ResponseBody responseBody = new ResponseBody();
                // Same 200-only success rule, with the whole response stored as the object.
                if (response.b() == 200) {
                    responseBody.setCode(response.b());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.b());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void a(b_2<AddedStockTransferResponse> call, Throwable t) {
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
     * Update calls the same stockTransfer method as create, and only the endpoint argument
     * differs. Request and response types are therefore shared.
     */
    public void sendStockTransferUpdate(AddedStockTransferRequest addedStockTransferRequest, Map<String, String> header, ResponseListener listener) throws Exception {
        Date date = Calendar.getInstance().getTime();
        f_2 gson = new f_2();
        String jsonResponse = gson.z(addedStockTransferRequest);
        StaticUtility.logTextFile.append("\n\nUpdate stokeTransfer :  " + date + " \nRequest Body :  " + jsonResponse);
        b_2<AddedStockTransferResponse> apiService = ApiClient.instance.getApi().stockTransfer(addedStockTransferRequest, header, ApiEndpoints.stockTransferUpdate);
        apiService.A9(new d_2<AddedStockTransferResponse>() {
            @Override
            public void b(b_2<AddedStockTransferResponse> call, m_2<AddedStockTransferResponse> response) {
                f_2 gson = new f_2();
                String jsonResponse = gson.z(response.a());
                StaticUtility.logTextFile.append("\n\nstokeTransfer :  " + date + "\n Response Body :  " + jsonResponse);


                ResponseBody responseBody = new ResponseBody();
                // Same 200-only success rule as create.
                if (response.b() == 200) {
                    responseBody.setCode(response.b());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    responseBody.setObject(response);
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    responseBody.setCode(response.b());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void a(b_2<AddedStockTransferResponse> call, Throwable t) {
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
