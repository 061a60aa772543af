/*
 * Keeps app-wide state in public static fields that any class can read or overwrite directly, so a
 * value set on one screen stays visible to every other until something assigns it again. It holds
 * build and server settings, the database handle, session and profile data, in-progress request
 * objects, selections, and view or fragment references shared between screens. The class has no
 * methods, so nothing here validates, resets or synchronizes the fields. Most strings start empty,
 * while many lists and objects start null and must be assigned before use.
 */
package com.brivitra.r_sales.utility;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brivitra.r_sales.models.ProfileSetting;
import com.brivitra.r_sales.models.accessoriessale.accerquest.AccListResponce;
import com.brivitra.r_sales.models.accessoriessale.accerquest.SerialNo;
import com.brivitra.r_sales.models.accessoriessale.cartsale.CartObject;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SingleProduct;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SinglrProductPrice;
import com.brivitra.r_sales.models.allreports.deletepaymentreceive.deletereceive.DeleteReceiveRequest;
import com.brivitra.r_sales.models.allreports.party.list.AaDatum;
import com.brivitra.r_sales.models.allreports.party_report.StatementFilter;
import com.brivitra.r_sales.models.authentication.LoginResponce;
import com.brivitra.r_sales.models.authentication.Payload;
import com.brivitra.r_sales.models.dashboard.taxsetting.Settings;
import com.brivitra.r_sales.models.ncp.boxsale.AvailableItemAccessory;
import com.brivitra.r_sales.models.ncp.boxsale.create.BoxSaleRequest;
import com.brivitra.r_sales.models.ncp.returnfromdealer.create.ReturnFromDealerRequest;
import com.brivitra.r_sales.models.ncp.returnfromdealer.productlist.AllProductsListResponce;
import com.brivitra.r_sales.models.others.MoneyReceipt;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.PartyDetail;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.CreatePaymentReceive;
import com.brivitra.r_sales.models.paymentmode.PayModes;
import com.brivitra.r_sales.models.service.ServiceSaleRequest;
import com.brivitra.r_sales.models.topup.recharge.RechargePojo;
import com.brivitra.r_sales.models.topup.recharge.RechargeRequest;

import app.location.GpsStatusListener;
import app.cashdeposit.CashDepositFragment;
import app.ralraria.RalraRiaFragment;
import app.core.main.feature.view.logging.LogTextFile;

import java.util.ArrayList;
import java.util.List;

public class StaticUtility {

    public static FragmentManager fragmentManager;
    public static FragmentManager holderFmg;

    /**
     * UtilityService.getAppversion falls back to the same literal, not to this field.
     */
    public static String version = "3.3";//App Version
    /**
     * Built once when the class loads, giving ?app_type=android&app_version=3.3&; assigning
     * version later does not change this string.
     */
    public static String app_type_version = "?app_type=android&app_version="+version+"&";
    public static String url_line = "";

    /**
     * Null until some other class assigns an open database.
     */
    public static SQLiteDatabase appDB;
    public static String db_name = "BitpayDB";
    public static String tab_auth = "authTab";

    /**
     * Holds the text failed; it is a string value, so comparing with it says nothing about an
     * actual null reference.
     */
    public static String responce_null = "failed";
    public static String pdf_name = "";
    /**
     * Both default to 0.0 until assigned, so a reading of 0.0 cannot be told apart from one never
     * set.
     */
    public static double mLatitude, mLongitude;
    public static String limit;

    /**
     * Fully qualified because three different classes named AaDatum are used here. This list and
     * the next start empty rather than null, so callers can add to them at once.
     */
    public static List<com.brivitra.r_sales.models.allreports.party_report.AaDatum> party_report_aaData = new ArrayList<>();
    public static List<com.brivitra.r_sales.models.allreports.bitreport.bitcredit.AaDatum> bit_credit_list = new ArrayList<>();
    public static StatementFilter statementFilter;

    public static int count = 0;
    public static int color;
    public static String name_version_imei = "";
    public static String syatem_imei = "";

    /**
     * Widget references shared statically so other classes can reach them; each stays null until
     * assigned.
     */
    public static EditText search;
    public static TextView items;
    public static Button go_to_cart;
    public static Button amount;
    public static ImageView cart;
    public static ImageView back;

