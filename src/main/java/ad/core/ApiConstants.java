/*
 * Holds shared protocol values, server paths, content page URLs and the browser list used by the
 * ad code. The final fields are fixed, while the non-final statics such as the server URLs and
 * ADVERTISING_ID can be reassigned at runtime and are read by whichever code runs later.
 */
package ad.core;

public class ApiConstants {

    public static final String SDK_VERSION = "3";
    public static final String PROTOCOL_VERSION = "3";
    public static final String FORMAT_JSON = "json";
    public static final String FORMAT_XML = "xml";
    public static final String INIT_INFO_PATH = "/init_info.sdk";
    public static final String PKG_LIST_PATH = "/pkg_ag_list.sdk";
    public static final String SEPARATOR = ";";
    /**
     * Escaped for regex, so it can be passed straight to String.split.
     */
    public static final String CARET_DELIMITER = "\\^";
    
    public static final String SERVER_IP_URL = "http://203.0.113.10"; 
    
    public static String MTAG_SERVER_URL = "https://tag.example";
    public static String HTTPS_PREFIX = "https://";
    public static String HTTP_PREFIX = "http://";
    
    public static String  CONTENTS_URL = "https://img.example/sdk/js/ver/200/contents.html";
    public static String	CONTENTS_MOVIE_URL			= "https://img.example/sdk/js/ver/200/contents_movie.html"; 
    /**
     * ADVERTISING_ID starts empty.
     */
    public static String ADVERTISING_ID = "";
    
    /**
     * Each entry is a package name and an activity class joined by a caret. Splitting with
     * CARET_DELIMITER yields those two parts.
     */
    public static final String[] BROWSER_LIST = {
    	"com.android.chrome^com.google.android.apps.chrome.Main",
    	};
    


}
