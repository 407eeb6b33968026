package ad.callback2;

/**
 * Forwards the start event to the web view's listener. The id is "" when adData is null.
 */
public class StartEventRunnable implements Runnable {

    public final StartEventTask task;

    public StartEventRunnable(final StartEventTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        if (null != task.adData) {
            AdWebView.getListener(task.webView).onAdSuccess(task.target, task.adData.getId(),
                    task.extra1, task.extra2, task.extra3);
        } else {
            AdWebView.getListener(task.webView).onAdSuccess(task.target, "",
                    task.extra1, task.extra2, task.extra3);
        }
    }
}
