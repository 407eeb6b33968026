/*
 * Declares a static init() hook that performs no work.
 */
package ad.sdk.network;

public class AdUtils {


    public static void init() {
    }

}
