/*
 * List of Clearable items that can itself be cleared.
 */
package app.ad.data;

public interface DataList extends Clearable {

	int addItem(Clearable c);
	boolean add(Clearable t);
	int size();
	Clearable get(int index);
	Clearable remove(int index);
	
}
