/*
 * Builds a party statement PDF from report rows held in StaticUtility, saves it in a fixed folder
 * on external storage, and posts a notification that opens the saved file. generatePdf drives the
 * whole flow. It first calls createOutputDirectory, which sets outputDirectory. It then writes a
 * header table, a seven-column transaction table and a firm-name footer. When the file is complete
 * it calls showPdfNotification. That method rebuilds the file path from outputDirectory and
 * StaticUtility.pdf_name, so it only finds the right file after generatePdf has set both. The int
 * result is 1 when the file was written and 0 when it failed.
 */
package com.brivitra.r_sales.ui.fragment.report.pdf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Holds the state of one PDF export in public fields that generatePdf fills in and
 * showPdfNotification reads back. It is used as a plain object through its no-argument
 * constructor, and none of the FileProvider methods are overridden here.
 */
public class BitCreditPdf extends FileProvider {


    /**
     * Scratch reference for the table cell being styled; it is reassigned for every header and
     * footer cell before that cell is added.
     */
    public PdfPCell currentCell;
    /**
     * Set by generatePdf to the file being written, and deleted in its finally block when success
     * is not 1.
     */
    public File pdfFile;
    /**
     * Set by createOutputDirectory and read again by showPdfNotification to locate the finished
     * file.
     */
    public File outputDirectory;


    public String logTag = "CREATE PDF";
    //    1 -> success
    //    0 -> error
    public int success = 0;
    public String title = "";

    /**
     * Green background for the seven column-heading cells of the transaction table.
     */
    public BaseColor headerColor = WebColors.getRGBColor("#00a67a");
    public BaseColor borderColor = WebColors.getRGBColor("#00a67a");
    /**
     * White border for the footer cell, so its outline does not show on a white page.
     */
    public BaseColor footerBorderColor = WebColors.getRGBColor("#FFFFFF");
    public BaseColor accentColor = WebColors.getRGBColor("#00a67a");

    /**
     * Created fresh on every generatePdf call; addBlankLines writes into whichever document is
     * current.
     */
    public Document document;
    /**
     * Footer text, taken from the profile firm name or the fallback in generatePdf.
     */
    public String firmName = "";

    /**
     * Absolute path string built by createOutputDirectory; it is only logged, while
     * outputDirectory is what the file paths use.
     */
    public String outputPath;

    /**
     * Saved by generatePdf so that showPdfNotification can reach resources and the notification
     * service.
     */
    public Activity activity;

