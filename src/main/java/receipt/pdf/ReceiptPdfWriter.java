/*
 * Lays out a one-page landscape money receipt as a PDF with iText, saves it in a Receipts folder
 * on external storage, and posts a notification that opens the saved file. createReceipt is the
 * entry point. It stores the activity and calls prepareReceiptDir. It then opens a document on a
 * file named from the current time, draws the background through addBackgroundImage and the
 * content through generateReceipt, and closes the document. generateReceipt reads every printed
 * value from StaticUtility.receipt and the logo address from StaticUtility.profileData, and calls
 * showNotification as its last step. The activity, receiptDir and status fields carry state
 * between these calls, and StaticUtility.pdf_name ties the file written by createReceipt to the
 * file the notification opens.
 */
package receipt.pdf;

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
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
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
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Extends FileProvider but overrides none of its methods in this class; all receipt work starts
 * from createReceipt.
 */
public class ReceiptPdfWriter extends FileProvider {
    public String defaultTitle="CREATE PDF";
    public String receiptPath;
    /**
     * Set by prepareReceiptDir. createReceipt and showNotification each build the PDF path from
     * this folder and StaticUtility.pdf_name, so both point at the same file as long as pdf_name
     * is not changed in between.
     */
    public File receiptDir;
    public File pdfFile;
    public PdfPCell pendingCell;
    /**
     * Result shared by createReceipt and generateReceipt: generateReceipt resets it to 0 on entry
     * and sets it to 1 only after the last layout step. The value is kept between calls, which is
     * why a call that fails before layout returns whatever the earlier call left.
     */
    public int status=0;
    public String statusMessage="";
    /**
     * Assigned by createReceipt before any drawing. Every resource decode and the notification
     * service lookup go through it, so calling generateReceipt, addBackgroundImage or
     * showNotification before createReceipt has set it fails on a null activity.
     */
    public Activity activity;
    /**
     * Replaced on every generateReceipt call, either by the downloaded logo or by the bundled app
     * icon.
     */
    public Bitmap logoBitmap;
    public BaseColor primaryColor = WebColors.getRGBColor("#00a67a");
    public BaseColor accentColor = WebColors.getRGBColor("#00a67a");
    public BaseColor backgroundColor = WebColors.getRGBColor("#FFFFFF");
    public BaseColor borderColor = WebColors.getRGBColor("#00a67a");
    /**
     * Bound to the current document and file by PdfWriter.getInstance, which has to happen before
     * document.open() so the writer receives the content.
     */
    public PdfWriter pdfWriter;
    public Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    public Font headingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD);
    public Font redFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.NORMAL, BaseColor.RED);
    public Font blueFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.NORMAL, BaseColor.BLUE);
    public Font whiteFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.NORMAL, BaseColor.WHITE);
    public Font whiteHeadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 16,Font.BOLD, BaseColor.WHITE);
    public Font boldSmallFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.BOLD);

    public ReceiptPdfWriter(){
    }

    /**
     * Puts the bundled background drawable on the page that is current when it is called.
     * createReceipt calls it right after opening the document, so it lands on the first page. Any
     * failure is only printed, and the receipt is then drawn without a background.
     */
    private void addBackgroundImage(Document document) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.receiptback);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // iText cannot take an Android Bitmap directly, so the bitmap is encoded to PNG bytes that
        // Image.getInstance can read. The quality value of 100 has no effect for the lossless PNG
        // format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        byte[] bitmapData = stream.toByteArray();

        try {
            com.itextpdf.text.Image backgroundImage = com.itextpdf.text.Image.getInstance(bitmapData);
            // An absolute position takes the image out of the normal text flow, so it does not
            // push the receipt content down the page.
            backgroundImage.setAbsolutePosition(0, 0); // Position the image at the bottom-left corner
            document.add(backgroundImage);
        } catch (BadElementException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }
    /**
     * Draws every receipt section into the already opened document, top to bottom: the logo and
     * company header, the title, the receipt date box, the MR number, the payer, the amount in
     * words, the payment row, the bank, the purpose and contact, the boxed amount, and the
     * receiver signature. It then posts the notification. It returns 1 on success and 0 if a
     * NullPointerException stopped the layout. Other exceptions, such as a badly formed amount,
     * leave the method with status already 0.
     */
    public int generateReceipt(Document document) throws DocumentException, IOException {
        Font company_font = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD, BaseColor.BLACK);
        Font address_font = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        Font accdetail_font = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font mrdate_font = new Font(Font.FontFamily.TIMES_ROMAN, 17, Font.NORMAL, BaseColor.BLACK);
        Font fontUnderline_14 = new Font(Font.FontFamily.TIMES_ROMAN, 14,Font.UNDERLINE, BaseColor.BLACK);
        Font fontStrike_15 = new Font(Font.FontFamily.HELVETICA, 15,Font.STRIKETHRU, BaseColor.BLACK);
        Font fontNormal_15 = new Font(Font.FontFamily.HELVETICA, 15,Font.NORMAL, BaseColor.BLACK);
        Font fontBold_27 = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD | Font.UNDERLINE, BaseColor.BLACK);
        Font heading_font = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD, BaseColor.GRAY);

        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.BOLD);
        Font headingFont = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.NORMAL);

        // Reset first so that any exit before the end of the try block reports 0, not a 1 left
        // over from an earlier receipt.
        status=0;
        try{
            // A null or empty logo URL skips the network and uses the bundled icon. The
            // equalsIgnoreCase check against an empty string is only a test for empty text.
            if (StaticUtility.profileData.getLogoUrl() != null && !StaticUtility.profileData.getLogoUrl().equalsIgnoreCase("")) {
                try {
                    // If the download throws, logoBitmap falls back to the bundled icon. The
                    // download runs on the calling thread and blocks it until the stream is read.
                    try (InputStream logoStream = new URL(StaticUtility.profileData.getLogoUrl()).openConnection().getInputStream()) {
                        // decodeStream returns null for data it cannot decode, without throwing
                        // IOException. The compress call below then throws a NullPointerException,
                        // which the outer catch turns into status 0.
                        logoBitmap = BitmapFactory.decodeStream(logoStream);
                    }
                } catch (IOException e) {
                    System.out.println(e);
                    logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.fos_icon);
                }
            } else {
                logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.fos_icon);
            }
            // The logo is encoded to PNG bytes for the same reason as the background: iText's
            // Image only reads encoded image data.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            logoBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

