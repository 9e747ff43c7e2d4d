/*
 * Formats the current time with the given SimpleDateFormat pattern in the US locale, or with
 * yyyyMMdd HH:mm when the pattern is null.
 */
package it.melvevex.asl.helpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static String formatDate( String theFormat ) {
		String format2 = "yyyyMMdd HH:mm";
		if( theFormat != null ) {
			format2 = theFormat;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format2, Locale.US);
		Date date = Calendar.getInstance().getTime();
		return sdf.format(date);
	}
	
}
