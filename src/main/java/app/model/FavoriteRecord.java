/*
 * Read-only view of a favourite, giving its own id and the id of the favoured word.
 */
package app.model;

public interface FavoriteRecord {
    long getId();

    long getWordId();
}
