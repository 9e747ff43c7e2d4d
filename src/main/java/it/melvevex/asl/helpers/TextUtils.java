/*
 * String helpers for display: capitalizing the first character, prefix-matching a query against a
 * whole text or any of its space-separated words, painting a background highlight on each
 * occurrence of a query found in an accent-stripped copy of a text, and setting or clearing a
 * TextView's strike-through paint flag. The methods share no state.
 */
package it.melvevex.asl.helpers;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import it.melvevex.asl.ColorResources;

import java.text.Normalizer;
import java.util.Locale;

public class TextUtils {

	/**
	 * make text upperCase only first letter
	 */
	public static String capitalize(String stringa) {
		if( stringa != null )
		{
			// Blank strings such as "  " are returned unchanged, as null is.
			if( stringa.trim().length() != 0 ) { 
				if( stringa.length() > 1 ) {
					return Character.toUpperCase(stringa.charAt(0)) + stringa.substring(1);
				}
				else
					return Character.toUpperCase(stringa.charAt(0)) + "";
			}
		}
		return stringa;
	}
	
	public static boolean startsWithAnyWord(String text, String query) {
		boolean matches = false;
		
		if( text == null || query == null ) {
			return matches;
		}
		
		String textNormalized = text.toLowerCase(Locale.getDefault());
		String queryNormalized = query.toLowerCase(Locale.getDefault());
		
		// An empty query always matches here, because every string starts with the empty string.
		if( textNormalized.startsWith(queryNormalized) ) {
			matches = true;
		} else {
			// Splitting on a single space gives empty parts for repeated spaces; the loop does not
			// stop at the first match, but the result is the same.
			final String[] parts = textNormalized.split(" ");
			for( int i = 0; i < parts.length ; i++ ) {
				final String part = parts[i];
				if( part.startsWith(queryNormalized) ) {
					matches = true;
				}
			}
		}
		
		return matches;
	}

	public static CharSequence highlightMatches(final String query, final String string ) {
		CharSequence textHighLighted = string;

		if( query == null || query.trim().length() <= 0 ||
				string == null || string.trim().length() <= 0 ) {
			return textHighLighted;
		}
		
		// Decomposes accented letters and drops the combining marks, so "Città" is searched as
		// "citta". The query itself is neither lowercased nor stripped, so it only matches if it
		// is already lowercase and accent-free.
		String stringNormalized = Normalizer.normalize( string, Normalizer.Form.NFD );
		stringNormalized = stringNormalized.replaceAll( "\\p{InCombiningDiacriticalMarks}+", "" );
		stringNormalized = stringNormalized.toLowerCase(Locale.getDefault());
		
		int startPos = stringNormalized.indexOf(query);
		if( startPos >= 0 ) {
			textHighLighted = new SpannableString(string);
			int endPos;
			while( startPos >= 0 ) {
				// Positions come from the stripped copy but are applied to the original string, so
				// both ends are clamped to the original's length.
				startPos = Math.min(startPos, string.length());
				endPos = Math.min(startPos + query.length(), string.length());
				((Spannable)textHighLighted).setSpan(new BackgroundColorSpan(ColorResources.blue), startPos, endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

				// The next search starts where the last match ended, so matches never overlap:
				// "aa" in "aaa" highlights only positions 0 to 2.
				startPos = stringNormalized.indexOf(query, endPos);
			}
		}

		return textHighLighted;
	}

	public static void setStrikeThrough(TextView tv, boolean enabled) {
		if( enabled ) {
			//enabled.
			tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			//disabled.
			tv.setPaintFlags(tv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}
}
