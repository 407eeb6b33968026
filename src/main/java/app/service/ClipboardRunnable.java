/*
 * Adapts a ClipboardService to Runnable: each run calls startHeartbeat on the service it was built
 * with.
 */
package app.service;

import com.selrilix.anyenglish.service.ClipboardService;

public final class ClipboardRunnable
    implements Runnable {
   public final ClipboardService service;

   public ClipboardRunnable(ClipboardService clipboardService) {
      this.service = clipboardService;
   }

   @Override
   public final void run() {
      service.startHeartbeat();
   }
}
