/*
 * Runs on the handler StartEventTask posts to and reports the start through onAdSuccess, with
 * reason, key and value and the ad id, or "" when adData is null.
 */
package ad.callback2;

public class StartEventRunnable implements Runnable {

    public final StartEventTask task;

    public StartEventRunnable(final StartEventTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        if (null != task.adData) {
            AdWebView.getListener(task.webView).onAdSuccess(task.target, task.adData.getId(),
                    task.reason, task.key, task.value);
        } else {
            AdWebView.getListener(task.webView).onAdSuccess(task.target, "",
                    task.reason, task.key, task.value);
        }
    }
}