// Create the logo image
            Image logoImage = null;
            try {
                logoImage = Image.getInstance(byteArray);
                // scaleToFit keeps the aspect ratio, so a 400 by 200 logo becomes 100 by 50 and a
                // 50 by 50 logo is scaled up to 100 by 100.
                logoImage.scaleToFit(100, 100); // Adjust the size as needed
                logoImage.setAlignment(Element.ALIGN_CENTER);
                // Only the last setAlignment call counts, so the logo ends up left-aligned inside
                // its cell.
                logoImage.setAlignment(Element.ALIGN_LEFT);


            } catch (BadElementException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

// Create the paragraph with company name and address
            Paragraph paragraph = new Paragraph();
            paragraph.setFont(company_font);
            paragraph.add( StaticUtility.receipt.getCompanyName() + "\n");
            paragraph.setAlignment(Element.ALIGN_RIGHT);
            paragraph.setFont(font);
            paragraph.add( StaticUtility.receipt.getComapnyAddress() + "\n");

// Create a PdfPTable with 2 columns
            PdfPTable table = new PdfPTable(2);
            table.setWidthPercentage(100);

// Create a cell for the logo image and add it to the table
            PdfPCell logoCell = new PdfPCell();
            logoCell.setBorder(Rectangle.NO_BORDER);
            logoCell.addElement(logoImage);
            table.addCell(logoCell);

// Create a cell for the paragraph and add it to the table
            PdfPCell paragraphCell = new PdfPCell();
            paragraphCell.setBorder(Rectangle.NO_BORDER);
            paragraphCell.addElement(paragraph);
            table.addCell(paragraphCell);

// Add the table to the document
            document.add(table);



            Paragraph bill_heading = new Paragraph();
            bill_heading.setFont(fontBold_27);
            bill_heading.add("MONEY RECEIPT");
            bill_heading.setSpacingBefore(30);
            bill_heading.setSpacingAfter(20);
            bill_heading.setAlignment(Element.ALIGN_CENTER);
            document.add(bill_heading);

            // The receipt date sits in a narrow box, 15 percent of the page width and pushed to
            // the right. The box's bottom border draws a line under the date.
            PdfPTable receipt_date_table = new PdfPTable(1);
            receipt_date_table.setWidthPercentage(15);
            receipt_date_table.setHorizontalAlignment(Element.ALIGN_RIGHT);
            receipt_date_table.getDefaultCell().setBorder(0);
            PdfPCell hdl_mrdate_2 = new PdfPCell();
            hdl_mrdate_2.setBorder(Rectangle.BOTTOM);
            hdl_mrdate_2.setPaddingBottom(6f);
            hdl_mrdate_2.setHorizontalAlignment(Element.ALIGN_CENTER);
            Paragraph receiptDate = new Paragraph();
            receiptDate.setAlignment(Element.ALIGN_CENTER);
            receiptDate.setFont(mrdate_font);
            receiptDate.add(StaticUtility.receipt.getMrDate());
                hdl_mrdate_2.addElement(receiptDate);
            receipt_date_table.addCell(hdl_mrdate_2);
            document.add(receipt_date_table);



            // A second 15 percent table under the date box holds the "Date" caption, so the
            // caption appears below the line, like a label on a form.
            PdfPTable date_table = new PdfPTable(1);
            date_table.setWidthPercentage(15);
            date_table.setHorizontalAlignment(Element.ALIGN_RIGHT);
            date_table.getDefaultCell().setBorder(0);

            PdfPCell hdl_c_dataSEC2 = new PdfPCell();
            hdl_c_dataSEC2.setBorder(Rectangle.NO_BORDER);
            hdl_c_dataSEC2.setHorizontalAlignment(Element.ALIGN_CENTER);
            Paragraph p1 = new Paragraph();
            p1.setAlignment(Element.ALIGN_CENTER);
            p1.setFont(address_font);
            p1.add("Date");
            hdl_c_dataSEC2.addElement(p1);
            date_table.addCell(hdl_c_dataSEC2);
            document.add(date_table);


            PdfPTable mrno_table = new PdfPTable(2);
            mrno_table.setWidthPercentage(100);
            // Column widths are relative, so 9 and 91 give the "MR No." label 9 percent of the row
            // and the value the rest.
            mrno_table.setWidths(new float[]{9f, 91f});

            PdfPCell mrnoCell = new PdfPCell();
            mrnoCell.setBorder(Rectangle.NO_BORDER);
            Phrase mr_no_phrase = new Phrase("MR No. : ",new Font(Font.FontFamily.HELVETICA, 15));
            mrnoCell.addElement(mr_no_phrase);
            PdfPCell mrnoValue = new PdfPCell();
            mrnoValue.setBorder(Rectangle.NO_BORDER);
            // The value is the invoice and MR number joined with " / ". For example, invoice
            // "INV7" and number "12" print as "INV7 / 12".
            mrnoValue.addElement(new Phrase(StaticUtility.receipt.getInvoice()+" / "+StaticUtility.receipt.getMrNo(), new Font(Font.FontFamily.HELVETICA, 15)) );
            mrno_table.addCell(mrnoCell);
            mrno_table.addCell(mrnoValue);
            document.add(mrno_table);


            PdfPTable receiv_from_table = new PdfPTable(2);
            receiv_from_table.setWidthPercentage(100);
            receiv_from_table.setWidths(new float[]{15f, 85f});

            PdfPCell rec_from_col1 = new PdfPCell();
            rec_from_col1.setBorder(Rectangle.NO_BORDER);
            Phrase receive_from_phrase = new Phrase("Receive From : ",new Font(Font.FontFamily.HELVETICA, 15));
            rec_from_col1.addElement(receive_from_phrase);
            PdfPCell rec_from_col2 = new PdfPCell();
            // Only the bottom border is kept, so the payer's name sits on a fill-in line. The same
            // pattern is used for every filled value below.
            rec_from_col2.setBorder(Rectangle.BOTTOM);
            Paragraph receiveFromPara = new Paragraph();
            receiveFromPara.setAlignment(Element.ALIGN_LEFT);
            receiveFromPara.setFont(accdetail_font);
            receiveFromPara.add(StaticUtility.receipt.getReceiveFrom());

            rec_from_col2.addElement(receiveFromPara);
            receiv_from_table.addCell(rec_from_col1);
            receiv_from_table.addCell(rec_from_col2);
            document.add(receiv_from_table);


            PdfPTable amount_in_words_table = new PdfPTable(2);
            amount_in_words_table.setWidthPercentage(100);
            amount_in_words_table.setWidths(new float[]{20f, 80f});

            PdfPCell amnt_in_rs_wrd_col1 = new PdfPCell();
            amnt_in_rs_wrd_col1.setBorder(Rectangle.NO_BORDER);
            Phrase amount_in_rs_in_words_phrase = new Phrase("Amount in Rupees : ", new Font(Font.FontFamily.HELVETICA, 15));
            amnt_in_rs_wrd_col1.addElement(amount_in_rs_in_words_phrase);
            PdfPCell amnt_in_rs_wrd_col2 = new PdfPCell();
            amnt_in_rs_wrd_col2.setBorder(Rectangle.BOTTOM);
            Paragraph amount_in_words_para = new Paragraph();
            amount_in_words_para.setAlignment(Element.ALIGN_LEFT);
            amount_in_words_para.setFont(address_font);

            // "1500" and "1500.50" are read (paise are dropped from the words), while "" or "1,500"
            // throw NumberFormatException. That is not the NullPointerException caught below, so
            // it leaves this method, and createReceipt's finally block then closes the document.
            amount_in_words_para.add(   com.brivitra.r_sales.utility.EnglishNumberToWords.convert(Double.parseDouble(StaticUtility.receipt.getAmount()))    + " Only");
            amnt_in_rs_wrd_col2.addElement(amount_in_words_para);
            amount_in_words_table.addCell(amnt_in_rs_wrd_col1);
            amount_in_words_table.addCell(amnt_in_rs_wrd_col2);
            document.add(amount_in_words_table);

            // The selected payment mode is printed normally, the others struck through
            Paragraph paymentMode = new Paragraph();
            paymentMode.setPaddingTop(5f);
            Phrase x = new Phrase("by " ,  fontNormal_15);
            Phrase payModeNormal;
            Phrase chequeInum;
            Phrase onlineInum;

            // The comparison ignores case, so "CASH" and "Cash" both match. A null payment mode
            // throws a NullPointerException here, which ends the layout with status 0.
            if (StaticUtility.receipt.getPaymentMode().equalsIgnoreCase("cash")) {
                payModeNormal = new Phrase("Cash", fontNormal_15);
                chequeInum = new Phrase("Cheque", fontStrike_15);
                onlineInum = new Phrase("Online", fontStrike_15);
            } else if (StaticUtility.receipt.getPaymentMode().equalsIgnoreCase("cheque")) {
                payModeNormal = new Phrase("Cash", fontStrike_15);
                chequeInum = new Phrase("Cheque", fontNormal_15);
                onlineInum = new Phrase("Online", fontStrike_15);
            } else if (StaticUtility.receipt.getPaymentMode().equalsIgnoreCase("online")) {
                payModeNormal = new Phrase("Cash", fontStrike_15);
                chequeInum = new Phrase("Cheque", fontStrike_15);
                onlineInum = new Phrase("Online", fontNormal_15);
            } else {
                payModeNormal = null; // Unknown payment mode: nothing is shown
                chequeInum = null;
                onlineInum = null;
            }
            // The row always lists the three modes in the order Cash/Cheque/Online. For mode
            // "cheque" it reads "by Cash/Cheque/Online", with Cash and Online struck through.
            paymentMode.add(x);
            paymentMode.add(payModeNormal);
            paymentMode.add( "/");
            paymentMode.add(chequeInum );
            paymentMode.add( "/");
            paymentMode.add(onlineInum );

            // One row in three columns split 25, 45 and 30: the payment mode text, the reference
            // number table and the payment date table.
            PdfPTable bank_details_table = new PdfPTable(3 );
            // When a whole PdfPTable is passed to addCell, it is wrapped in a cell built from the
            // default cell. Clearing the default border keeps a frame from being drawn around the
            // nested tables.
            bank_details_table.getDefaultCell().setBorder(0);
            bank_details_table.setWidthPercentage(100);
            bank_details_table.setWidths(new float[]{25f, 45f, 30f});
            PdfPCell paymentModecell = new PdfPCell();
            paymentModecell.setPaddingTop(10f);

            paymentModecell.setBorder(Rectangle.NO_BORDER);
            paymentModecell.addElement(paymentMode);
            PdfPTable payment_table_sec = new PdfPTable(2);
            payment_table_sec.setWidthPercentage(100);
            payment_table_sec.setWidths(new float[]{20f, 80f});
            payment_table_sec.getDefaultCell().setBorder(0);

            PdfPCell pay_ref_no_col1 = new PdfPCell();
            pay_ref_no_col1.setBorder(Rectangle.NO_BORDER);
            Phrase reference_phrase = new Phrase("Ref. No. ",new Font(Font.FontFamily.HELVETICA, 15));
            pay_ref_no_col1.addElement(reference_phrase);
            PdfPCell pay_ref_no_col2 = new PdfPCell();

            pay_ref_no_col2.setBorder(Rectangle.BOTTOM);
            Paragraph ref_no_para = new Paragraph();
            ref_no_para.setAlignment(Element.ALIGN_LEFT);
            ref_no_para.setFont(address_font);
            ref_no_para.add(StaticUtility.receipt.getRefNo());
            pay_ref_no_col2.addElement(ref_no_para);
            payment_table_sec.addCell(pay_ref_no_col1);
            payment_table_sec.addCell(pay_ref_no_col2);


            // The payment date gets its own two-column table, so its label and underlined value
            // stay together inside the third column of the row.
            PdfPTable payment_table_sec3 = new PdfPTable(2);
            payment_table_sec3.setWidthPercentage(100);
            payment_table_sec3.setWidths(new float[]{17f, 83f});
            PdfPCell paymnt_date_col1 = new PdfPCell();
            paymnt_date_col1.setBorder(Rectangle.NO_BORDER);
            Phrase date_phrase = new Phrase("Date ",new Font(Font.FontFamily.HELVETICA, 15));
            paymnt_date_col1.addElement(date_phrase);
            PdfPCell pay_date_col2 = new PdfPCell();

            pay_date_col2.setBorder(Rectangle.BOTTOM);
            Paragraph date_para = new Paragraph();
            date_para.setAlignment(Element.ALIGN_CENTER);
            date_para.setFont(address_font);
            date_para.add(StaticUtility.receipt.getPayDate());
            pay_date_col2.addElement(date_para);
            payment_table_sec3.addCell(paymnt_date_col1);
            payment_table_sec3.addCell(pay_date_col2);


            //bank table mode
            bank_details_table.addCell(paymentModecell);
            // Cells fill columns in the order they are added, so this order puts the reference
            // number in the middle column and the date in the right one.
            bank_details_table.addCell(payment_table_sec);
            bank_details_table.addCell(payment_table_sec3);
            document.add(bank_details_table);


            // A single-column wrapper with no default border. The bank row inside it spans the
            // full width without an outer frame.
            PdfPTable bank_details_table2 = new PdfPTable(1);
            bank_details_table2.setWidthPercentage(100);
            bank_details_table2.getDefaultCell().setBorder(0);

            PdfPTable bank_details_table3 = new PdfPTable(2);
            bank_details_table3.setWidthPercentage(100);
            bank_details_table3.getDefaultCell().setBorder(0);
            // Relative widths of 12 and 88 give the "Bank Name" label about an eighth of the row.
            bank_details_table3.setWidths(new float[]{12, 88});

            PdfPCell bank_name_col1 = new PdfPCell();
            bank_name_col1.setBorder(Rectangle.NO_BORDER);
            Phrase bankName_phrase = new Phrase("Bank Name",new Font(Font.FontFamily.HELVETICA, 15));
            bank_name_col1.addElement(bankName_phrase);
            PdfPCell bank_name_col2 = new PdfPCell();
            bank_name_col2.setBorder(Rectangle.BOTTOM);
            Paragraph bank_name_para = new Paragraph();
            bank_name_para.setAlignment(Element.ALIGN_LEFT);
            bank_name_para.setFont(address_font);
            bank_name_para.add(StaticUtility.receipt.getBank());
            bank_name_col2.addElement(bank_name_para);


            bank_details_table3.addCell(bank_name_col1);
            bank_details_table3.addCell(bank_name_col2);
            bank_details_table2.addCell(bank_details_table3);
            document.add(bank_details_table2);



//for the purpose and contact number table
            PdfPTable p_and_c = new PdfPTable(2);
            p_and_c.setWidthPercentage(100);
            // The purpose takes 65 percent of the row and the contact number 35 percent. Each part
            // is its own label-and-line table.
            p_and_c.setWidths(new float[]{65f, 35f});
            p_and_c.getDefaultCell().setBorder(0);

            PdfPTable purpose_table = new PdfPTable(2);
            purpose_table.setWidthPercentage(100);
            purpose_table.setWidths(new float[]{25f, 75f});
            PdfPCell p_col1 = new PdfPCell();
            p_col1.setBorder(Rectangle.NO_BORDER);
            Phrase purpose_phrase = new Phrase("for the purpose of  ",new Font(Font.FontFamily.HELVETICA, 15));
            p_col1.addElement(purpose_phrase);
            PdfPCell p_col2 = new PdfPCell();
            p_col2.setBorder(Rectangle.BOTTOM);
            Paragraph purpose_para = new Paragraph();
            purpose_para.setAlignment(Element.ALIGN_CENTER);
            purpose_para.setFont(address_font);
            purpose_para.add(StaticUtility.receipt.getPurpose());
            p_col2.addElement(purpose_para);
            purpose_table.addCell(p_col1);
            purpose_table.addCell(p_col2);


            PdfPTable contact_table = new PdfPTable(2);
            contact_table.setWidthPercentage(100);
            contact_table.setWidths(new float[]{45f, 55f});
            PdfPCell contact_col1 = new PdfPCell();
            contact_col1.setBorder(Rectangle.NO_BORDER);
            Phrase contact_phrase = new Phrase("Contact Number  ",new Font(Font.FontFamily.HELVETICA, 15));
            contact_col1.addElement(contact_phrase);
            PdfPCell contact_col2 = new PdfPCell();
            contact_col2.setBorder(Rectangle.BOTTOM);
            Paragraph contact_para = new Paragraph();
            contact_para.setAlignment(Element.ALIGN_CENTER);
            contact_para.setFont(address_font);
            contact_para.add(StaticUtility.receipt.getContact());
            contact_col2.addElement(contact_para);
            contact_table.addCell(contact_col1);
            contact_table.addCell(contact_col2);


            // Both inner tables are added as cells of p_and_c, so they share one row and line up
            // at the top of the page section.
            p_and_c.addCell(purpose_table);
            p_and_c.addCell(contact_table);
            document.add(p_and_c);


            PdfPTable total_amount_table = new PdfPTable(2);
            total_amount_table.setWidthPercentage(100);
            // The widths 25 and 85 add up to 110 and are read as proportions. Once the table width
            // is set to 27 percent below, the label takes about 6.1 percent of the page width and
            // the boxed amount about 20.9 percent.
            total_amount_table.setWidths(new float[]{25f,85f});
            total_amount_table.setSpacingBefore(30f);
            PdfPCell amnt_word_cell1 = new PdfPCell(new Phrase("  Rs:", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16, Font.BOLD, BaseColor.DARK_GRAY)));
            amnt_word_cell1.setBorder(Rectangle.NO_BORDER);
            amnt_word_cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            total_amount_table.addCell(amnt_word_cell1);
            // The boxed figure prints the amount string exactly as stored, with " /-" added. Only
            // the words line above parses it as a number.
            PdfPCell amnt_word_cell2 = new PdfPCell(new Phrase(StaticUtility.receipt.getAmount() +" /-", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16, Font.BOLD, BaseColor.DARK_GRAY)));
            amnt_word_cell2.setBorderWidth(1.5f);
            amnt_word_cell2.setPadding(8f);
            amnt_word_cell2.setBorderColor(BaseColor.DARK_GRAY);
            amnt_word_cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
            amnt_word_cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
            total_amount_table.addCell(amnt_word_cell2);
            // This width replaces the 100 percent set above, so the amount box stays a small block
            // on the left.
            total_amount_table.setWidthPercentage(27);
            total_amount_table.setHorizontalAlignment(Element.ALIGN_LEFT);
            document.add(total_amount_table);


            // The receiver's name is printed on a right-aligned line that is 30 percent of the
            // page width. The signature caption table below has the same width and alignment, so
            // the caption sits right under that line.
            PdfPTable receiver_table = new PdfPTable(1);
            receiver_table.setWidthPercentage(30);
            receiver_table.setHorizontalAlignment(Element.ALIGN_RIGHT);
            receiver_table.getDefaultCell().setBorder(0);
            PdfPCell receiver_cell = new PdfPCell();
            receiver_cell.setBorder(Rectangle.BOTTOM);
            receiver_cell.setPaddingBottom(10f);
            receiver_cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            Paragraph receiverPara = new Paragraph();
            receiverPara.setAlignment(Element.ALIGN_CENTER);
            receiverPara.setFont(mrdate_font);
            receiverPara.add(StaticUtility.receipt.getReceiver());
            receiver_cell.addElement(receiverPara);
            receiver_table.addCell(receiver_cell);
            document.add(receiver_table);


            PdfPTable receiver_sign_table = new PdfPTable(1);
            receiver_sign_table.setWidthPercentage(30);
            receiver_sign_table.setHorizontalAlignment(Element.ALIGN_RIGHT);
            receiver_sign_table.getDefaultCell().setBorder(0);
            PdfPCell receiver_sign_cell = new PdfPCell();
            receiver_sign_cell.setBorder(Rectangle.NO_BORDER);
            receiver_sign_cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            Paragraph recSignPara = new Paragraph();
            recSignPara.setAlignment(Element.ALIGN_CENTER);
            recSignPara.setFont(address_font);
            recSignPara.add("Receiver Signature");
            receiver_sign_cell.addElement(recSignPara);
            receiver_sign_table.addCell(receiver_sign_cell);
            document.add(receiver_sign_table);


            // status becomes 1 only if showNotification returns normally. A NullPointerException
            // raised inside it is also caught below and leaves 0, even though the whole layout was
            // already drawn.
            showNotification();

            status=1;
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return status;
    }
    /**
     * Posts a high-importance notification whose tap opens the PDF named by StaticUtility.pdf_name
     * in receiptDir with a viewer for its MIME type. Both branches build the same intent. They
     * differ only in how the builder is made: on Android O and later it goes through a "pdf"
     * channel, and on older versions auto-cancel is set.
     */
    public void showNotification(){
        // Android O and above need a notification channel
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The shared counter is raised once for each notification posted, in both branches.
            StaticUtility.count ++;
            NotificationManager notifyManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(activity, "pdf");
            notifyBuilder.setTicker("PDF Created");
            notifyBuilder.setChannelId("pdf");
            notifyBuilder.setContentTitle("PDF Created");
            notifyBuilder.setContentText("Click to open PDF");
            notifyBuilder.setSmallIcon(R.mipmap.fos_icon);
            notifyBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pdf_png);
            notifyBuilder.setLargeIcon(icon);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // A notification on Android O and later is shown only if its channel exists.
            // Registering the same "pdf" id again on a later call does not add a second channel.
            NotificationChannel notificationChannel = new NotificationChannel("pdf", "notify", importance);
            notifyManager.createNotificationChannel(notificationChannel);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy");
            // This local variable hides the pdfFile field, but it is built from the same folder
            // and name as in createReceipt, so it names the file that was just written.
            File pdfFile = new File(receiptDir, StaticUtility.pdf_name+".pdf");

            Uri path = UtilityService.getFileUri(activity, pdfFile);
            // The extension is everything after the first dot. "receipt 123456789.pdf" gives
            // "pdf", which MimeTypeMap maps to the PDF MIME type. The time-based name never
            // contains a dot of its own.
            String extension = pdfFile.getName().substring(pdfFile.getName().indexOf(".") + 1);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW, path);
            intent.setDataAndType(UtilityService.getFileUri(activity, pdfFile), type);
            // FLAG_GRANT_READ_URI_PERMISSION lets the viewer app that receives the intent read the
            // Uri, and NEW_TASK lets the intent start an activity from the notification.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The intents differ in their Uri, so PendingIntents built with the same request
            // code 0 stay distinct for each receipt.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            notifyBuilder.setContentIntent(resultPendingIntent);
            // Casting the current time in milliseconds to int keeps only its low 32 bits.
            // Notifications posted in different milliseconds therefore get different ids and do
            // not replace each other.
            int mNotificationId = (int) System.currentTimeMillis();
            notifyManager.notify(mNotificationId, notifyBuilder.build());


        }else{
            StaticUtility.count ++;
            NotificationManager notifyManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // On versions before O there are no channels, so this builder is created without a
            // channel id.
            NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(activity);
            notifyBuilder.setTicker("PDF Created");
            notifyBuilder.setContentTitle("PDF Created");
            notifyBuilder.setContentText("Click to open PDF");
            notifyBuilder.setAutoCancel(true);
            notifyBuilder.setSmallIcon(R.mipmap.fos_icon);
            notifyBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pdf_png);
            notifyBuilder.setLargeIcon(icon);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy");
            File pdfFile = new File(receiptDir, StaticUtility.pdf_name+".pdf");

            Uri path = UtilityService.getFileUri(activity, pdfFile);
            String extension = pdfFile.getName().substring(pdfFile.getName().indexOf(".") + 1);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW, path);
            intent.setDataAndType(UtilityService.getFileUri(activity, pdfFile), type);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The same request code and immutable flag are used as in the other branch, so each
            // notification still gets its own intent, told apart by its file Uri.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            notifyBuilder.setContentIntent(resultPendingIntent);
            int mNotificationId = (int) System.currentTimeMillis();
            notifyManager.notify(mNotificationId, notifyBuilder.build());
        }
    }
    /**
     * Writes one receipt PDF into the receipts folder and returns status. It is 1 once the layout
     * finished and 0 if the layout stopped partway; if the file cannot be opened it is the value
     * left by an earlier call, which starts at 0. The activity
     * is kept for resources and notifications.
     */
    public int createReceipt(Activity mactivity){
        // Stored first because addBackgroundImage, generateReceipt and showNotification all reach
        // resources and services through this field.
        this.activity=mactivity;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Log.d("SIZE", "pdf REPORT POJO SIZE "+StaticUtility.party_report_aaData.size() );
        prepareReceiptDir();
        // Rotating A4 gives a landscape page of 842 by 595 points, which is the width that all the
        // percentage-based tables are laid out against.
        Document document = new Document(PageSize.A4.rotate());

        try {
            // The name is the word "receipt", a space, and the current time in milliseconds, so
            // each call writes a new file, such as "receipt 123456789.pdf". It is stored in
            // StaticUtility so showNotification can rebuild the same path.
            StaticUtility.pdf_name ="receipt "+Calendar.getInstance().getTimeInMillis();
            Log.e("PDFCreator", "PDF Path: " + receiptPath);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy");
            pdfFile = new File(receiptDir, StaticUtility.pdf_name+".pdf");
            // The FileOutputStream creates the file, or empties it if it exists. If the folder is
            // missing, it throws before anything is drawn, and the catch below returns the earlier
            // status.
            pdfWriter= PdfWriter.getInstance(document, new FileOutputStream(pdfFile)); // -> creating pdf writer
            // Content can only be added after open. That is why addBackgroundImage and
            // generateReceipt run inside this block, after this call.
            document.open();
            try {
                // The background is added before any content, so it sits on the first page before
                // the receipt layout begins.
                addBackgroundImage(document);
                status = generateReceipt(document);
            } finally {
                // Closing in finally writes out and closes the file even when generateReceipt
                // throws, so a partly drawn receipt still leaves a finished PDF.
                document.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;


    }
    public void prepareReceiptDir(){
        // The folder is fixed below the root of external storage, so every receipt goes to the
        // same place no matter which activity is calling.
        receiptPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acme Reports/Receipts";
        Log.d("u path", "CREATEd  " + receiptPath);
        receiptDir = new File(receiptPath);
        // Create the folder if needed.
        if (!receiptDir.exists()) {
            receiptDir.mkdirs();
            Log.d("CREATED", "CREATEd");
        }
    }

}
