/*
 * Feeds a sticky-header RecyclerView with books: one row per book, and a header wherever the
 * category changes. The book list arrives through setBooks, which refreshes the whole view on the
 * first call and afterwards applies a DiffUtil diff keyed on book id. Word counts arrive
 * separately through setWordCount and are held by book id, so they persist across list swaps and
 * are read back whenever a row is bound. Each row binding gets the shared BookActionListener when
 * it is created, and the Context is used only to resolve category names for headers.
 */
package app.dictionary.ui;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.anyenglish.R;

import app.databinding.ItemBookBinding;
import app.databinding.ItemHeaderBooksBinding;
import app.dictionary.promo.BookResources;
import app.model.Book;
import app.util.WordsLog;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.DiffUtil;

import com.annimon.stream.Stream;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Displays a list of books with category headers.
 */
public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookViewHolder> implements StickyRecyclerHeadersAdapter<BookListAdapter.HeaderViewHolder> {
    private static final String TAG = BookListAdapter.class.getSimpleName();
    /**
     * Null until the first setBooks call; getItemCount reports 0 meanwhile.
     */
    private List<? extends Book> books;
    private Context context;
    /**
     * Word counts keyed by book id; a book with no entry shows 0.
     */
    private LongSparseArray<Integer> wordCounts;
    private BookActionListener listener;

    /**
     * Provides a reference for the views for each data item
     */
    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public ItemBookBinding binding;

        public BookViewHolder(ItemBookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // provide a reference for the views of a category header
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ItemHeaderBooksBinding binding;

        public HeaderViewHolder(ItemHeaderBooksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public interface BookActionListener {
        void onBookSelected(Book book);

        void onSubscriptionClick(Book book);
    }

    public BookListAdapter(Context context, BookActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.wordCounts = new LongSparseArray<>();
    }

    @NonNull
    public List<Book> getVisibleBooks() {
        // Builds a fresh list holding only the books whose isSubscription() is true, so callers
        // can change it without touching the adapter's own list.
        return new ArrayList<>(Stream.of(books).filter(Book::isSubscription).toList());
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBookBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_book, parent, false);
        // The listener is attached once per inflated binding, so recycled rows keep it without it
        // being set again in onBindViewHolder.
        binding.setListener(listener);
        return new BookViewHolder(binding);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        final Book book = books.get(position);
        WordsLog.trace(TAG, "onBindViewHolder() " + position + ", " + wordCounts.get(book.getId()));
        // - replace the contents of the view with that element
        holder.binding.setBook(book);
        // Reads the count with a default of 0, so a book whose count has not arrived yet shows "(
        // 0 )", and a count of 12 shows "( 12 )".
        holder.binding.countView.setText(String.format(Locale.getDefault(), "( %d )", wordCounts.get(book.getId(), 0)));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.binding.setBook(books.get(position));
        // The header title comes from the category of the book at this position, resolved through
        // BookResources with the adapter's Context.
        holder.binding.titleText.setText(BookResources.getBookName(context, books.get(position).getCategory()));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ItemHeaderBooksBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_header_books, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky-header library starts a new header where this id changes between neighbouring
        // positions, so books of one category must be adjacent to share a header; equal category
        // strings always give equal ids.
        return Math.abs(books.get(position).getCategory().hashCode());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return books != null ? books.size() : 0;
    }

    public void setBooks(List<? extends Book> newBooks) {
        WordsLog.trace(TAG, "setBook() " + newBooks);
        // With no previous list there is nothing to diff against, so the whole view is refreshed.
        if (books == null) {
            books = newBooks;
            notifyDataSetChanged();
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return books.size();
                }

                @Override
                public int getNewListSize() {
                    return newBooks.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    Book oldBook = books.get(oldItemPosition);
                    Book newBook = newBooks.get(newItemPosition);
                    // Rows are matched across the two lists by book id, so a book that moves keeps
                    // its row.
                    return oldBook.getId() == newBook.getId();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Book oldBook = books.get(oldItemPosition);
                    Book newBook = newBooks.get(newItemPosition);

                    // Only the subscription flag counts as a content change; a kept book whose
                    // other fields differ is not rebound by this diff.
                    return oldBook.isSubscription() == newBook.isSubscription();
                }
            });
            // Swap only after the comparison, which reads both lists, and before result.dispatchUpdatesTo(this),
            // so rows rebound afterwards read the new list.
            books = newBooks;
            result.dispatchUpdatesTo(this);
        }
    }

    public void setWordCount(Book book, int count) {
        WordsLog.trace(TAG, "setWordCount() " + book.getName() + " : " + count);
        // Read before the put so the change check compares against the stored value, with 0 used
        // for a book not yet counted.
        int oldCount = wordCounts.get(book.getId(), 0);
        wordCounts.put(book.getId(), count);

        // The value is stored either way, but an unchanged count skips the rebind; setting 0 for a
        // book never counted also counts as unchanged.
        if (oldCount == count) return;

        if (books != null) {
            // The row is located through List.indexOf, so it is found by Book.equals rather than
            // by the id used as the map key.
            int position = books.indexOf(book);
            notifyItemChanged(position);
        }
    }

    public int getWordCount(long bookId) {
        // Returns 0 for ids with no stored count.
        return wordCounts.get(bookId, 0);
    }

}
