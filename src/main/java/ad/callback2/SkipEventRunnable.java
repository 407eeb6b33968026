/*
 * Runs on the handler SkipEventTask posts to and delivers the event to the listener's onAdError
 * with reason, key and value, passing the ad id or "" when adData is null.
 */
package ad.callback2;

public class SkipEventRunnable implements Runnable {

    public final SkipEventTask task;

    public SkipEventRunnable(final SkipEventTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        if (null != task.adData) {
            AdWebView.getListener(task.webView).onAdError(task.target, task.adData.getId(),
                    task.reason, task.key, task.value);
        } else {
            AdWebView.getListener(task.webView).onAdError(task.target, "",
                    task.reason, task.key, task.value);
        }
    }
}
