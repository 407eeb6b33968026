/*
 * Mutable Setting that is filled in through Lombok setters.
 */
package app.model;

import lombok.Data;

@Data
public class SettingItem implements Setting {
    private String title;
    private String description;
    private String category;
    private int icon;
    private boolean checkable;
    private boolean checked;
    private SettingAction listener;

    /**
     * Parameterless callback stored as the item's listener and returned by getListener.
     */
    public interface SettingAction {
        void perform();
    }
}
