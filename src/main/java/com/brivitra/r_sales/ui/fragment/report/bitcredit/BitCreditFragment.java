/*
 * Shows every party's bit, over-limit and outstanding in one request. The reply's rows go into the
 * shared `StaticUtility.bit_credit_list` and today's date into `StaticUtility.searchDate`. Each
 * party then becomes a two-line text row in a plain list. The PDF icon works from that shared
 * list, which is emptied when the view is created, so it finds no rows until a load has succeeded.
 */
package com.brivitra.r_sales.ui.fragment.report.bitcredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.bitreport.bitcredit.AaDatum;
import com.brivitra.r_sales.models.allreports.bitreport.bitcredit.BitCreditResponce;
import com.brivitra.r_sales.models.allreports.party.list.ReportPartyListRequest;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bit credit report (KEY "bitcredit"): each party's bit, limit and outstanding; the PDF icon writes
 * the list with BitCreditPDF.
 */
public class BitCreditFragment extends Fragment {

    public View rootView;
    public ListView bitCreditList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bit_credit, container, false);
        bitCreditList = rootView.findViewById(R.id.lv_bit_credit);
        // Empties the shared list so `writePdf` finds no rows before this load succeeds and does
        // not use rows from an earlier visit.
        StaticUtility.bit_credit_list = new ArrayList<>();
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
        rootView.findViewById(R.id.iv_pdf).setOnClickListener(v -> writePdf());
        loadBitCredit();
        return rootView;
    }

    public void loadBitCredit() {
        ReportPartyListRequest request = new ReportPartyListRequest();
        request.setName("name");
        request.setValue(1);
        ApiClient.getService().getBitCreditReport(request, ApiEndpoints.partiesList).enqueue(new Callback<BitCreditResponce>() {
            @Override
            public void onResponse(Call<BitCreditResponce> call, Response<BitCreditResponce> response) {
                if (!isAdded()) {
                    return;
                }
                // The loader is hidden before the checks, so a bad reply also ends it.
                rootView.findViewById(R.id.pb_loader).setVisibility(View.GONE);
                // A non-200 code or a missing body, payload or row list shows a toast and leaves
                // the shared list empty.
                if (response.code() != 200 || response.body() == null || response.body().getPayload() == null || response.body().getPayload().getAaData() == null) {
                    Toast.makeText(getActivity(), "Faild to load Bit Credit report.", Toast.LENGTH_LONG).show();
                    return;
                }
                StaticUtility.bit_credit_list = response.body().getPayload().getAaData();
                // Today's date is written as day-month-year with dashes, using the device's
                // default locale.
                StaticUtility.searchDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                List<String> rows = new ArrayList<>();
                for (AaDatum party : StaticUtility.bit_credit_list) {
                    // Each row is the name, then a new line, then bit, limit and outstanding. For
                    // example, name "North Depot", bit "B1", limit 5000 and outstanding 1200 give
                    // "North Depot", a new line, then "B1   Limit 5000   Outstanding 1200".
                    rows.add(party.getName() + "\n" + party.getBitName() + "   Limit " + party.getOverLimit()
                            + "   Outstanding " + party.getOutstanding());
                }
                bitCreditList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFailure(Call<BitCreditResponce> call, Throwable t) {
                // Only a fragment still attached hides the loader and shows the failure message.
                // The empty prefix turns a null message into "null".
                if (isAdded()) {
                    rootView.findViewById(R.id.pb_loader).setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void writePdf() {
        // Before a successful load the shared list is empty, so this toast is shown instead of
        // writing a file.
        if (StaticUtility.bit_credit_list.isEmpty()) {
            UtilityService.showToastMsg(getActivity(), "No Record Found");
            return;
        }
        // The save toast is shown only when `createPdf` returns 1. The file name is read from
        // `StaticUtility.pdf_name` afterwards.
        if (new BitCreditPDF().createPdf(getActivity()) == 1) {
            UtilityService.showToastMsg(getActivity(), "Report saved: " + StaticUtility.pdf_name + ".pdf");
        }
    }
}