    public static ListView product_list;
    public static String partyName = "";
    public static String searchDate = "";
    public static String rechargeAmount;
    public static String paymentAmount;
    /**
     * A boxed Float that starts null, so unboxing it before assignment throws
     * NullPointerException.
     */
    public static Float totalCartPrice;
    public static String USER_TOKEN = "";
    public static String party_name;

    public static ProfileSetting profileSetting;
    public static CartObject object;
    /**
     * Created eagerly, unlike most object fields here, so it is never null unless reassigned.
     */
    public static Payload profileData = new Payload();

    //This is a header's content type
    public static String CONTENT_TYPE = "application/json";
    /**
     * Read from the sales.host_name system property once at class load, with the fixed fallback
     * when the property is absent; setting the property afterwards does not change this field.
     */
    public static String HOST_NAME = System.getProperty("sales.host_name", "https://assets.example/");

    public static String add_account = "";
    public static String total_cart_sale_amo = "";
    public static String rechargeSaleLimit = "";
    public static String partyname = "";
    public static String firm_name = "";
    /**
     * These lists start null and must be created before any add or iteration.
     */
    public static ArrayList<String> productName;
    public static List<String> added_item_no;
    public static List<String> product_id;
    public static PayModes modes = new PayModes();
    public static CreatePaymentReceive paymentReceive;
    public static DeleteReceiveRequest deletePaymentReceiveRequest;
    public static PartyDetail partyDetail;
    /**
     * Fully qualified because the imported Payload type used by profileData is a different class.
     */
    public static com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload selectedPartyDetails = new com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload();
    public static ServiceSaleRequest serviceSaleRequest;
    public static MoneyReceipt receipt;
    public static RechargePojo rechargeRequestPojo;
    public static RechargeRequest rechargeRequest;
    public static Settings settingsDetails;

    public static List<SingleProduct> singleProducts;
    public static List<SinglrProductPrice> singlrProductPrices;
    public static List<AaDatum> p_list;
    public static String report = "";

    public static List<Button> buttons;
    public static String report_hash_id = "";

    public static LoginResponce authDetails;
    public static String taxSetting = "";


    public static String currentDay = "";

    public static GpsStatusListener gps;

    /**
     * All four start null; nothing here keeps a name list and its id list the same length.
     */
    public static ArrayList<String> self_bankList;
    public static ArrayList<String> self_bankId;
    public static ArrayList<String> total_bankList;
    public static ArrayList<String> total_bankId;

    public static String requrstChecker = "";
    public static String bitName = "";
    public static String addressName = "";
    public static String outstanding = "";

    public static String partyid = "";
    public static String party_type_id = "";
    public static String getPartyType = "";
    public static String maxDiscount = "";
    public static String LapuHasDiscountOrCommission = "";

    public static String oduPartyId = "";
    public static String oduProductId = "";

    public static String receiveFrom = "";
    public static String bankName = "";

    public static String from = "";
    public static String requestId = "";

    public static String selectedReceivedStokeId = "";
    public static String selectedAccLedgerReport;

    public static AccListResponce accListResponce;
    public static List<SerialNo> addedSerialNoList;

    public static String clickedNcp = "";

    //Ncp
    public static AllProductsListResponce ncpProductsResponce;
    public static ReturnFromDealerRequest returnRequest;
    /**
     * Starts as add, the same default as cashTransferStatus.
     */
    public static String stockTransferStatus = "add";
    public static String stockTransferEditId = "";

    public static String viewCashDepositDetailId = "";

    /**
     * Holds a fragment instance so other classes can call into it; null until assigned.
     */
    public static CashDepositFragment instanceCashDeposit;
    public static String cashTransferStatus = "add";
    public static String cashTransferDetailsId = "";
    public static String cashReceivedDetailsId = "";
    public static LogTextFile logTextFile;
    public static List<AvailableItemAccessory> availableItemAccessories;
    public static BoxSaleRequest boxSaleRequest;
    public static String serviceHashId = "";
    public static RalraRiaFragment ralraRiaInstance;
}
