/*
 * Gathers small static string and collection helpers: blank and empty checks, null-safe toString,
 * a quoted join, and a dp-to-pixel conversion. A locale-dependent time format is fixed once when
 * the class loads.
 */
package app.cydero;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class Strings {

	public static boolean isGermanLocale(){
		return Locale.getDefault().equals(Locale.GERMANY);
	}
	
	/**
	 * Whitespace-only text counts as blank, as does null.
	 */
	public static boolean isBlank(CharSequence cs){
		return cs == null || cs.toString().trim().length() == 0;
	}
	private static SimpleDateFormat timeFormat;
	static{
		if(isGermanLocale()){
			timeFormat = new SimpleDateFormat("HH:mm");		
		} else {
			timeFormat = new SimpleDateFormat("KK:mm a");	
		}
	}

	public static boolean isEmpty(Collection<?> collection){
		return collection == null || collection.size() == 0;
	}
	
	/**
	 * Truncates toward zero. For example, density 1.5 and 3 dp give 4.5, returned as 4.
	 */
	public static int dpToPx(Context context, int dp){
		return (int) (context.getResources().getDisplayMetrics().density * dp);
	}
	
	/**
	 * Wraps each element in quoteChar and puts the separator only between elements. Null elements
	 * become empty quoted strings, for example ["a", null] with "," and "'" gives 'a',''.
	 */
	public static String joinQuoted(Collection<?> parts, String separator, String quoteChar){
		  StringBuffer buff = new StringBuffer(parts.size() * 15);
		  for(Iterator<?> i = parts.iterator(); i.hasNext();){
		    Object next = i.next();
		    String str = next == null ? "" : next.toString();
		    buff.append(quoteChar + str + quoteChar);
		    if(i.hasNext())
		    	buff.append(separator);
		  }
		  return buff.toString();
		}
	
	public static String toStringSafe(Object object){
		return object == null ? "" : object.toString();
	}
	
	
	
}
