/*
 * Read-only view of a settings row, including its int icon and action callback.
 */
package app.model;

public interface Setting {
    String getCategory();

    String getDescription();

    String getTitle();

    int getIcon();

    SettingItem.SettingAction getListener();

    boolean isChecked();

    boolean isCheckable();
}
