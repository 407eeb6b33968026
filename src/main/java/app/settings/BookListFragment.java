/*
 * Shows the subscribable books in a list with sticky headers and dividers, and keeps their word
 * counts and subscription flags in step with a WordStatsViewModel scoped to the activity.
 * onCreateView builds the adapter and decorations first, and onActivityCreated then fades in the
 * background, fetches the view model and starts observing, so refreshList and observeItem only run
 * once all of these exist. A tap on a book pushes a WordListFragment. Subscription taps go through
 * the same "has items" test that onStart uses on entry 2.
 */
package app.settings;

import androidx.lifecycle.ViewModelProviders;
import com.annimon.stream.Stream;
import androidx.annotation.Nullable;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.FragmentListBinding;
import app.dictionary.ui.BookListAdapter;
import app.model.Book;
import app.viewmodel.WordStatsViewModel;
import com.selrilix.anyenglish.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

public class BookListFragment extends BaseBindingFragment<FragmentListBinding> implements BookListAdapter.BookActionListener {
    private static final String TAG = BookListFragment.class.getSimpleName();

    /**
     * Holds the visible books and the word count for each book, which hasItems and
     * removeItemAndHasItems read.
     */
    private BookListAdapter wordListAdapter;
    /**
     * Sticky header decoration built over wordListAdapter; refreshList calls invalidateHeaders on
     * it after every new book list so the headers are redrawn.
     */
    private StickyRecyclerHeadersDecoration fastAdapter;
    /**
     * Obtained from the activity in onActivityCreated, so it is shared with other fragments of
     * that activity and is null before that call.
     */
    private WordStatsViewModel viewModel;

    public void onBackButtonClick(View view) {
        getActivity().onBackPressed();
    }

    // A lone book with id 1 that holds no words counts as no items
    private boolean hasItems() {
        List<Book> books = wordListAdapter.getVisibleBooks();
        if (books.size() == 1 && books.get(0).getId() == 1L) {
            return wordListAdapter.getWordCount(1L) != 0;
        } else {
            return books.size() > 0;
        }
    }

    /**
     * Applies the hasItems test to the visible books as they would be without the given book.
     * Example: the visible books are id 1 with 0 words and id 5; removing 5 leaves only id 1,
     * whose count is 0, so the result is false. If no equal book is in the list, remove changes
     * nothing and the result matches hasItems().
     */
    private boolean removeItemAndHasItems(Book book) {
        List<Book> books = wordListAdapter.getVisibleBooks();
        books.remove(book);

        if (books.size() == 1 && books.get(0).getId() == 1L) {
            return wordListAdapter.getWordCount(1L) != 0;
        } else {
            return books.size() > 0;
        }
    }

    private void setItemStatus(Book book, Integer wordCount) {
        wordListAdapter.setWordCount(book, wordCount);
    }

    private void onBackNavClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * setBooks must run before invalidateHeaders; otherwise the decoration keeps the headers it
     * built for the old list.
     */
    private void refreshList(List<? extends Book> tasks) {
        wordListAdapter.setBooks(tasks);
        fastAdapter.invalidateHeaders();
    }

    private void observeItem(Book book) {
        // Each book gets its own count observer tied to this fragment's lifecycle, and every new
        // count is pushed into the adapter for that book.
        viewModel.countWords(book.getId()).observe(this, integer -> {
            wordListAdapter.setWordCount(book, integer);
        });
    }

    private void observeData() {
        viewModel.observeAllBooks().observe(this, this::refreshList);
        // Count observers are attached once, for the books getAllBooks returns at this moment,
        // while the list itself keeps updating through observeAllBooks.
        Stream.of(viewModel.getAllBooks())
                .forEach(this::observeItem);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before observeData, which reads viewModel.
        viewModel = ViewModelProviders.of(getActivity()).get(WordStatsViewModel.class);

        // Animates emptyLayout's backgroundColor from fully transparent black to black at alpha
        // 128 of 255, about half opacity. It starts 250 ms after this call and lasts 300 ms.
        ObjectAnimator backgroundColorAnimation = ObjectAnimator.ofObject(
                binding.emptyLayout,
                "backgroundColor",
                new ArgbEvaluator(),
                Color.argb(0, 0, 0, 0),
                Color.argb(128, 0, 0, 0)
        );

        backgroundColorAnimation.setStartDelay(250);
        backgroundColorAnimation.setDuration(300);
        backgroundColorAnimation.start();

        binding.emptyLayout.setOnClickListener(new BackButtonListener(this));

        observeData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, R.layout.fragment_list, parent);

        wordListAdapter = new BookListAdapter(getContext(), this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(wordListAdapter);

        // The decoration takes the adapter as its header source, so the adapter has to be created
        // first.
        fastAdapter = new StickyRecyclerHeadersDecoration(wordListAdapter);

        binding.recyclerView.addItemDecoration(fastAdapter);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(decoration);
        return binding.getRoot();
    }

    @Override
    public void onBookSelected(Book book) {
        // Taps that arrive while the fragment is below STARTED are ignored, which keeps commit()
        // from running after state may have been saved, where it throws.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            WordListFragment fragment = WordListFragment.newInstance(book.getId());

            // add rather than replace keeps this list under the new fragment. The four animations
            // are enter, exit, pop enter and pop exit, and the back stack entry lets back remove
            // the word list again.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right,
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right
                    )
                    .add(R.id.fragment, fragment, null)
                    .addToBackStack(WordListFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void onSubscriptionClick(Book book) {
        // Subscribing always goes through. Unsubscribing only goes through when
        // removeItemAndHasItems says a usable book would still be visible. The new flag is the
        // inverse of the current one.
        if (!book.isSubscription() || removeItemAndHasItems(book)) {
            viewModel.updateSubscription(book.getId(), !book.isSubscription());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the adapter has zero rows the check is skipped, so nothing is written before any
        // book is shown.
        if (wordListAdapter.getItemCount() > 0) {
            // No usable entry left: set the flag on entry 2
            if (!hasItems()) {
                viewModel.updateSubscription(2L, true);
            }
        }
    }
}
