/*
 * Runs on the handler ImpressionTask posts to and reports an impression through onImpression,
 * which takes only the target and the ad id, or "" when the task has no AdData.
 */
package ad.callback2;

import com.ellevio.man.data.AdData;

import ad.api.AdEventListener;

public class ImpressionRunnable implements Runnable {

    public final ImpressionTask task;

    public ImpressionRunnable(final ImpressionTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        final AdData adData = task.adData;
        final AdEventListener listener = AdWebView.getListener(task.webView);

        if (null != adData) {
            listener.onImpression(task.target, task.adData.getId());
        } else {
            listener.onImpression(task.target, "");
        }
    }
}
