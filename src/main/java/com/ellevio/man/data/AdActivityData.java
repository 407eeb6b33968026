/*
 * Holds the size, background color and click target of an ad screen and passes them between
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, two ints then three strings, because Parcel reads are positional.
 */
package com.ellevio.man.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AdActivityData implements Parcelable {

	/**
	 * Both stay 0 unless set through the constructor or setters, and no range is checked.
	 */
	private int width = 0;
	private int height = 0;

	/**
	 * The strings start empty, but a copy read from a Parcel carries whatever was written,
	 * including null.
	 */
	private String backgroundColor = "";
	private String clickUrl = "";
	private String clickActionType = "";

	/**
	 * Rebuilds instances through the Parcel constructor; newArray sizes the array when a list of
	 * these is unparcelled.
	 */
	public static final Parcelable.Creator<AdActivityData> CREATOR = new Parcelable.Creator<AdActivityData>() {
		@Override
		public AdActivityData createFromParcel(Parcel source) {
			return new AdActivityData(source);
		}

		@Override
		public AdActivityData[] newArray(int size) {
			return new AdActivityData[size];
		}
	};

	public AdActivityData() {
	}

	public AdActivityData(int width, int height, String backgroundColor,
			String clickUrl, String clickActionType) {
		this.width = width;
		this.height = height;
		this.backgroundColor = backgroundColor;
		this.clickUrl = clickUrl;
		this.clickActionType = clickActionType;
	}

	public AdActivityData(Parcel source) {
		this.width = source.readInt();
		this.height = source.readInt();
		this.backgroundColor = source.readString();
		this.clickUrl = source.readString();
		this.clickActionType = source.readString();
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public String getClickActionType() {
		return clickActionType;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getWidth() {
		return width;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public void setClickActionType(String clickActionType) {
		this.clickActionType = clickActionType;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("adActivityData = {\n");
		b.append("   width : " + width + "\n");
		b.append("   height : " + height + "\n");
		b.append("   backgroundColor : " + backgroundColor + "\n");
		b.append("   clickUrl : " + clickUrl + "\n");
		b.append("   click_action_type : " + clickActionType + "\n");
		b.append("}\n");
		return b.toString();
	}

	/**
	 * The order width, height, backgroundColor, clickUrl, clickActionType must match the Parcel
	 * constructor, and a new field has to go at the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.width);
		dest.writeInt(this.height);
		dest.writeString(this.backgroundColor);
		dest.writeString(this.clickUrl);
		dest.writeString(this.clickActionType);
	}
}
