/*
 * Abstracts an indexed sequence of ints as a count plus a value per position.
 */
package app.cydero;

public interface IntSource{

	int getCount();
	
	int getValue(int pos);
}
