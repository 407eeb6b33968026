/*
 * Read-only view of one search-history entry, giving its id, text and time.
 */
package app.model;

public interface SearchRecord {
    long getId();

    String getText();

    long getTime();
}
