/*
 * Holds one ad record: a group number plus a target and a filter package entry, each with a
 * caret-separated list string that is also kept split into an array. The list setters do the
 * splitting, so each array follows the last list string passed in unless its array setter is
 * called afterwards. clear resets the record for reuse, and toString gives a dump only while AdLog
 * logging is on.
 */
package app.ad.data;

import ad.core.AdLog;

public class AdData2 implements Clearable {

	private String	adGroupNo;

	private String	pkgTarget;
	private String	pkgTargetList;
	private String[] pkgTargetArray;

	private String	pkgFilter;
	private String	pkgFilterList;
	private String[] pkgFilterArray;

	/**
	 * Regular expression for String.split, with the caret escaped so it matches literally; "a^b^c"
	 * splits into a, b and c. As a field initializer it is set before the constructor body runs,
	 * so the list setters called there already see it.
	 */
	private String separator = "\\^";
	
	private boolean andYn = true;
	
	public AdData2() {
		super();
	}

	/**
	 * Goes through the setters, so both arrays are built from the list strings here.
	 */
	public AdData2(String adGroupNo, String pkgTarget, String pkgTargetList,
			String pkgFilter, String pkgFilterList, boolean andYn) {
		super();
		this.setAdGroupNo(adGroupNo);
		this.setPkgTarget(pkgTarget);
		this.setPkgTargetList(pkgTargetList);
		this.setPkgFilter(pkgFilter);
		this.setPkgFilterList(pkgFilterList);
		this.setAndYn(andYn);
		
	}
	
	/**
	 * Strings become "" rather than null. The arrays become null, because the list
	 * setters set them to null for an empty string.
	 */
	public void clear() {
		setAdGroupNo("");
		setPkgTarget("");
		setPkgTargetList("");

		setPkgFilter("");
		setPkgFilterList("");
		setAndYn(true);

	}


	public String getAdGroupNo() {
		return adGroupNo;
	}


	public String[] getPkgFilterArray() {
		return pkgFilterArray;
	}


	public String[] getPkgTargetArray() {
		return pkgTargetArray;
	}


	public String getPkgFilter() {
		return pkgFilter;
	}


	public String getPkgFilterList() {
		return pkgFilterList;
	}


	public String getPkgTarget() {
		return pkgTarget;
	}


	public String getPkgTargetList() {
		return pkgTargetList;
	}

	public boolean isAndYn() {
		return andYn;
	}

	
	public void setAdGroupNo(String adGroupNo) {
		this.adGroupNo = adGroupNo;
	}


	public void setAndYn(boolean andYn) {
		this.andYn = andYn;
	}


	/**
	 * Sets only the array; pkgFilterList keeps its old text, so the two can disagree after this
	 * call.
	 */
	public void setPkgFilterArray(String[] pkgFilterArray) {
		this.pkgFilterArray = pkgFilterArray;
	}


	public void setPkgTargetArray(String[] pkgTargetArray) {
		this.pkgTargetArray = pkgTargetArray;
	}


	public void setPkgFilter(String pkgFilter) {
		this.pkgFilter = pkgFilter;
	}


	public void setPkgFilterList(String pkgFilterList) {
		this.pkgFilterList = pkgFilterList;
		// A null or empty list sets the array to null.
		if(pkgFilterList != null && !"".equals(pkgFilterList)) {
			// split keeps leading empty parts and drops trailing ones: "^a" gives ["", "a"], while
			// "a^" gives ["a"].
			this.setPkgFilterArray( pkgFilterList.split(separator) );
		} else {
			this.setPkgFilterArray(null);
		}
	}


	public void setPkgTarget(String pkgTarget) {
		this.pkgTarget = pkgTarget;
	}


	public void setPkgTargetList(String pkgTargetList) {
		this.pkgTargetList = pkgTargetList;
		if(pkgTargetList != null && !"".equals(pkgTargetList)) {
			this.setPkgTargetArray(pkgTargetList.split(separator));
		} else {
			this.setPkgTargetArray(null);
		}
	}


	public String toString() {
		String ret = "";
		// With logging off the result is "", not null, so it can be appended without a check.
		if (AdLog.loggingEnabled) {
			StringBuilder sb = new StringBuilder();
			sb.append("DataAD{\n")
				.append("ad_group_no : " + adGroupNo + "\n")
				.append("pkg_target : " + pkgTarget + "\n")
				.append("pkg_target_list : " + pkgTargetList + "\n")
				.append("pkg_filter : " + pkgFilter + "\n")
				.append("pkg_filter_list : " + pkgFilterList + "\n");
			sb.append("and_yn : " + andYn + "\n");
			sb.append("}\n");
			ret = sb.toString();
		}
		return ret;

	}

}
