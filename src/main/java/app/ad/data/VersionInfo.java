/*
 * Holds a version and an error code and copies them to and from an Android Parcel. It has a
 * readFromParcel method like ParcelData but implements no interface, and reset plays the part of
 * clear.
 */
package app.ad.data;

import ad.core.AdLog;
import android.os.Parcel;

public class VersionInfo {

    private String	version;
    private String	errorCode;

    public VersionInfo() {
        super();
    }
    
    public VersionInfo(String version, String errorCode) {
        super();
        
        this.setVersion(version);
        this.setErrorCode(errorCode);
    }
    
    public void reset(){
    	setVersion("");
    	setErrorCode("");
    }
    
    /**
     * Reads in the order writeToParcel writes, version then error code; changing one order without
     * the other swaps the two fields.
     */
    public void readFromParcel(Parcel src) {
    	setVersion(src.readString());
    	setErrorCode(src.readString());
    }
    
    public void writeToParcel(Parcel dest) {
    	dest.writeString(getVersion());
    	dest.writeString(getErrorCode());
    }

	public String getErrorCode() {
		return errorCode;
	}

	public String getVersion() {
		return version;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String toString() {
		String ret = "";
		if (AdLog.loggingEnabled) {
			StringBuilder sb = new StringBuilder();
			// Unlike the other classes there is no header or braces, only the two lines.
			sb.append(" version : " + this.getVersion() + "\n")
				.append(" error_code : " + this.getErrorCode() + "\n");
			ret = sb.toString();
		}
		return ret;
	}

    
}