    /**
     * Large bold font for the party name in the header block.
     */
    public Font nameFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    public Font subtitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD);
    public Font redFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.NORMAL, BaseColor.RED);
    public Font blueFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.NORMAL, BaseColor.BLUE);
    public Font whiteFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.NORMAL, BaseColor.WHITE);
    /**
     * White bold font used on the green column headings.
     */
    public Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 16,
            Font.BOLD, BaseColor.WHITE);
    public Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,
            Font.BOLD);


    public BitCreditPdf() {

    }


    /**
     * Each pass appends one " " paragraph to the given container and then adds the whole container
     * to the document. With number 1, as generatePdf calls it, this gives exactly one blank line.
     * A DocumentException is printed and the loop goes on.
     */
    private void addBlankLines(com.itextpdf.text.Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
            try {
                document.add(paragraph);

            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 1 only if the report table was added and the document closed without an exception;
     * any failure before that leaves 0, and the partly written file is deleted. The caller's
     * activity is stored for showPdfNotification.
     */
    public int generatePdf(Activity activity) {
        this.activity = activity;

        // A builder with nothing enabled produces an empty VmPolicy, so this replaces any VM
        // policy set earlier with one that detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // When the profile has no firm name, the footer shows the fallback text instead.
        if (StaticUtility.profileData.getFirmName() != null) {
            firmName = StaticUtility.profileData.getFirmName();
        } else {
            firmName = "Thanks ";
        }
        Log.d("SIZE", "pdf REPORT POJO SIZE " + StaticUtility.party_report_aaData.size());

        // Creating Directory

        createOutputDirectory();

        //Creating Document
        document = new Document();
        // Declared outside the try so the finally block can close it, and so it can tell whether
        // the output file was ever opened.
        FileOutputStream fOut = null;

        try {
            // The name is "report " plus the epoch milliseconds, for example "report 12345";
            // showPdfNotification reads it back to find the same file.
            StaticUtility.pdf_name = "report " + Calendar.getInstance().getTimeInMillis();
            Log.e("PDFCreator", "PDF Path: " + outputPath);
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");

            // Needs outputDirectory, which createOutputDirectory has just set.
            pdfFile = new File(outputDirectory, StaticUtility.pdf_name + ".pdf");
            fOut = new FileOutputStream(pdfFile);

            // Location to save
            PdfWriter.getInstance(document, fOut);

            //Open to write
            document.open();

            // Container that addBlankLines fills and adds to the document.
            com.itextpdf.text.Paragraph p1 = new com.itextpdf.text.Paragraph();
            try {

                //TABLE
                PdfPTable table = new PdfPTable(2);
                // The relative widths 4:24 split the fixed 527-point width into about 75.3 points
                // for the logo and 451.7 points for the party details.
                table.setWidths(new int[]{4, 24});
                table.setTotalWidth(527);
                table.setLockedWidth(true);
                // These default-cell settings apply to the logo cell added through addCell(image),
                // but not to the custom PdfPCell below, which sets its own border.
                table.getDefaultCell().setFixedHeight(50);
                table.getDefaultCell().setBorder(Rectangle.BOTTOM);
                table.getDefaultCell().setBorderColor(BaseColor.LIGHT_GRAY);

                // The launcher icon is re-encoded as PNG bytes because iText's Image.getInstance
                // takes encoded image data, not an Android Bitmap.
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.fos_icon);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                try {
                    // If the image cannot be loaded, the exception is printed and no logo cell is
                    // added.
                    Image image = Image.getInstance(byteArray);
                    image.scaleToFit(70f, 70f);
                    table.addCell(image);
                } catch (BadElementException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Second header cell: the party name and the search date, stacked as separate
                // elements.
                PdfPCell pdfPCell = new PdfPCell();
                pdfPCell.setPaddingBottom(15);
                pdfPCell.setPaddingLeft(10);
                pdfPCell.setBorder(Rectangle.BOTTOM);
                pdfPCell.setBorderColor(BaseColor.LIGHT_GRAY);
                pdfPCell.addElement(new Phrase("" + StaticUtility.partyName, nameFont));
                pdfPCell.addElement(new Phrase("Date: " + StaticUtility.searchDate, new Font(Font.FontFamily.HELVETICA, 15)));

                table.addCell(pdfPCell);

                document.add(table);

                //empty line
                addBlankLines(p1, 1);

                // The relative widths add up to 100, so each one is a percentage of the full page
                // width. For example, "Reference" gets 20% of it.
                PdfPTable pdfPTable = new PdfPTable(7);
                pdfPTable.setWidthPercentage(100);

                pdfPTable.setWidths(new float[]{6, 15, 20, 12, 12, 15, 20});

                currentCell = new PdfPCell();
                currentCell.setColspan(7);
                currentCell.setBackgroundColor(headerColor);

                // Only the first heading has a fixed height of 45, but a row is as tall as its
                // tallest cell, so the whole heading row is at least 45 points high.
                currentCell = new PdfPCell(new Phrase("S No.", headerFont));
                currentCell.setBackgroundColor(headerColor);
                currentCell.setFixedHeight(45f);
                currentCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                currentCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                pdfPTable.addCell(currentCell);

                currentCell = new PdfPCell(new Phrase("Date", headerFont));
                currentCell.setBackgroundColor(headerColor);
                currentCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                currentCell.setVerticalAlignment(Element.ALIGN_MIDDLE);


                pdfPTable.addCell(currentCell);

                currentCell = new PdfPCell(new Phrase("Reference", headerFont));

                currentCell.setBackgroundColor(headerColor);
                currentCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                currentCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                pdfPTable.addCell(currentCell);

                currentCell = new PdfPCell(new Phrase("Credit", headerFont));


                currentCell.setBackgroundColor(headerColor);
                currentCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                currentCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                pdfPTable.addCell(currentCell);

                currentCell = new PdfPCell(new Phrase("Debit", headerFont));

                currentCell.setBackgroundColor(headerColor);
                currentCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                currentCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                pdfPTable.addCell(currentCell);

                currentCell = new PdfPCell(new Phrase("Closing Balance", headerFont));

                currentCell.setBackgroundColor(headerColor);
                currentCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                currentCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                pdfPTable.addCell(currentCell);

                currentCell = new PdfPCell(new Phrase("Employee", headerFont));

                currentCell.setBackgroundColor(headerColor);
                currentCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                currentCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                pdfPTable.addCell(currentCell);


                // Centres the plain string cells added with addCell(String) in the loop below.
                pdfPTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                // Every row adds exactly seven cells, three here and four in either branch. This
                // keeps each value under its column heading; adding or dropping a cell in one
                // branch would shift every later row.
                for (int i = 0; i < StaticUtility.party_report_aaData.size(); i++) {

                    Log.d("SIZE", "pdf SIZE " + StaticUtility.party_report_aaData.size());

                    Log.d("Iterate", StaticUtility.party_report_aaData.size() + "   " + (i + 1));

                    pdfPTable.addCell(String.valueOf(i + 1));
                    pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);

                    pdfPTable.addCell(StaticUtility.party_report_aaData.get(i).getSpDate());
                    pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);

                    // When the sale invoice number is empty, the payment-receive number is used
                    // instead. A row with refType A and sale invoice 12 shows "A-12". A null sale
                    // invoice number throws here, and the catch below leaves success at 0.
                    if (StaticUtility.party_report_aaData.get(i).getSaleInvoiceNo().equalsIgnoreCase("")) {
                        pdfPTable.addCell(StaticUtility.party_report_aaData.get(i).getRefType() + "-" + StaticUtility.party_report_aaData.get(i).getPaymentReceiveInvoiceNo());
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);
                    } else {
                        pdfPTable.addCell(StaticUtility.party_report_aaData.get(i).getRefType() + "-" + StaticUtility.party_report_aaData.get(i).getSaleInvoiceNo());
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);
                    }

                    // A source id of "0" marks a debit. The Credit cell stays blank, the amount
                    // goes under Debit, and the closing balance comes from the destination side.
                    // Any other id is a credit, with the amount under Credit and the balance taken
                    // from the source side.
                    if (StaticUtility.party_report_aaData.get(i).getSourceId().equalsIgnoreCase("0")) {
                        Log.d(logTag, "DEBIT");

                        pdfPTable.addCell("");
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);

                        // Concatenating with "" turns the amount into a String whatever type
                        // getAmount returns.
                        pdfPTable.addCell("" + StaticUtility.party_report_aaData.get(i).getAmount());
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);

                        pdfPTable.addCell(StaticUtility.party_report_aaData.get(i).getDestinationLastBalance());
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);
                        pdfPTable.addCell(StaticUtility.party_report_aaData.get(i).getAddedByDisplay());
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);
                    } else {
                        Log.d(logTag, "CREDIT");

                        pdfPTable.addCell("" + StaticUtility.party_report_aaData.get(i).getAmount());
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);

                        pdfPTable.addCell("");
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);

                        pdfPTable.addCell(StaticUtility.party_report_aaData.get(i).getSourceLastBalance());
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);

                        pdfPTable.addCell(StaticUtility.party_report_aaData.get(i).getAddedByDisplay());
                        pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);
                    }

                }


