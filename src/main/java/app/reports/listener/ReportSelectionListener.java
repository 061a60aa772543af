package app.reports.listener;

import com.brivitra.r_sales.models.allreports.party_report.AaDatum;

import java.util.List;

/**
 * Callback for a loaded report: its rows, the reply's status (1 = loaded) and its message.
 */
public interface ReportSelectionListener {
    void onReportSelected(List<AaDatum> reportDataList,int status,String message);
}
