/*
 * Binds a header row that holds a Book and shows it through titleText. The book field is @Bindable
 * and its setter is abstract, so the subclass decides how a new book reaches the view; getBook
 * simply returns the field. The static factories all reduce to inflateInternal or bind with
 * R.layout.item_header_books, using the default binding component when none is passed.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

import app.model.Book;

public abstract class ItemHeaderBooksBinding extends ViewDataBinding {
    /**
     * Public and writable. Assigning it directly bypasses setBook and any rebind that setter
     * triggers.
     */
    @androidx.databinding.Bindable
    public Book book;

    @NonNull
    public final TextView titleText;

    /**
     * The view arrives as the parameter title and is stored as titleText.
     */
    public ItemHeaderBooksBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
    }

    @Deprecated
    @NonNull
    public static ItemHeaderBooksBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                                       @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.item_header_books, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemHeaderBooksBinding inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent with attachToRoot false, so the root is returned detached.
        return inflateInternal(inflater, R.layout.item_header_books, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemHeaderBooksBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Unchecked cast. A view from another layout throws ClassCastException.
        return (ItemHeaderBooksBinding) bind(bindingComponent, view, R.layout.item_header_books);
    }

    public static ItemHeaderBooksBinding bind(@NonNull View view) {
        // The overloads without a component argument route through the deprecated ones with
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHeaderBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHeaderBooksBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the view is added to root before it is
        // returned.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setBook(@Nullable Book book);

    @Nullable
    public Book getBook() {
        return book;
    }
}