//FOOTER
                PdfPTable table1 = new PdfPTable(6);
                // The footer table has six relative widths, but its only row is one cell spanning
                // all six columns.
                table1.setWidthPercentage(100);
                table1.setWidths(new float[]{10, 15, 30, 15, 15, 15});
                currentCell = new PdfPCell(new Paragraph(firmName, blueFont));
                currentCell.setColspan(6);
                currentCell.setFixedHeight(20f);
                currentCell.setBorderColor(footerBorderColor);
                currentCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                currentCell.setVerticalAlignment(Element.ALIGN_CENTER);
                table1.addCell(currentCell);

                // Wraps the footer table in a cell spanning all seven columns, so it becomes the
                // last full-width row of the transaction table.
                currentCell = new PdfPCell();
                currentCell.setColspan(7);
                currentCell.addElement(table1);


                pdfPTable.addCell(currentCell);


                document.add(pdfPTable);

                // Set before close so that the finally block keeps the file. If
                // showPdfNotification then throws, the result is still 1 and the error is only
                // logged.
                success = 1;

                document.close();

                // Called only after close, so the notification points at a finished file.
                showPdfNotification();

            } catch (DocumentException dex) {
                Log.e("PDFCreator", "DocumentException:" + dex);
            } catch (Exception ex) {
                Log.e("PDFCreator", "ioException:" + ex);
            }

        } catch (Exception e) {
            // Reached when the stream, the writer or document.open fails. In that case success is
            // still 0.
            e.printStackTrace();
        } finally {
            // On the success path the document is already closed, so this only runs after an early
            // failure.
            if (document.isOpen()) {
                try {
                    document.close();
                } catch (Exception closeEx) {
                    Log.e("PDFCreator", "close:" + closeEx);
                }
            }
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException closeEx) {
                    Log.e("PDFCreator", "close:" + closeEx);
                }
                // A failed export is removed from disk. When the FileOutputStream was never
                // created, fOut is null and nothing is deleted.
                if (success != 1) {
                    pdfFile.delete();
                }
            }
        }
        return success;


    }

    /**
     * Posts a "PDF Created" notification whose tap opens the file named by outputDirectory and
     * StaticUtility.pdf_name. Both branches build the same intent; they differ in the channel and
     * in auto-cancel. StaticUtility.count is increased once per call.
     */
    public void showPdfNotification() {

        NotificationManager notificationManager;
        // From API 26 a notification must belong to a channel, so the "pdf" channel is created
        // here with high importance.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel;


            StaticUtility.count++;
            notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, "pdf");
            mBuilder.setTicker("PDF Created");
            mBuilder.setChannelId("pdf");
            mBuilder.setContentTitle("PDF Created");
            mBuilder.setContentText("Click to open PDF");
            mBuilder.setSmallIcon(R.mipmap.fos_icon);

            Uri alarmSound1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(alarmSound1);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.pdf_png));

            channel = new NotificationChannel("pdf",
                    "notify",
                    NotificationManager.IMPORTANCE_HIGH);

            // Adding the notification channel to the notification manager.
            notificationManager.createNotificationChannel(channel);
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");

            File pdfFile1 = new File(outputDirectory, StaticUtility.pdf_name + ".pdf");
            // The text after the first dot is the extension. "report 12345.pdf" has no other dot,
            // so this gives "pdf", and MimeTypeMap turns that into the PDF MIME type.
            String url = pdfFile1.getName().substring(pdfFile1.getName().indexOf(".") + 1);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(url);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, UtilityService.getFileUri(activity, pdfFile1));
            // Overwrites the data set in the constructor with the same URI and adds the MIME type,
            // so a PDF viewer is chosen.
            intent1.setDataAndType(UtilityService.getFileUri(activity, pdfFile1), mimeType);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 is reused, but the intents carry different file URIs, so each export
            // gets its own PendingIntent.
            PendingIntent pendingIntent
                    = PendingIntent.getActivity(
                    activity, 0,
                    intent1, PendingIntent.FLAG_IMMUTABLE);

            mBuilder.setContentIntent(pendingIntent);
            // Casting the current milliseconds to int keeps only the low 32 bits. This gives a
            // changing id, so a new notification does not replace an earlier one.
            notificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
        } else {

            StaticUtility.count++;
            notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // Before API 26 there are no channels, so the builder takes only the context.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity);
            mBuilder.setTicker("PDF Created");
            mBuilder.setContentTitle("PDF Created");
            mBuilder.setContentText("Click to open PDF");
            // Only in this branch is the notification dismissed when tapped.
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(R.mipmap.fos_icon);

            Uri alarmSound1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(alarmSound1);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.pdf_png));
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");

            File pdfFile1 = new File(outputDirectory, StaticUtility.pdf_name + ".pdf");
            String url = pdfFile1.getName().substring(pdfFile1.getName().indexOf(".") + 1);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(url);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, UtilityService.getFileUri(activity, pdfFile1));
            intent1.setDataAndType(UtilityService.getFileUri(activity, pdfFile1), mimeType);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent
                    = PendingIntent.getActivity(
                    activity, 0,
                    intent1, PendingIntent.FLAG_IMMUTABLE);

            mBuilder.setContentIntent(pendingIntent);
            notificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());

        }
    }

    /**
     * Sets outputPath and outputDirectory to a fixed subfolder of the external storage root, and
     * creates any missing folders with mkdirs. An existing folder is reused as it is.
     */
    public void createOutputDirectory() {

        outputPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "BitPay Reports" + "/Statements";
        Log.d("u path", "CREATEd  " + outputPath);
        outputDirectory = new File(outputPath);
        if (!outputDirectory.exists()) {
            outputDirectory.mkdirs();
            Log.d("CREATED", "CREATEd");

        }
    }
}
