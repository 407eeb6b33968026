package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrilix.anyenglish.R;

import app.model.Book;

/**
 * Abstract binding for R.layout.item_header_books. It holds one mutable variable, book, and one
 * final view, titleText.
 */
public abstract class ItemHeaderBooksBinding extends ViewDataBinding {
    @e.n.c
    public Book book;

    @e.b.i0
    public final TextView titleText;

    public ItemHeaderBooksBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
    }

    @Deprecated
    @e.b.i0
    public static ItemHeaderBooksBinding inflateWithParentAndComponent(@e.b.i0 LayoutInflater inflater,
                                                                       @e.b.j0 ViewGroup root, boolean attachToRoot,
                                                                       @e.b.j0 Object bindingComponent) {
        return g0(inflater, R.layout.item_header_books, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @e.b.i0
    public static ItemHeaderBooksBinding inflateNoParent(@e.b.i0 LayoutInflater inflater, @e.b.j0 Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated layout unattached to any
        // container.
        return g0(inflater, R.layout.item_header_books, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemHeaderBooksBinding bindWithComponent(@e.b.i0 View view, @e.b.j0 Object bindingComponent) {
        // This is an unchecked cast. A binding of another type throws ClassCastException.
        return (ItemHeaderBooksBinding) t(bindingComponent, view, R.layout.item_header_books);
    }

    public static ItemHeaderBooksBinding bind(@e.b.i0 View view) {
        // The overloads without a component argument route through the deprecated ones with
        // e.n.l_2.i().
        return bindWithComponent(view, e.n.l_2.i());
    }

    @e.b.i0
    public static ItemHeaderBooksBinding inflate(@e.b.i0 LayoutInflater inflater) {
        return inflateNoParent(inflater, e.n.l_2.i());
    }

    @e.b.i0
    public static ItemHeaderBooksBinding inflateWithParent(@e.b.i0 LayoutInflater inflater,
                                                           @e.b.j0 ViewGroup root, boolean attachToRoot) {
        return inflateWithParentAndComponent(inflater, root, attachToRoot, e.n.l_2.i());
    }

    public abstract void setBook(@e.b.j0 Book book);

    @e.b.j0
    public Book getBook() {
        // Returns the field as stored, which may be null if setBook was never called or was given
        // null.
        return book;
    }
}
