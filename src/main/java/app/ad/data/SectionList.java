/*
 * Ordered list of AdSection objects backed by an ArrayList, working the same way as AdList with
 * AdSection in place of AdData2.
 */
package app.ad.data;

import ad.core.AdLog;
import java.util.ArrayList;

public class SectionList implements DataList {
	private ArrayList<AdSection> sections = null; 
	public SectionList(){
		super();
		sections = new ArrayList<AdSection>();
	}
	@Override
	public void clear() {
		// Empties the list without calling clear on each AdSection, then sets the field to null;
		// toString checks for that, while addItem, add, get, remove and size expect the list to
		// exist.
		if (sections != null) {
			sections.clear();
			sections = null;
		}
	}

	@Override
	public int addItem(Clearable t) {
		// The cast means anything but an AdSection throws ClassCastException.
		sections.add((AdSection) t);
		return this.size();
	}
	@Override
	public int size() {
		return sections.size();
	}
	@Override
	public Clearable get(int index) {
		return sections.get(index);
	}
	@Override
	public boolean add(Clearable t) {
		return sections.add((AdSection) t);
	}
	@Override
	public Clearable remove(int index) {
		return sections.remove(index);
	}
	@Override
	public String toString() {
		String ret = "";
		if (AdLog.loggingEnabled) {
			StringBuilder sb = new StringBuilder();
			sb.append("DataListSection {\n");
			if(sections != null) {
				final int size = this.size();
				for (int i =0; i < size ; i++) {
					sb.append(((AdSection) this.get(i)).toString());
				}
			}
			sb.append("}\n");
			ret = sb.toString();
		}
		return ret;
	}

}
