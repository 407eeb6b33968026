/*
 * Read-only view of a book that BookEntity implements, with equals redeclared.
 */
package app.model;

public interface Book {
    long getId();

    boolean isSubscription();

    String getCategory();

    String getName();

    @Override
    boolean equals(Object other);
}
