/*
 * Sends the app's server requests, one public method per endpoint, each pairing an ApiClient
 * service method with an ApiEndpoints constant and passing the resulting Call to enqueueCall.
 * enqueueCall runs the call asynchronously and turns either outcome into a ResponseBody. An HTTP
 * 200 gives status 1 with the body; any other HTTP code gives status 0 with a message from
 * ErrorMessages.parseErrorResponse; a failure with no response gives code EXCEPTION_CODE with a
 * message from ErrorMessages.describeError. The class holds no mutable state, so requests need no
 * particular call order and results reach callers only through ResponseListener.
 */
package app.api;

import com.brivitra.r_sales.models.allreports.deletepaymentreceive.deletereceive.DeleteReceiveRequest;
import com.brivitra.r_sales.models.allreports.reports.FilterDatum;
import com.brivitra.r_sales.models.api.ApiError;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.authentication.Login_Detail;
import com.brivitra.r_sales.models.cashdeposit.addcashdeposit.AddCashDepositRequest;
import com.brivitra.r_sales.models.cashtransfer.addcashtransfer.AddCashTransferRequest;
import com.brivitra.r_sales.models.ncp.defectivebox.submitstatus.SubmitDealerDefectiveBoxStatusRequest;
import com.brivitra.r_sales.models.ncp.defectivebox.submitstatus.SubmitDefectiveBoxStatusRequest;
import com.brivitra.r_sales.models.ncp.returnfromdealer.create.ReturnFromDealerRequest;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.RequestParty;
import com.brivitra.r_sales.models.request.NameValuePair;
import com.brivitra.r_sales.models.topup.partylapu.PartyLapuRequest;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ApiRequests2 {

    /**
     * Used as the ResponseBody code when no HTTP response arrived at all, so a listener can tell
     * these cases apart from real server status codes, which come from response.code().
     */
    public static final int EXCEPTION_CODE = 101;

    // Wraps the call's result or failure into a ResponseBody and hands it to the listener.
    private void enqueueCall(Call<Object> requestCall, final ResponseListener listener) throws Exception {
        // enqueue returns at once and Retrofit later calls exactly one of onResponse or onFailure,
        // so every public method here returns before its listener fires.
        requestCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                ResponseBody responseBody = new ResponseBody();
                // Only an exact 200 counts as success. A 201 or 204 goes to the else branch;
                // Retrofit treats those as successful and gives them no error body, so
                // parseErrorResponse returns its fixed contact-administrator message with status
                // 0.
                if (response.code() == 200) {
                    responseBody.setCode(response.code());
                    responseBody.setStatus(1);
                    responseBody.setMessage("Successful");
                    // The body keeps the Call's Object type, so the listener must interpret its
                    // structure itself.
                    responseBody.setObject(response.body());
                } else {
                    ApiError apiError = ErrorMessages.parseErrorResponse(response);
                    // The HTTP code is kept next to the parsed message so the listener can branch
                    // on, for example, 401 versus 500.
                    responseBody.setCode(response.code());
                    responseBody.setStatus(0);
                    responseBody.setMessage(apiError.getMessage());
                }
                // In both callbacks check is set to 1 and the listener is called last, after every
                // field has been filled.
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // The Throwable itself is not passed on; only its translated message and
                // EXCEPTION_CODE reach the listener.
                t.printStackTrace();
                ResponseBody responseBody = new ResponseBody();
                responseBody.setCode(EXCEPTION_CODE);
                responseBody.setStatus(0);
                responseBody.setMessage(ErrorMessages.describeError(t));
                responseBody.setCheck(1);
                listener.onResponse(responseBody);
            }
        });
    }

    /**
     * Passes the JsonObject parameters to getBanks on the banks row endpoint; on HTTP 200 the rows
     * come back in ResponseBody.object.
     */
    public void getTotalBanks(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getBanks(requestParams, ApiEndpoints.banksGetRows), listener);
    }

    /**
     * This is one of three self bank account lookups: getSelfBankAccountsAlt2 here,
     * getSelfBankAccounts in getCashDepositBanks and getSelfBankAccountsAlt in getSelfBanks.
     */
    public void fetchSelfBanks(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getSelfBankAccountsAlt2(requestParams, ApiEndpoints.selfBankAccountsGetRowsAlt2), listener);
    }

    /**
     * Uses getSalesList on the box sales list endpoint. requestBatchTwo calls the same service
     * method with the employee self-sales list endpoint, so only the endpoint decides which sales
     * list is returned.
     */
    public void submitBatchOne(List<Object> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getSalesList(list, ApiEndpoints.boxSalesList), listener);
    }

    /**
     * Box services group: getBoxes, requestSalesOrder, getBoxServiceList, getBoxProducts and
     * getServiceTypes each hit a different endpoint under the same box services area.
     */
    public void getBoxes(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getBoxes(requestParams, ApiEndpoints.boxServicesGetBoxes), listener);
    }

    /**
     * Calls getBoxService on the box services get-service endpoint with the given JsonObject
     * parameters.
     */
    public void requestSalesOrder(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getBoxService(requestParams, ApiEndpoints.boxServicesGetService), listener);
    }

    /**
     * Unlike its neighbours in this group, it takes a List<Object> body rather than a JsonObject.
     */
    public void getBoxServiceList(List<Object> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getBoxServicesList(list, ApiEndpoints.boxServicesList), listener);
    }

    public void getBoxProducts(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getBoxProducts(requestParams, ApiEndpoints.boxServicesGetBoxProducts), listener);
    }

    public void getServiceTypes(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getServiceTypes(requestParams, ApiEndpoints.boxServicesGetServiceTypes), listener);
    }

    /**
     * Sends a List<Object> body to getBoxSummaryReport for the box summary report list.
     */
    public void requestSaleItems(List<Object> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getBoxSummaryReport(list, ApiEndpoints.boxSummaryReportList), listener);
    }

    /**
     * Looks up NCP products by barcode; the barcodes must already be inside requestParams, which
     * is passed to the service as given.
     */
    public void getBarcodeBoxes(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getProductsByBarcodes(requestParams, ApiEndpoints.ncpProductsGetByBarcodes), listener);
    }

    /**
     * Calls the shared getById service method with the boxSaleById endpoint.
     * getBoxSaleReportDetails and requestLookupTwo use boxSalesGetById instead, and
     * getTalvoViaDetails uses returnFromDealerGetById, so the endpoint constant alone decides
     * which record is fetched.
     */
    public void getCurrentTalvoViaDetails(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getById(requestParams, ApiEndpoints.boxSaleById), listener);
    }

    /**
     * Fetches the talvoViaList endpoint through getTalvoVia with a List<Object> body.
     */
    public void requestReceipts(List<Object> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getTalvoVia(list, ApiEndpoints.talvoViaList), listener);
    }

    /**
     * This uses the same service method as getDefectiveBoxDetails. Only the endpoint differs: the dealer
     * defective-box view here, the plain defective-box view there.
     */
    public void getDealerDefectiveBoxDetails(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().viewDefectiveBoxRequest(requestParams, ApiEndpoints.dealerDefectiveBoxesViewRequest), listener);
    }

    /**
     * This shares the service method getDefectiveBoxList with getDefectiveBoxList below, and this
     * one targets the dealer list endpoint.
     */
    public void getDealerDefectiveBoxList(List<NameValuePair> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getDefectiveBoxList(list, ApiEndpoints.dealerDefectiveBoxesList), listener);
    }

    public void getDefectiveBoxDetails(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().viewDefectiveBoxRequest(requestParams, ApiEndpoints.defectiveBoxesViewRequest), listener);
    }

    /**
     * Fetches the FOS rows for defective boxes; unlike the defective-box list calls it takes
     * JsonObject parameters.
     */
    public void getDefectiveBoxFosList(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getDefectiveBoxFos(requestParams, ApiEndpoints.defectiveBoxesGetFos), listener);
    }

    /**
     * Takes NameValuePair filters rather than a JsonObject or FilterDatum list;
     * getDealerDefectiveBoxList passes the same list type to the dealer endpoint.
     */
    public void getDefectiveBoxList(List<NameValuePair> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getDefectiveBoxList(list, ApiEndpoints.defectiveBoxesList), listener);
    }

    public void fetchPartyLapus(PartyLapuRequest partyLapuRequest, final ResponseListener listener) throws Exception {
        // The typed PartyLapuRequest goes to getLapuByParty as is, so its fields define the
        // request sent.
        enqueueCall(ApiClient.getService().getLapuByParty(partyLapuRequest, ApiEndpoints.partiesGetLapuByParty), listener);
    }

    public void getNcpCategories(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getNcpCategories(requestParams, ApiEndpoints.ncpCategoriesGetRows), listener);
    }

    /**
     * getAllOdu is sent to the party-scoped endpoint here, while getOduProducts sends it to the
     * unscoped one.
     */
    public void getOduList(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getAllOdu(requestParams, ApiEndpoints.ncpProductsGetAllOduByParty), listener);
    }

    public void getProductList(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Party-scoped NCP product lookup; getOduList is the matching party-scoped call for ODU
        // items.
        enqueueCall(ApiClient.getService().getNcpProductsByParty(requestParams, ApiEndpoints.ncpProductsGetByParty), listener);
    }

    public void getOduProducts(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getAllOdu(requestParams, ApiEndpoints.ncpProductsGetAllOdu), listener);
    }

    public void requestAudit(List<Object> list, final ResponseListener listener) throws Exception {
        // Requests the employee NCP report list with a List<Object> body.
        enqueueCall(ApiClient.getService().getEmployeeNcpReport(list, ApiEndpoints.employeeNcpReportList), listener);
    }

    public void getParties(RequestParty list, final ResponseListener listener) throws Exception {
        // Sends the typed RequestParty to the party rows endpoint. submitPartyCollectionRetry
        // issues this same call.
        enqueueCall(ApiClient.getService().getParties(list, ApiEndpoints.partiesGetRows), listener);
    }

    /**
     * This sends the same request as getParties, with the same service method and
     * endpoint.
     */
    public void submitPartyCollectionRetry(RequestParty list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getParties(list, ApiEndpoints.partiesGetRows), listener);
    }

    public void getPartyOduDetails(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Fetches ODU details for a party from the box sales endpoint.
        enqueueCall(ApiClient.getService().getPartyOduDetails(requestParams, ApiEndpoints.boxSalesGetPartyOduDetails), listener);
    }

    /**
     * Sends a List<FilterDatum> to the accessory sales list. requestFilteredReportTwo,
     * requestFilteredSummary and requestFilteredDetail send the same list type to the service
     * sales, payment receive and recharge LAPU sales lists.
     */
    public void requestFilteredReport(List<FilterDatum> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getAccessorySales(list, ApiEndpoints.accessorySalesList), listener);
    }

    public void requestBatchReport(List<Object> list, final ResponseListener listener) throws Exception {
        // Lists return-from-dealer entries; returnFromDealer creates one, deleteReturned deletes
        // one and getTalvoViaDetails reads one by id.
        enqueueCall(ApiClient.getService().getReturnFromDealerList(list, ApiEndpoints.returnFromDealerList), listener);
    }

    public void login(Login_Detail list, final ResponseListener listener) throws Exception {
        // Login_Detail goes to the login endpoint, and the result arrives like any other call:
        // status 0 with the server's message on any non-200 code.
        enqueueCall(ApiClient.getService().login(list, ApiEndpoints.login), listener);
    }

    public void requestBatchTwo(List<Object> list, final ResponseListener listener) throws Exception {
        // Same getSalesList service method as submitBatchOne, on the employee self-sales list
        // endpoint.
        enqueueCall(ApiClient.getService().getSalesList(list, ApiEndpoints.employeeSelfSalesList), listener);
    }

    /**
     * This sends a typed DeleteReceiveRequest to the alternate delete endpoint. fetchDeletePaymentReceive
     * sends JsonObject parameters to paymentReceiveDelete instead.
     */
    public void deleteReceive(DeleteReceiveRequest list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().deleteReceive(list, ApiEndpoints.paymentReceiveDeleteAlt), listener);
    }

    public void returnFromDealer(ReturnFromDealerRequest list, final ResponseListener listener) throws Exception {
        // Creates a return-from-dealer record from the typed ReturnFromDealerRequest.
        enqueueCall(ApiClient.getService().createReturnFromDealer(list, ApiEndpoints.returnFromDealerCreate), listener);
    }

    public void changeCashReceivedStatus(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Changes the status of a cash received entry; getCashReceivedList and
        // getCashReceivedDetails read those entries.
        enqueueCall(ApiClient.getService().changeCashReceivedStatus(requestParams, ApiEndpoints.cashReceivedChangeStatus), listener);
    }

    public void requestFilteredReportTwo(List<FilterDatum> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getServiceSales(list, ApiEndpoints.servicesSalesList), listener);
    }

    public void addCashDeposit(AddCashDepositRequest list, final ResponseListener listener) throws Exception {
        // Creates a cash deposit from the typed AddCashDepositRequest; the deposit read, list and
        // delete calls use JsonObject or List<Object> inputs instead.
        enqueueCall(ApiClient.getService().createCashDeposit(list, ApiEndpoints.cashDepositCreate), listener);
    }

    public void getStockTransferById(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getStockTransferById(requestParams, ApiEndpoints.stockTransferGetById), listener);
    }

    public void addCashTransfer(AddCashTransferRequest list, final ResponseListener listener) throws Exception {
        // Creates a cash transfer from the typed AddCashTransferRequest.
        enqueueCall(ApiClient.getService().createCashTransfer(list, ApiEndpoints.cashTransferCreate), listener);
    }

    public void submitDealerDefectiveBoxStatus(SubmitDealerDefectiveBoxStatusRequest list, final ResponseListener listener) throws Exception {
        // Dealer variant of the defective-box status update, with its own request type and
        // endpoint; submitDefectiveBoxStatus is the plain variant.
        enqueueCall(ApiClient.getService().updateDealerDefectiveBoxStatus(list, ApiEndpoints.dealerDefectiveBoxesUpdateStatus), listener);
    }

    public void deleteBoxSale(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Deletes a box sale identified by the given parameters.
        enqueueCall(ApiClient.getService().deleteBoxSale(requestParams, ApiEndpoints.boxSalesDelete), listener);
    }

    public void submitDefectiveBoxStatus(SubmitDefectiveBoxStatusRequest list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().updateDefectiveBoxStatus(list, ApiEndpoints.defectiveBoxesUpdateStatus), listener);
    }

    /**
     * postCashDeposit is sent to the cash deposit delete endpoint here, and getCashDepositDetails sends
     * it to the get-by-id endpoint.
     */
    public void post(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().postCashDeposit(requestParams, ApiEndpoints.cashDepositDelete), listener);
    }

    /**
     * This is the same request as requestLookupTwo, getById against boxSalesGetById.
     * getCurrentTalvoViaDetails and getTalvoViaDetails send getById to other endpoints.
     */
    public void getBoxSaleReportDetails(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getById(requestParams, ApiEndpoints.boxSalesGetById), listener);
    }

    public void deleteReturned(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Deletes a return-from-dealer record through deleteReturnFromDealer.
        enqueueCall(ApiClient.getService().deleteReturnFromDealer(requestParams, ApiEndpoints.returnFromDealerDelete), listener);
    }

    public void getTalvoViaDetails(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getById(requestParams, ApiEndpoints.returnFromDealerGetById), listener);
    }

    public void getCashDepositBanks(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getSelfBankAccounts(requestParams, ApiEndpoints.selfBankAccountsGetRows), listener);
    }

    public void requestLookupTwo(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getById(requestParams, ApiEndpoints.boxSalesGetById), listener);
    }

    public void getCashDepositBits(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Fetches cash deposit bits with JsonObject parameters.
        enqueueCall(ApiClient.getService().getCashDepositBits(requestParams, ApiEndpoints.cashDepositGetBits), listener);
    }

    public void getSelfBanks(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getSelfBankAccountsAlt(requestParams, ApiEndpoints.selfBankAccountsGetRowsAlt), listener);
    }

    public void getCashDepositDetails(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().postCashDeposit(requestParams, ApiEndpoints.cashDepositGetById), listener);
    }

    public void requestBatchThree(List<Object> list, final ResponseListener listener) throws Exception {
        // Lists cash deposits with a List<Object> body.
        enqueueCall(ApiClient.getService().getCashDepositList(list, ApiEndpoints.cashDepositList), listener);
    }

    public void request(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Calls getEvbeTo on the reports endpoint with JsonObject parameters.
        enqueueCall(ApiClient.getService().getEvbeTo(requestParams, ApiEndpoints.reportsEvbeTo), listener);
    }

    public void getCashReceivedDetails(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // One of three cash transfer by-id calls: this one uses getCashTransferDetail on
        // cashTransferGetByIdAlt, requestOrderStatus uses getCashTransferInfo on
        // cashTransferGetByIdTwo, and sendRequest uses getCashTransferById on cashTransferGetById.
        enqueueCall(ApiClient.getService().getCashTransferDetail(requestParams, ApiEndpoints.cashTransferGetByIdAlt), listener);
    }

    public void requestOrderStatus(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getCashTransferInfo(requestParams, ApiEndpoints.cashTransferGetByIdTwo), listener);
    }

    public void sendRequest(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getCashTransferById(requestParams, ApiEndpoints.cashTransferGetById), listener);
    }

    public void sendTransfersRequest(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Lists cash transfers with JsonObject parameters, while cash deposits are listed with a
        // List<Object> body.
        enqueueCall(ApiClient.getService().getCashTransferList(requestParams, ApiEndpoints.cashTransferList), listener);
    }

    public void getCashReceivedList(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Lists cash received entries with JsonObject parameters.
        enqueueCall(ApiClient.getService().getCashReceivedList(requestParams, ApiEndpoints.cashReceivedList), listener);
    }

    public void getPartyStatement(List<Object> list, final ResponseListener listener) throws Exception {
        // Requests the party statement with a List<Object> body.
        enqueueCall(ApiClient.getService().getPartyStatement(list, ApiEndpoints.partyStatement), listener);
    }

    public void fetchDeletePaymentReceive(JsonObject requestParams, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().deletePaymentReceive(requestParams, ApiEndpoints.paymentReceiveDelete), listener);
    }

    public void getFseDseList(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Calls getCashTransferDseFse on the cash transfer get-dsefse endpoint.
        enqueueCall(ApiClient.getService().getCashTransferDseFse(requestParams, ApiEndpoints.cashTransferGetDsefse), listener);
    }

    public void getServiceProducts(JsonObject requestParams, final ResponseListener listener) throws Exception {
        // Fetches the product list used for service sales.
        enqueueCall(ApiClient.getService().getServiceSalesProducts(requestParams, ApiEndpoints.servicesSalesGetProducts), listener);
    }

    public void requestFilteredSummary(List<FilterDatum> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getPaymentReceiveList(list, ApiEndpoints.paymentReceiveList), listener);
    }

    public void requestFilteredDetail(List<FilterDatum> list, final ResponseListener listener) throws Exception {
        enqueueCall(ApiClient.getService().getRechargeLapuSales(list, ApiEndpoints.rechargeLapuSalesList), listener);
    }

    public void requestBatchFour(List<Object> list, final ResponseListener listener) throws Exception {
        // Requests the accessory detail list under the employee NCP report endpoints with a
        // List<Object> body.
        enqueueCall(ApiClient.getService().getAccessoryDetailReport(list, ApiEndpoints.employeeNcpReportAccessoryDetailList), listener);
    }


}
