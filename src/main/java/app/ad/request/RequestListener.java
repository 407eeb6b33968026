/*
 * Callback pair for network requests: both methods receive the request and message, and onError
 * also gets the CONNECTION result explaining the failure.
 */
package app.ad.request;

import android.content.Context;
import android.os.Message;

import com.ellevio.common.network.request.RequestNTCommon;

public interface RequestListener {
    void onSuccess(Context context, RequestNTCommon ntCommon, Message message);

    /**
     * 에러 발생시 리스너
     * <p>
     * result - 실패 원인
     */
    void onError(Context context, RequestNTCommon.CONNECTION result, RequestNTCommon ntCommon, Message message);
}
