/*
 * Runs on the handler that ClickEventTask posts to and reports the failure to the web view's
 * listener through onAdFail, passing the ad id, or "" when adData is null.
 */
package ad.callback2;

public class ClickEventRunnable implements Runnable {
    public final ClickEventTask task;

    public ClickEventRunnable(final ClickEventTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (null != task.adData) {
            AdWebView.getListener(task.webView).onAdFail(task.target, task.adData.getId(),
                    task.reason, task.key, task.value);
        } else {
            AdWebView.getListener(task.webView).onAdFail(task.target, "",
                    task.reason, task.key, task.value);
        }
    }
}
