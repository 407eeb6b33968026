/*
 * Runs on the handler EndedEventTask posts to and hands the ended event to the listener's
 * onAdEvent, the same callback close uses, with the ad id or "" when adData is null.
 */
package ad.callback2;

public class EndedEventRunnable implements Runnable {
    public final EndedEventTask task;

    public EndedEventRunnable(final EndedEventTask task) {
        this.task = task;
    }
    @Override
    public void run() {

        if (null != task.adData) {
            AdWebView.getListener(task.webView).onAdEvent(task.target, task.adData.getId(),
                    task.reason, task.key, task.value);
        } else {
            AdWebView.getListener(task.webView).onAdEvent(task.target, "",
                    task.reason, task.key, task.value);
        }
    }
}
