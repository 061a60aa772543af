/*
 * Renders the bit credit list held in StaticUtility into a PDF on external storage and posts a
 * notification that opens it. createPdf drives the flow: it stores the calling activity and
 * creates the output folder through prepareDirectory. It then names the file from the current time
 * in StaticUtility.pdf_name and writes a logo-and-party header, an eight-column table with one row
 * per list entry, and a footer row, before calling showNotification. showNotification rebuilds the
 * same file path from directory and pdf_name, so it works only after createPdf has set both.
 */
package com.brivitra.r_sales.ui.fragment.report.bitcredit;

import android.app.Activity;
import android.app.Notification;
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
 * Keeps each run's state (activity, document, output file, status) in public fields that createPdf
 * fills in step by step.
 */
public class BitCreditPDF extends FileProvider {

    /**
     * Set by prepareDirectory to the folder path under the external storage root.
     */
    public String reportPath;
    /**
     * Set at the start of createPdf; used for resources, the notification service and building the
     * file URI.
     */
    public Activity activity;

    public String CREATE_PDF = "CREATE PDF";
    /**
     * Result handed back by createPdf; set to 1 only after the data table has been added to the
     * document.
     */
    public int status = 0;
    public String text = "";



    /**
     * A new instance is made on each createPdf call; addBlankLines writes into it, so it must
     * already be open.
     */
    public Document document;
    /**
     * Shared scratch cell, reassigned for every header and footer cell before it is added.
     */
    public PdfPCell cell;

    /**
     * Output folder set by prepareDirectory and read by both createPdf and showNotification to
     * locate the PDF.
     */
    public File directory;
    public File pdfFile;


    /**
     * Background of the table header cells.
     */
    public BaseColor headerColor = WebColors.getRGBColor("#00a67a");
    public BaseColor accentColor = WebColors.getRGBColor("#00a67a");
    public BaseColor whiteColor = WebColors.getRGBColor("#FFFFFF");
    public BaseColor tableColor = WebColors.getRGBColor("#00a67a");


