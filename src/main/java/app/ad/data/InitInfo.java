/*
 * Holds initialisation settings as separate strings, plus a json string. Each field has its own
 * getter and setter, and nothing here parses, checks or links the values; they are returned
 * exactly as set. clear sets all fifteen fields, json included, to "", and toString lists them all
 * only while AdLog logging is on.
 */
package app.ad.data;

import ad.core.AdLog;

/**
 * 초기화 정보 데이타 클래스
 */
public class InitInfo implements Clearable{
	
	/**
	 * Every field but browserForLanding starts null, so on a new object their getters return null
	 * until set; after clear they all return "".
	 */
	private String	version;
	private String	pkgTargetUse;
	private String	pkgTargetInfoVer;
	private String	pkgTargetPeriod;
	private String  confPeriod;
	/**
	 * Held as text, not a number, like responseTime and the period fields; a caller needing a
	 * number must parse it and handle "" after clear.
	 */
	private String  abInterval;
	private String  closeLocation;
	private String  logoLocation;
	private String  responseTime;
	private String  sdkUrl;
	private String  sdkMovieUrl;
	private String  sdkIsLog;
	private String  bridgeVer;
	/**
	 * The only field initialised to "", so it reads as empty rather than null on a fresh object.
	 */
	private String	browserForLanding = "";
	
	/**
	 * Kept beside the other fields; nothing here derives them from it or it from them.
	 */
	private String	json;
	
	public void setPkgTargetPeriod(String pkgTargetPeriod) {
		this.pkgTargetPeriod = pkgTargetPeriod;
	}

	public void setPkgTargetUse(String pkgTargetUse) {
		this.pkgTargetUse = pkgTargetUse;
	}

	public void setResponseTime(String responseTime) {
		this.responseTime = responseTime;
	}

	public void setSdkIsLog(String sdkIsLog) {
		this.sdkIsLog = sdkIsLog;
	}

	public void setSdkMovieUrl(String sdkMovieUrl) {
		this.sdkMovieUrl = sdkMovieUrl;
	}

	public void setSdkUrl(String sdkUrl) {
		this.sdkUrl = sdkUrl;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The order of these calls does not matter, because each setter only assigns its own field.
	 */
	public void clear() {
		setVersion("");
		setPkgTargetUse("");	
		setPkgTargetInfoVer("");
		setPkgTargetPeriod("");
		setConfPeriod("");
		setAbInterval("");
		setCloseLocation("");
		setLogoLocation("");
		setResponseTime("");
		setSdkUrl("");
		setSdkMovieUrl("");
		setSdkIsLog("");
		setBridgeVer("");
		setJson("");
		setBrowserForLanding("");
	}

	public String getAbInterval() {
		return abInterval;
	}

	public String getBridgeVer() {
		return bridgeVer;
	}

	public String getBrowserForLanding() {
		return browserForLanding;
	}

	public String getCloseLocation() {
		return closeLocation;
	}

	public String getConfPeriod() {
		return confPeriod;
	}

	public String getJson() {
		return json;
	}

	public String getLogoLocation() {
		return logoLocation;
	}

	public String getPkgTargetInfoVer() {
		return pkgTargetInfoVer;
	}

	public String getPkgTargetPeriod() {
		return pkgTargetPeriod;
	}

	public String getPkgTargetUse() {
		return pkgTargetUse;
	}

	public String getResponseTime() {
		return responseTime;
	}

	public String getSdkIsLog() {
		return sdkIsLog;
	}

	public String getSdkMovieUrl() {
		return sdkMovieUrl;
	}

	public String getSdkUrl() {
		return sdkUrl;
	}

	public String getVersion() {
		return version;
	}

	public void setAbInterval(String abInterval) {
		this.abInterval = abInterval;
	}

	public void setBridgeVer(String bridgeVer) {
		this.bridgeVer = bridgeVer;
	}

	public void setBrowserForLanding(String browserForLanding) {
		this.browserForLanding = browserForLanding;
	}

	public void setCloseLocation(String closeLocation) {
		this.closeLocation = closeLocation;
	}

	public void setConfPeriod(String confPeriod) {
		this.confPeriod = confPeriod;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public void setLogoLocation(String logoLocation) {
		this.logoLocation = logoLocation;
	}

	public void setPkgTargetInfoVer(String pkgTargetInfoVer) {
		this.pkgTargetInfoVer = pkgTargetInfoVer;
	}
	
	/**
	 * Labels are snake_case and differ from the field names, for example sdkIsLog prints as
	 * sdk_isLog; json comes last.
	 */
	public String toString() {
		String ret = "";
		// With logging off the result is "" rather than null.
		if (AdLog.loggingEnabled) {
			StringBuilder sb = new StringBuilder();
			sb.append("DataNTInitInfo = {\n");
			sb.append("    version : " + version + "\n")
				.append("    pkg_target_use : " + pkgTargetUse + "\n")
				.append("    pkg_target_info_ver : " + pkgTargetInfoVer + "\n")
				.append("    pkg_target_period : " + pkgTargetPeriod + "\n")
				.append("    conf_period : " + confPeriod + "\n")
				.append("    ab_interval : " + abInterval + "\n")	
				.append("    close_location : " + closeLocation + "\n")
				.append("    logo_location : " + logoLocation + "\n")
				.append("    response_time : " + responseTime + "\n")
				.append("    sdk_url : " + sdkUrl + "\n")
				.append("    sdk_movie_url : " + sdkMovieUrl + "\n")
				.append("    sdk_isLog : " + sdkIsLog + "\n")
				.append("    bridge_ver : " + bridgeVer + "\n")
				.append("    browser_for_landing : " + browserForLanding + "\n")
				.append("    json : " + json + "\n");
			sb.append("} \n");
			ret = sb.toString();
		}
		return ret;
	}


}
