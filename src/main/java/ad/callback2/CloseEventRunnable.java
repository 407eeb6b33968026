package ad.callback2;

/**
 * The listener has no close callback, so close goes to onAdEvent. Only the reason argument separates
 * it from a real end.
 */
public class CloseEventRunnable implements Runnable {

    public final CloseEventTask task;

    public CloseEventRunnable(final CloseEventTask task) {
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