    /**
     * Used for the party name in the top-right header cell.
     */
    public Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    public Font headingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD);

    public Font redFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.RED);
    public Font blueFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLUE);
    public Font whiteFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.WHITE);
    /**
     * White bold text so header labels stay readable on the coloured header background.
     */
    public Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD, BaseColor.WHITE);
    public Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);



    /**
     * On each pass, appends a one-space paragraph to the given paragraph and adds that paragraph
     * to the open document; with nullCount 1, as used here, this yields a single blank line. A
     * failed add is only printed, so the report carries on without the gap.
     */
    private void addBlankLines(Paragraph paragraph, int nullCount) {
        for(int i = 0; i < nullCount; ++i) {
            paragraph.add(new Paragraph(" "));
            try {
                document.add(paragraph);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a notification whose tap opens the PDF just written by createPdf in a viewer. It
     * resolves the file from directory and StaticUtility.pdf_name, so it must run after createPdf
     * has set them.
     */
    public void showNotification() {
        // From Android O on, a notification must name a channel, so this branch also creates the
        // "pdf" channel before posting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Bumped on both branches, once per notification posted.
            StaticUtility.count++;
            final NotificationManager mNM = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, "pdf");
            mBuilder.setTicker("PDF Created");
            mBuilder.setChannelId("pdf");
            mBuilder.setContentTitle("PDF Created");
            mBuilder.setContentText("Click to open PDF");
            mBuilder.setSmallIcon(R.mipmap.fos_icon);
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.pdf_png));
            // Creating a channel whose id already exists does not add a second one, so calling
            // this on every report is harmless.
            NotificationChannel notificationChannel = new NotificationChannel("pdf", "notify", NotificationManager.IMPORTANCE_HIGH);
            mNM.createNotificationChannel(notificationChannel);
            final String myDateFormat = "ddMMyyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(myDateFormat);

            // Rebuilds the same name createPdf used, e.g. "report 123" becomes "report 123.pdf" in
            // directory.
            String fileName = StaticUtility.pdf_name + ".pdf";
            File file = new File(directory, fileName);
            String requiredFileNameAndExtension = file.getName();
            String extension_seperator = ".";
            // The text after the first dot is taken as the extension: for "report 123.pdf" the
            // index is 10, giving "pdf", which MimeTypeMap turns into the PDF MIME type for the
            // viewer intent.
            int start_position = requiredFileNameAndExtension.indexOf(extension_seperator);
            int last_position = requiredFileNameAndExtension.length();
            String requiredExtension = requiredFileNameAndExtension.substring(start_position + 1, last_position);
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            String mimeType = myMime.getMimeTypeFromExtension(requiredExtension);
            // The URI comes from UtilityService.getFileUri; the read-grant flag below lets the
            // chosen viewer open it.
            Intent newIntent = new Intent(Intent.ACTION_VIEW, UtilityService.getFileUri(activity, file));
            newIntent.setDataAndType(UtilityService.getFileUri(activity, file), mimeType);
            // NEW_TASK is needed because the intent is started from the notification, outside any
            // activity task.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            // An explicit mutability flag is required when targeting Android 12 and later.
            PendingIntent intent = PendingIntent.getActivity(activity, 0, newIntent, PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(intent);
            Notification notification = mBuilder.build();
            // The current time cast to int serves as the id, so successive reports usually get
            // separate notifications instead of replacing each other.
            mNM.notify((int) System.currentTimeMillis(), notification);
        } else {
            StaticUtility.count++;
            final NotificationManager mNM = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity);
            mBuilder.setTicker("PDF Created");
            mBuilder.setContentTitle("PDF Created");
            mBuilder.setContentText("Click to open PDF");
            // Removes the notification once the user taps it.
            mBuilder.setAutoCancel(true);
            mBuilder.setSmallIcon(R.mipmap.fos_icon);
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.drawable.pdf_png));

            final String myDateFormat = "ddMMyyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(myDateFormat);


            String fileName = StaticUtility.pdf_name + ".pdf";
            File file = new File(directory, fileName);
            String requiredFileNameAndExtension = file.getName();
            String extension_seperator = ".";
            int start_position = requiredFileNameAndExtension.indexOf(extension_seperator);
            int last_position = requiredFileNameAndExtension.length();
            String requiredExtension = requiredFileNameAndExtension.substring(start_position + 1, last_position);
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            String mimeType = myMime.getMimeTypeFromExtension(requiredExtension);
            Intent newIntent = new Intent(Intent.ACTION_VIEW, UtilityService.getFileUri(activity, file));
            newIntent.setDataAndType(UtilityService.getFileUri(activity, file), mimeType);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent intent = PendingIntent.getActivity(activity, 0, newIntent, PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(intent);
            Notification notification = mBuilder.build();
            mNM.notify((int) System.currentTimeMillis(), notification);
        }
    }


    /**
     * Writes the report PDF and returns status: 1 once the table has been added, otherwise the
     * value status already holds. Document errors are logged inside, and failures while opening
     * the file are printed by the outer catch, so no exception reaches the caller.
     */
    public int createPdf(Activity activity){
        this.activity=activity;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        // Installs a VM policy with no checks enabled, replacing any policy set earlier in the
        // process.
        StrictMode.setVmPolicy(builder.build());

        Log.d("SIZE", "pdf REPORT POJO SIZE " + StaticUtility.bit_credit_list.size());
        //create report directory
        prepareDirectory();

        // iText's default page size is A4 with 36-point margins.
        document = new Document();

        try {
            // Timestamped name, shared through StaticUtility so showNotification can locate the
            // same file.
            StaticUtility.pdf_name = "report " + Calendar.getInstance().getTimeInMillis();
            Log.e("PDFCreator", "PDF Path: " + reportPath);
            //save the pdf in the file on sd-card
            String myDateFormat = "ddMMyyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(myDateFormat);

            String fileName = StaticUtility.pdf_name+".pdf";
            pdfFile = new File(directory,fileName);


            // Fails if the folder could not be created; the outer catch then prints the error and
            // status is returned unchanged.
            FileOutputStream fOut = new FileOutputStream(pdfFile);
            PdfWriter writer = PdfWriter.getInstance(document, fOut);

            // The document must be open before any element is added, including the blank line
            // written by addBlankLines.
            document.open();
            Paragraph paragraph = new Paragraph();

            try {
                // Two-column banner: the 4:24 ratio over a locked 527-point width gives the logo
                // about 75 points and the text about 452.
                PdfPTable tableOuter = new PdfPTable(2);
                int[] widthOuter = new int[] { 4, 24 };
                tableOuter.setWidths(widthOuter);
                tableOuter.setTotalWidth(527);
                tableOuter.setLockedWidth(true);
                // These defaults apply to the logo cell created by addCell(image); cell9 sets its
                // own border.
                tableOuter.getDefaultCell().setFixedHeight(50);
                tableOuter.getDefaultCell().setBorder(Rectangle.BOTTOM);
                tableOuter.getDefaultCell().setBorderColor(BaseColor.LIGHT_GRAY);

                // The app icon is re-encoded as PNG bytes because iText's Image.getInstance takes
                // encoded image data rather than an Android Bitmap.
                Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.fos_icon);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] myplease = stream.toByteArray();
                try {
                    Image image = Image.getInstance(myplease);
                    // Scaling to 70 points keeps the logo inside the roughly 75-point column.
                    image.scaleToFit(70f, 70f);
                    // If decoding fails, the error is printed and the table goes on with only the
                    // text cell.
                    tableOuter.addCell(image);

                } catch (BadElementException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                PdfPCell cell9 = new PdfPCell();
                cell9.setPaddingBottom(15);
                cell9.setPaddingLeft(10);
                cell9.setBorder(Rectangle.BOTTOM);
                cell9.setBorderColor(BaseColor.LIGHT_GRAY);
                // Party name and search date come from static fields set elsewhere; the
                // empty-string prefix turns a null party name into the text "null" rather than
                // failing.
                cell9.addElement(new Phrase("" + StaticUtility.partyname, titleFont));
                cell9.addElement(new Phrase("Date: " + StaticUtility.searchDate, new Font(Font.FontFamily.HELVETICA, 15)));
                tableOuter.addCell(cell9);

                document.add(tableOuter);

                addBlankLines(paragraph, 1);

                // Eight columns; each list entry below fills exactly eight cells, so each entry
                // becomes one row.
                PdfPTable table = new PdfPTable(8);
                table.setWidthPercentage(100f);
                // The weights total 96, so for example the serial-number column gets 6/96, about
                // 6.25% of the page width.
                table.setWidths(new float[]{6, 15, 10, 15, 10, 10, 15, 15});
                cell = new PdfPCell();
                cell.setColspan(7);
                cell.setBackgroundColor(headerColor);


                // The fixed 45-point height set on this first header cell sets the height of the
                // header row.
                cell = new PdfPCell(new Phrase("S No.", headerFont));
                cell.setBackgroundColor(headerColor);
                cell.setFixedHeight(45);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Date", headerFont));
                cell.setBackgroundColor(headerColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Serial No.", headerFont));
                cell.setBackgroundColor(headerColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);


                cell = new PdfPCell(new Phrase("Display Name", headerFont));
                cell.setBackgroundColor(headerColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);


                cell = new PdfPCell(new Phrase("Area", headerFont));
                cell.setBackgroundColor(headerColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);

                cell = new PdfPCell(new Phrase("Bit", headerFont));
                cell.setBackgroundColor(headerColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);


                cell = new PdfPCell(new Phrase("Over Limit", headerFont));
                cell.setBackgroundColor(headerColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);


                cell = new PdfPCell(new Phrase("Outstanding", headerFont));
                cell.setBackgroundColor(headerColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                table.addCell(cell);



                // Cells added as plain strings copy this default cell, which is how the data
                // values get centred.
                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                int nik=0;
                // i and nik advance together, so the printed serial number is always the list
                // position plus one.
                for(int i=0;i<StaticUtility.bit_credit_list.size();i++,nik++){
                    Log.d("SIZE","pdf SIZE "+StaticUtility.bit_credit_list.size());
                    Log.d("Iterate",StaticUtility.bit_credit_list.size()+"   "+(i + 1));



                    table.addCell(String.valueOf(nik+1)); //s no

                    // This aligns the whole table on the page, not the text inside its cells.
                    table.setHorizontalAlignment(Element.ALIGN_CENTER);

                    table.addCell(StaticUtility.bit_credit_list.get(i).getLastTxnDate());  //date

                    table.setHorizontalAlignment(Element.ALIGN_CENTER);

                    table.addCell(StaticUtility.bit_credit_list.get(i).getSerialNo());    //serial no

                    table.setHorizontalAlignment(Element.ALIGN_CENTER);

                    table.addCell(StaticUtility.bit_credit_list.get(i).getName());   //display name

                    table.setHorizontalAlignment(Element.ALIGN_CENTER);

                    table.addCell(StaticUtility.bit_credit_list.get(i).getAddress());  //area

                    table.setHorizontalAlignment(Element.ALIGN_CENTER);

                    table.addCell(StaticUtility.bit_credit_list.get(i).getBitName()); //bit

                    table.setHorizontalAlignment(Element.ALIGN_CENTER);

                    table.addCell(StaticUtility.bit_credit_list.get(i).getOverLimit());    //amt limit

                    table.setHorizontalAlignment(Element.ALIGN_CENTER);

                    table.addCell(StaticUtility.bit_credit_list.get(i).getOutstanding());  //amt out

                    table.setHorizontalAlignment(Element.ALIGN_CENTER);


                }

                // Six columns whose single cell spans all six, so the footer is one full row of
                // centred blue text.
                PdfPTable footerTbl = new PdfPTable(6);
                footerTbl.setWidthPercentage(100f);
                float[] columnWidthss = new float[] { 10,15,30,15,15,15 };
                footerTbl.setWidths(columnWidthss);
                cell = new PdfPCell(new Paragraph("Example Company", blueFont));
                cell.setColspan(6);
                cell.setFixedHeight(20);
                // White borders make the footer cell's frame blend into the page.
                cell.setBorderColor(whiteColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(Element.ALIGN_CENTER);
                footerTbl.addCell(cell);
                cell = new PdfPCell();
                cell.setColspan(8);
                // The nested footer table sits in a single cell spanning all 8 columns.
                cell.addElement(footerTbl);
                table.addCell(cell);

                // Adding the table writes the header, all data rows and the footer row in that
                // order.
                document.add(table);

                status = 1;

                // Closing flushes and finishes the file before the notification offers to open it.
                document.close();
                showNotification();

            }
            catch (DocumentException de) {
                Log.e("PDFCreator", "DocumentException:" + de);
            }
            catch (Exception e) {
                Log.e("PDFCreator", "ioException:" + e);
            }
            finally {
                // On the error paths above, closes a document that was left open partway through
                // writing.
                if (document.isOpen()) {
                    document.close();
                }
            }

        } catch (Exception e) {
            // Reached when the file or writer could not be created; the error is only printed.
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Builds the report folder path under the external storage root and creates it, including any
     * missing parent folders; the mkdirs result is not checked, so a failure only shows up later
     * when createPdf opens the output stream.
     */
    public void prepareDirectory() {
        // Folder names with spaces are used as given, e.g. ".../BitPay Reports/Bit Credit".
        reportPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/BitPay Reports/Bit Credit";
        Log.d("u path","CREATEd  "+reportPath);
        directory = new File(reportPath);
        if (!directory.exists()) {
            directory.mkdirs();
            Log.d("CREATED","CREATEd");
        }

    }

}
