/*
 * Callback receiving an AdConfigResult once the ad id fetch completes.
 */
package ad.adid;

import ad.adid.AdIdProvider.AdConfigResult;

public interface AdIdListener {
	
	public void onAdIdReady(AdConfigResult adConfigResult);

}
