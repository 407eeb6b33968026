/*
 * Ad component that adds a separate abstract loadAd step beside load.
 */
package app.admanager.base;

public abstract class AdLoadComponent extends AdComponent {
    public abstract void loadAd();
}
