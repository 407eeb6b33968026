/*
 * Read-only view of a translation-history entry, giving the word, its translation, from, to and
 * time.
 */
package app.model;

public interface TranslationRecord {
    long getId();

    String getWord();

    String getFrom();

    String getTranslation();

    String getTo();

    long getTime();

    @Override
    boolean equals(Object other);
}
