/*
 * Holds the settings of one ad request, grouped as the field comments and toString show:
 * identifiers, screen options, user details, permissions, URL parameters, movie playback flags and
 * rich-media flags. Most flags are strings such as "0" and "1" rather than booleans, and every
 * field starts with a default, so a bare instance can be filled in piece by piece through the
 * grouped setters. isValid checks that the identifying fields are filled in, and
 * RequestNTCommon.getMethod reads getRequestMode to choose GET in "dev" mode. Instances cross
 * component boundaries as a Parcelable, with writeToParcel and the Parcel constructor handling the
 * same fields in the same order.
 */
package com.ellevio.man.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AdData implements Parcelable {

	/**
	 * Module flags; getNativeAssetModule passes nativeAssetModule through only when apiModule is
	 * "1".
	 */
	private String sdkType = "base";
	private String apiModule = "0";
	private String nativeAssetModule = "0";
	private String downloadMode = "0";

	// data
	private String id = "";
	/**
	 * Only "dev" changes behavior in the shown code, switching RequestNTCommon to GET. This field
	 * is neither written to nor read from a Parcel, so a parcelled copy always has "real".
	 */
	private String requestMode = "real";
	private int userAgeLevel = -1;

	// option.major
	private String apiMode = "";
	/**
	 * These three stay at -1 until set, which fails isValid because each must be at least 1;
	 * adAreaWidth and adAreaHeight also start at -1, but isValid accepts 0 for them.
	 */
	private int publisher = -1;
	private int media = -1;
	private int section = -1;
	private int adAreaWidth = -1;
	private int adAreaHeight = -1;

	private String appId = "";
	private String appName = "";
	private String storeUrl = "";

	// option.minor
	private String userGender = "";
	private String userLocation = "";
	/**
	 * account and userEmail default to "-" rather than the empty string used by the other user
	 * fields.
	 */
	private String account = "-";
	private String userEmail = "-";

	// option.permission
	private String locationPermission = "0";
	private String readPhonePermission = "1";

	// option.screen
	private String isPopup = "0";
	private String isInLayout = "0";
	private String isCloseShow = "-1";
	private String isFloatingBanner = "0";
	private String defaultBackgroundColor = "#000000";
	private String popupBackgroundColor = "#88000000";

	// option.url
	private String vCode = "";
	private String vCategory = "";
	private String keyword = "";
	private String external = "";

	// option.movie
	private String autoPlay = "1";				// 0 || 1	// 자동재생
	private String autoReplay = "0";			// 0 || 1	// 반복재생
	private String clickFullArea = "0";		// 0 || 1	// 전체 영역 클릭 가능
	private String muted = "1";				// 0 || 1	// 음소거
	private String soundBtnShow = "1";		// 0 || 1	// 사운드 아이콘
	private String clickBtnShow = "1";		// 0 || 1	// 상세보기 버튼
	private String skipBtnShow = "1";			// 0 || 1	// 건너뛰기 버튼
	private String elementMode = "OVERLAY";	// 광고 요소 배치 방법

	//mraid
	private String sms = "0";
	private String tel = "0";
	private String calendar = "0";
	private String storePicture = "0";
	private String inlineVideo = "1";

	/**
	 * Rebuilds instances through the Parcel constructor.
	 */
	public static final Parcelable.Creator<AdData> CREATOR = new Parcelable.Creator<AdData>() {
		@Override
		public AdData createFromParcel(Parcel source) {
			return new AdData(source);
		}

		@Override
		public AdData[] newArray(int size) {
			return new AdData[size];
		}
	};

	public AdData() {
	}

	/**
	 * Sets identifiers, user details and permissions from the arguments and resets every screen,
	 * URL, movie, module and rich-media option to the same defaults as the field initializers;
	 * requestMode keeps its initializer value "real".
	 */
	public AdData(String id, String apiMode, int publisher, int media, int section,
				  String storeUrl, String appId, String appName, String userGender, String userLocation, String account, String userEmail, int userAgeLevel,
				  String locationPermission, String readPhonePermission, int adAreaWidth, int adAreaHeight) {

		this.id = id;
		this.apiMode = apiMode;
		this.publisher = publisher;
		this.media = media;
		this.section = section;
		this.storeUrl = storeUrl;
		this.appId = appId;
		this.appName = appName;

		this.adAreaWidth = adAreaWidth;
		this.adAreaHeight = adAreaHeight;

		this.userGender = userGender;
		this.userLocation = userLocation;
		this.account = account;
		this.userEmail = userEmail;
		this.userAgeLevel = userAgeLevel;

		this.locationPermission = locationPermission;
		this.readPhonePermission = readPhonePermission;

		this.isPopup = "0";
		this.isInLayout = "0";
		this.isCloseShow = "-1";
		this.isFloatingBanner = "0";
		this.defaultBackgroundColor = "#000000";
		this.popupBackgroundColor = "#88000000";

		this.vCode = "";
		this.vCategory = "";
		this.keyword = "";
		this.external = "";

		this.autoPlay = "1";			// 자동재생
		this.autoReplay = "0";			// 반복재생
		this.clickFullArea = "0";		// 전체 영역 클릭 가능
		this.muted = "1";				// 음소거
		this.soundBtnShow = "1";		// 사운드 아이콘
		this.clickBtnShow = "1";		// 상세보기 버튼
		this.skipBtnShow = "1";			// 건너뛰기 버튼
		this.elementMode = "OVERLAY";	// 광고 요소 배치 방법
		this.sdkType = "base";
		this.apiModule = "0";
		this.nativeAssetModule = "0";
		this.downloadMode = "0";

		this.sms = "0";
		this.tel = "0";
		this.calendar = "0";
		this.storePicture = "0";
		this.inlineVideo = "1";
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, ints and strings interleaved,
	 * so a mismatch shifts every later field. requestMode is not read and keeps "real".
	 */
	public AdData(Parcel source) {

		this.id = source.readString();
		this.apiMode = source.readString();
		this.publisher = source.readInt();
		this.media = source.readInt();
		this.section = source.readInt();
		this.storeUrl = source.readString();
		this.appId = source.readString();
		this.appName = source.readString();

		this.adAreaWidth = source.readInt();
		this.adAreaHeight = source.readInt();

		this.userGender = source.readString();
		this.userLocation = source.readString();
		this.account = source.readString();
		this.userEmail = source.readString();
		this.userAgeLevel = source.readInt();

		this.locationPermission = source.readString();
		this.readPhonePermission = source.readString();

		this.isPopup = source.readString();
		this.isInLayout = source.readString();
		this.isCloseShow = source.readString();
		this.isFloatingBanner = source.readString();
		this.defaultBackgroundColor = source.readString();
		this.popupBackgroundColor = source.readString();

		this.vCode = source.readString();
		this.vCategory = source.readString();
		this.keyword = source.readString();
		this.external = source.readString();

		this.autoPlay = source.readString();
		this.autoReplay = source.readString();
		this.clickFullArea = source.readString();
		this.muted = source.readString();
		this.soundBtnShow = source.readString();
		this.clickBtnShow = source.readString();
		this.skipBtnShow = source.readString();
		this.elementMode = source.readString();
		this.sdkType = source.readString();
		this.apiModule = source.readString();
		this.nativeAssetModule = source.readString();
		this.downloadMode = source.readString();

		this.sms = source.readString();
		this.tel = source.readString();
		this.calendar = source.readString();
		this.storePicture = source.readString();
		this.inlineVideo = source.readString();
	}

	public String getAccount() {
		return account;
	}

	public int getAdAreaHeight() {
		return adAreaHeight;
	}

	public int getAdAreaWidth() {
		return adAreaWidth;
	}

	public String getApiMode() {
		return apiMode;
	}

	public String getApiModule() {
		return apiModule;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppName() {
		return appName;
	}

	public String getAutoPlay() {
		return autoPlay;
	}

	public String getAutoReplay() {
		return autoReplay;
	}

	public String getCalendar() {
		return calendar;
	}

	public String getClickBtnShow() {
		return clickBtnShow;
	}

	public String getClickFullArea() {
		return clickFullArea;
	}

	public String getDefaultBackgroundColor() {
		return defaultBackgroundColor;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getDownloadMode() {
		return downloadMode;
	}

	public String getElementMode() {
		return elementMode;
	}

	public String getExternal() {
		return external;
	}

	public String getId() {
		return id;
	}

	public String getInlineVideo() {
		return inlineVideo;
	}

	/**
	 * True only when id, apiMode, storeUrl, appId and appName are not the empty string, publisher,
	 * section and media are each at least 1, and both area sizes are at least 0. A null string
	 * passes, because only "" is rejected. A new AdData() fails on its empty id and its publisher
	 * of -1; after setBasicInfo("a","b",1,1,1,"s","i","n",0,0) it passes.
	 */
	public boolean isValid() {
		return !"".equals(id)
			&& !"".equals(apiMode)
			&& publisher > 0
			&& section > 0
			&& media > 0
			&& !"".equals(storeUrl)
			&& !"".equals(appId)
			&& !"".equals(appName)
			&& adAreaWidth > -1
			&& adAreaHeight > -1;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.apiMode);
		dest.writeInt(this.publisher);
		dest.writeInt(this.media);
		dest.writeInt(this.section);
		dest.writeString(this.storeUrl);
		dest.writeString(this.appId);
		dest.writeString(this.appName);


		dest.writeInt(this.adAreaWidth);
		dest.writeInt(this.adAreaHeight);

		dest.writeString(this.userGender);
		dest.writeString(this.userLocation);
		dest.writeString(this.account);
		dest.writeString(this.userEmail);
		dest.writeInt(this.userAgeLevel);

		dest.writeString(this.locationPermission);
		dest.writeString(this.readPhonePermission);

		dest.writeString(this.isPopup);
		dest.writeString(this.isInLayout);
		dest.writeString(this.isCloseShow);
		dest.writeString(this.isFloatingBanner);
		dest.writeString(this.defaultBackgroundColor);
		dest.writeString(this.popupBackgroundColor);

		dest.writeString(this.vCode);
		dest.writeString(this.vCategory);
		dest.writeString(this.keyword);
		dest.writeString(this.external);

		dest.writeString(this.autoPlay);
		dest.writeString(this.autoReplay);
		dest.writeString(this.clickFullArea);
		dest.writeString(this.muted);
		dest.writeString(this.soundBtnShow);
		dest.writeString(this.clickBtnShow);
		dest.writeString(this.skipBtnShow);
		dest.writeString(this.elementMode);
		dest.writeString(this.sdkType);
		dest.writeString(this.apiModule);
		dest.writeString(this.nativeAssetModule);
		dest.writeString(this.downloadMode);

		dest.writeString(this.sms);
		dest.writeString(this.tel);
		dest.writeString(this.calendar);
		dest.writeString(this.storePicture);
		dest.writeString(this.inlineVideo);
	}

	public void setAdAreaHeight(int adAreaHeight) {
		this.adAreaHeight = adAreaHeight;
	}

	public void setAdAreaWidth(int adAreaWidth) {
		this.adAreaWidth = adAreaWidth;
	}

	public void setDefaultBackgroundColor(String defaultBackgroundColor) {
		this.defaultBackgroundColor = defaultBackgroundColor;
	}

	public void setDownloadMode(String downloadMode) {
		this.downloadMode = downloadMode;
	}

	public void setExternal(String external) {
		this.external = external;
	}

	public void setIsCloseShow(String isCloseShow) {
		this.isCloseShow = isCloseShow;
	}

	public void setIsInLayout(String isInLayout) {
		this.isInLayout = isInLayout;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setIsPopup(String isPopup) {
		this.isPopup = isPopup;
	}

	public void setPopupBackgroundColor(String popupBackgroundColor) {
		this.popupBackgroundColor = popupBackgroundColor;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("adData = {\n");
		b.append("   sdkType : ").append(sdkType).append("\n");
		b.append("   apiModule : ").append(apiModule).append("\n");
		b.append("   isNativeAssetModule : ").append(nativeAssetModule).append("\n");
		b.append("   downloadMode : ").append(downloadMode).append("\n");
		b.append("   id : ").append(id).append("\n");
		b.append("   apiMode : ").append(apiMode).append("\n");
		b.append("   requestmode : ").append(requestMode).append("\n");
		b.append("   userAgeLevel : ").append(userAgeLevel).append("\n");
		b.append("   screen : {\n");
		b.append("     isPopup : ").append(isPopup).append("\n");
		b.append("     isInLayout : ").append(isInLayout).append("\n");
		b.append("     isCloseShow : ").append(isCloseShow).append("\n");
		b.append("     isFloatingBanner : ").append(isFloatingBanner).append("\n");
		b.append("     defaultBackgroundColor : ").append(defaultBackgroundColor).append("\n");
		b.append("     popupBackgroundColor : ").append(popupBackgroundColor).append("\n");
		b.append("   }\n");
		b.append("   major : {\n");
		b.append("       publisher : " + publisher + "\n");
		b.append("       media : " + media + "\n");
		b.append("       section : " + section + "\n");
		b.append("       storeUrl : ").append(storeUrl).append("\n");
		b.append("       appId : ").append(appId).append("\n");
		b.append("       appName : ").append(appName).append("\n");
		b.append("       adAreaWidth : ").append(adAreaWidth).append("\n");
		b.append("       adAreaHeight : " + adAreaHeight + "\n");
		b.append("   }\n");
		b.append("   minor : {\n");
		b.append("       userGender : ").append(userGender).append("\n");
		b.append("       account : ").append(account).append("\n");
		b.append("       userEmail : ").append(userEmail).append("\n");
		b.append("   }\n");
		b.append("   movie : {\n");
		b.append("       autoPlay : ").append(autoPlay).append("\n");
		b.append("       autoReplay : ").append(autoReplay).append("\n");
		b.append("       clickFullArea : ").append(clickFullArea).append("\n");
		b.append("       muted : ").append(muted).append("\n");
		b.append("       soundBtnShow : ").append(soundBtnShow).append("\n");
		b.append("       clickBtnShow : ").append(clickBtnShow).append("\n");
		b.append("       skipBtnShow : ").append(skipBtnShow).append("\n");
		b.append("       elementMode : ").append(elementMode).append("\n");
		b.append("   }\n");
		b.append("   permission : {\n");
		b.append("       isLocation : ").append(locationPermission).append("\n");
		b.append("       isReadPhone : ").append(readPhonePermission).append("\n");
		b.append("   }\n");
		b.append("   url : {\n");
		b.append("       vCode : ").append(vCode).append("\n");
		b.append("       vCategory : ").append(vCategory).append("\n");
		b.append("       keyword : ").append(keyword).append("\n");
		b.append("       external : ").append(external).append("\n");
		b.append("   }\n");
		b.append("   mraid : {\n");
		b.append("       sms : ").append(sms).append("\n");
		b.append("       tel : ").append(tel).append("\n");
		b.append("       calendar : ").append(calendar).append("\n");
		b.append("       storePicture : ").append(storePicture).append("\n");
		b.append("       inlineVideo : ").append(inlineVideo).append("\n");
		b.append("   }").append("}");
		return b.toString();
	}


	/**
	 * Stored as given with no range check; -1 is the unset default.
	 */
	public void setUserAgeLevel(int userAge) {
		this.userAgeLevel = userAge;
	}

	public int getUserAgeLevel() {
		return this.userAgeLevel;
	}

	public void setVCategory(String vCate) {
		this.vCategory = vCate;
	}

	public void setVCode(String vCode) {
		this.vCode = vCode;
	}

	public String getVCategory() {
		return this.vCategory;
	}

	public String getVCode() {
		return this.vCode;
	}

	/**
	 * Sets exactly the identifying fields that isValid checks, leaving user, permission and option
	 * fields as they were.
	 */
	public void setBasicInfo(String id, String apiMode, int publisher, int media, int section,
							 String storeUrl, String appId, String appName, int adAreaWidth, int adAreaHeight) {
		this.id = id;
		this.apiMode = apiMode;
		this.publisher = publisher;
		this.media = media;
		this.section = section;
		this.storeUrl = storeUrl;
		this.appId = appId;
		this.appName = appName;

		this.adAreaWidth = adAreaWidth;
		this.adAreaHeight = adAreaHeight;

	}

	public void setUserInfo(String userGender, String userLocation, String account, String userEmail) {
		this.userGender = userGender;
		this.userLocation = userLocation;
		this.account = account;
		this.userEmail = userEmail;
	}

	/**
	 * Sets the seven movie flags; elementMode is not touched and keeps its value.
	 */
	public void setMovieOptions(String autoPlay, String autoReplay, String clickFullArea, String muted, String soundBtnShow, String clickBtnShow, String skipBtnShow) {
		this.autoPlay = autoPlay;
		this.autoReplay = autoReplay;
		this.clickFullArea = clickFullArea;
		this.muted = muted;
		this.soundBtnShow = soundBtnShow;
		this.clickBtnShow = clickBtnShow;
		this.skipBtnShow = skipBtnShow;
	}

	public void setPermissions(String isLocation, String isReadPhone) {
		this.locationPermission = isLocation;
		this.readPhonePermission = isReadPhone;
	}

	/**
	 * The first argument gates the second: getNativeAssetModule returns the second only when the
	 * first is "1".
	 */
	public void setApiModuleInfo(String isApiModule, String isNativeAssetModule) {
		this.apiModule = isApiModule;
		this.nativeAssetModule = isNativeAssetModule;

	}

	public void setUrlInfo(String vCode, String vCategory, String keyword, String external) {
		this.vCode = vCode;
		this.vCategory = vCategory;
		this.keyword = keyword;
		this.external = external;
	}

	public void setSdkType(String sdkType) {
		this.sdkType = sdkType;
	}

	public void setRequestMode(String requestMode) {
		this.requestMode = requestMode;
	}

	/**
	 * The user's age, sent as u_age when not empty. Nothing sets it, so u_age is left out.
	 */
	public String getAge() {
		return "";
	}

	public String getSdkType() {
		return this.sdkType;
	}

	public String getIsPopup() {
		return isPopup;
	}

	public int getPublisher() {
		return publisher;
	}

	public int getMedia() {
		return media;
	}

	public int getSection() {
		return section;
	}

	public String getUserGender() {
		return userGender;
	}

	public String getUserLocation() {
		return userLocation;
	}

	public String getUserEmail() {
		return userEmail;
	}

	/**
	 * Read by RequestNTCommon.getMethod, where "dev" selects GET.
	 */
	public String getRequestMode() {
		return requestMode;
	}

	/**
	 * Returns "0" whenever apiModule is not "1", whatever nativeAssetModule holds. For example,
	 * setApiModuleInfo("0", "1") makes this return "0", while ("1", "1") returns "1".
	 */
	public String getNativeAssetModule() {
		if ("1".equals(apiModule) )
			return nativeAssetModule;
		else
			return "0";
	}

	public String getStoreUrl() {
		return storeUrl;
	}


	public String getLocationPermission() {
		return locationPermission;
	}

	public String getReadPhonePermission() {
		return readPhonePermission;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getIsCloseShow() {
		return isCloseShow;
	}

	public String getIsFloatingBanner() {
		return isFloatingBanner;
	}

	public String getIsInLayout() {
		return isInLayout;
	}

	public String getPopupBackgroundColor() {
		return this.popupBackgroundColor;
	}

	public String getMuted() {
		return this.muted;
	}
	public String getSoundBtnShow() {
		return this.soundBtnShow;
	}
	public String getSkipBtnShow() {
		return this.skipBtnShow;
	}
	public String getTel() {
		return this.tel;
	}
	public String getSms() {
		return this.sms;
	}
	public String getStorePicture() {
		return this.storePicture;
	}
}
