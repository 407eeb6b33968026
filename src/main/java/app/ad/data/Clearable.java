/*
 * Lets any data object be reset by one clear call.
 */
package app.ad.data;

public interface Clearable {
	void clear();

}
