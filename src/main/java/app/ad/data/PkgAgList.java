/*
 * Top-level result holding a version, an error code, package info and a section count as text, a
 * SectionList of AdSection objects, and a json string. clear blanks the strings and clears the
 * section list in place; that only empties and drops the list's backing store, so the AdSection
 * objects themselves are not cleared. toString nests the section dumps and only produces text
 * while logging is on.
 */
package app.ad.data;

import ad.core.AdLog;

public class PkgAgList implements Clearable {
	private String version;
	private String errorCode;
	private String packageInfo;
	private String sectionCount;
	
	private SectionList sectionList;
	private String json;
	
	public PkgAgList() {
		super();
	}

	/**
	 * json is not a parameter, so it stays null here until setJson is called.
	 */
	public PkgAgList(String version, String errorCode, String packageInfo,
			String sectionCount, SectionList sectionList) {
		super();
		this.setVersion(version);
		this.setErrorCode(errorCode);
		this.setPackageInfo(packageInfo);
		this.setSectionCount(sectionCount);
		this.setSectionList(sectionList);
	}

	public void clear() {
		setJson("");
		setVersion("");
		setErrorCode("");
		setPackageInfo("");
		setSectionCount("");
		// Null when built with the default constructor and no setSectionList call.
		if (getSectionList() != null) {
			getSectionList().clear();
		}
	}

	// Getter & Setter
	public String getErrorCode() {
		return errorCode;
	}

	public String getJson() {
		return json;
	}

	public SectionList getSectionList() {
		return sectionList;
	}

	public String getPackageInfo() {
		return packageInfo;
	}

	public String getSectionCount() {
		return sectionCount;
	}

	public String getVersion() {
		return version;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setSectionList(SectionList sectionList) {
		this.sectionList = sectionList;
	}

	public void setPackageInfo(String packageInfo) {
		this.packageInfo = packageInfo;
	}

	public void setSectionCount(String sectionCount) {
		this.sectionCount = sectionCount;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String toString() {
		String ret = "";
		if (AdLog.loggingEnabled) {
			StringBuilder sb = new StringBuilder();
			sb.append("DataNTPkgAgList {\n");
			sb.append("version : " + version + "\n")
				.append("error_code : " + errorCode + "\n")
				.append("package_info : " + packageInfo + "\n")
				.append("section_count : " + sectionCount + "\n");
			if(sectionList != null) {
				sb.append("listSection : " + sectionList.toString() + "\n");
			}
			// Printed after the sections, so the nested dumps sit between the counts and the json
			// text.
			sb.append("json : " + json + "\n");
			sb.append("}\n");
			ret = sb.toString();
		}
		return ret;
	}

	
}
