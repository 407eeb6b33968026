/*
 * Ordered list of AdData2 records backed by an ArrayList, used as the ad list of an AdSection.
 */
package app.ad.data;

import ad.core.AdLog;
import java.util.ArrayList;

public class AdList implements DataList {
	private ArrayList<AdData2> items = null;
	public AdList() {
		super();
		items = new ArrayList<AdData2>();
	}
	@Override
	public void clear() {
		// After this the backing list is null; of these methods only toString checks for that, so
		// the others are for use before clear.
		if (items != null) {
			items.clear();
			items = null;
		}
		
	}
	@Override
	public int addItem(Clearable t) {
		// The cast means anything but an AdData2 throws ClassCastException.
		items.add((AdData2) t);
		// Returns the new size, so the first item added gives 1.
		return this.size();
	}
	@Override
	public int size() {
		return items.size();
	}
	@Override
	public Clearable get(int index) {
		return items.get(index);
	}
	@Override
	public boolean add(Clearable t) {
		return items.add((AdData2) t);
	}
	@Override
	public Clearable remove(int index) {
		return items.remove(index);
	}
	
	@Override
	public String toString() {
		String ret = "";
		if (AdLog.loggingEnabled) {
			StringBuilder sb = new StringBuilder();
			sb.append("DataListAD {\n");
			if(items != null) {
				final int size = this.size();
				for (int i =0; i < size ; i++) {
					sb.append(((AdData2) this.get(i)).toString());
				}
			}
			sb.append("}\n");
			ret = sb.toString();
		}
		return ret;
	}


}
