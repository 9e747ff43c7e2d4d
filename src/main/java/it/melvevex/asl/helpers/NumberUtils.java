/*
 * Parses text into a double rounded to two decimals and formats a Double with two decimals, both
 * in the US locale so the separator is a dot.
 */
package it.melvevex.asl.helpers;

import java.util.Locale;

public class NumberUtils {

	/**
	 * return 0 if error
	 */
	public static double parseRounded(String value)
	{
		double number = 0;
		if( value != null && value.trim().length()>0 )
		{
			try {
				
				number = Double.parseDouble(value);
				
				// Rounds to cents, for example 1.236 gives 123.6, then 124, then 1.24.
				number = (double) Math.round(100 * number) / 100;
				
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		
		return number;
	}

	public static String formatTwoDecimals(Double doubleValue)
	{
		return doubleValue != null? String.format(Locale.US, "%.2f",
				doubleValue): "0";
	}
	
}
