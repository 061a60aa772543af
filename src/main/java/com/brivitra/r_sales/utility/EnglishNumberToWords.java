/*
 * Builds the words left to right by peeling off crores, lakhs, thousands and hundreds in turn.
 * Each step adds its count in words and its scale name, then the last two digits are spelled out.
 */
package com.brivitra.r_sales.utility;

/**
 * An amount in words, in the Indian numbering system (crore, lakh, thousand, hundred), e.g.
 * 125050 gives "One Lakh Twenty Five Thousand Fifty". Paise are dropped; zero gives "Zero".
 */
public class EnglishNumberToWords {

    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    public static String convert(double amount) {
        // The sign and any fraction are dropped, so -99.75 gives "Ninety Nine".
        long number = (long) Math.abs(amount);
        if (number == 0) {
            return "Zero";
        }
        StringBuilder words = new StringBuilder();
        number = append(words, number, 10000000, "Crore");
        number = append(words, number, 100000, "Lakh");
        number = append(words, number, 1000, "Thousand");
        number = append(words, number, 100, "Hundred");
        words.append(belowHundred(number));
        return words.toString().trim();
    }

    private static long append(StringBuilder words, long number, long scale, String name) {
        long count = number / scale;
        if (count > 0) {
            // Only the crore count can exceed 99, so it recurses: 150 crore gives "One Hundred
            // Fifty Crore". Every smaller count fits belowHundred.
            words.append(scale == 10000000 ? convert(count) : belowHundred(count)).append(' ').append(name).append(' ');
        }
        return number % scale;
    }

    private static String belowHundred(long number) {
        if (number < 20) {
            return UNITS[(int) number];
        }
        // TENS slots 0 and 1 are never read. trim drops the space a zero unit leaves, so 120 ends
        // in "Twenty".
        return (TENS[(int) (number / 10)] + " " + UNITS[(int) (number % 10)]).trim();
    }
}
