/*
 * Callback that receives a selected report's rows together with a total net price and a date
 * string.
 */
package app.reports.listener;

import com.brivitra.r_sales.models.allreports.party_report.AaDatum;

import java.util.List;

public interface ReportSelectionListener {
    void onReportSelected(List<AaDatum> reportDataList,int totalNetPrice,String date);
}
