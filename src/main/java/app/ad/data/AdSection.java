/*
 * Holds one ad section: publisher, media and section numbers, an ad count kept as text, and the
 * AdList of its ads. clear blanks the strings and clears the list in place but keeps the
 * reference, so getAdList afterwards returns the same, now emptied, AdList.
 */
package app.ad.data;

import ad.core.AdLog;

/**
 * DataSection 
 * 광고영역정보와 광고정보목록을 가지고 있는 데이타 클래스
 */
public class AdSection implements Clearable {

	private String publisherNo;
	private String mediaNo;
	private String sectionNo;
	/**
	 * Stored as given; nothing here checks it against the size of adList.
	 */
	private String adCount;
	
	private AdList adList;

	public AdSection() {
		super();
		
	}

	/**
	 * Keeps the given AdList by reference, so later changes made through that list show here too.
	 */
	public AdSection(String publisherNo, String mediaNo, String sectionNo, String adCount, AdList adList) {
		super();
		this.setPublisherNo(publisherNo);
		this.setMediaNo(mediaNo);
		this.setSectionNo(sectionNo);
		this.setAdCount(adCount);
		this.setAdList(adList);
	}
	
	public void clear() {
		setPublisherNo("");
		setMediaNo("");
		setSectionNo("");
		setAdCount("");
		// The list can be null, since the default constructor never sets it.
		if (getAdList() != null) {
			getAdList().clear();
		}
		
	}

	public String getAdCount() {
		return adCount;
	}

	public AdList getAdList() {
		return adList;
	}

	public String getMediaNo() {
		return mediaNo;
	}

	public String getPublisherNo() {
		return publisherNo;
	}

	public String getSectionNo() {
		return sectionNo;
	}

	public void setAdCount(String adCount) {
		this.adCount = adCount;
	}

	public void setAdList(AdList adList) {
		this.adList = adList;
	}

	public void setMediaNo(String mediaNo) {
		this.mediaNo = mediaNo;
	}

	public void setPublisherNo(String publisherNo) {
		this.publisherNo = publisherNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}

	@Override
	public String toString() {
		String ret = "";
		if (AdLog.loggingEnabled) {
			StringBuilder sb = new StringBuilder();
			sb.append("DataSection {\n");
			
			sb.append("publisher_no : " + publisherNo + "\n")
				.append("media_no : " + mediaNo + "\n")
				.append("section_no : " + sectionNo + "\n")
				.append("ad_count : " + adCount + "\n");
			if(getAdList() != null) {
				sb.append("listAD : " + getAdList().toString() + "\n");
			}
			sb.append("}\n");
			ret = sb.toString();
		}
		return ret;
	}

	
}
