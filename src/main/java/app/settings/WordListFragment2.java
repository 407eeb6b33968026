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

import java.util.List;

/**
 * Lists the visible books. Tapping a book opens WordListFragment for that book id. Long-pressing a
 * book toggles its flag through the view model.
 */
public class WordListFragment2 extends BaseBindingFragment<FragmentListBinding> implements BookListAdapter.BookActionListener {
    private static final String TAG = WordListFragment2.class.getSimpleName();

    private BookListAdapter wordListAdapter;
    private f.l.a.e_2 fastAdapter;
    private WordStatsViewModel viewModel;

    public void onBackButtonClick(View view) {
        u().onBackPressed();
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
     * Takes book out of the visible list, then applies the same rule as hasItems. A lone book 1
     * with zero words still counts as empty.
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
        wordListAdapter.setWordCount2(book, wordCount);
    }

    private void onBackNavClick(View view) {
        u().onBackPressed();
    }

    private void refreshList(List<Book> tasks) {
        wordListAdapter.setBooks(tasks);
        fastAdapter.n();
    }

    private void observeItem(Book book) {
        // Each history book gets its own count observer, and every count it reports is written to
        // that book's row.
        viewModel.countWords(book.getId()).observe(this, integer -> {
            wordListAdapter.setWordCount2(book, integer);
        });
    }

    private void observeData() {
        viewModel.observeStats().observe(this, this::refreshList);
        // Stats replace the whole book list, and history adds a count observer per book.
        Stream.of(viewModel.getHistory())
                .forEach(this::observeItem);
    }

    @Override
    public void E0(@Nullable Bundle savedInstanceState) {
        super.E0(savedInstanceState);
        viewModel = ViewModelProviders.of(u()).get(WordStatsViewModel.class);

        // Fades the empty area from fully transparent to alpha 128 of 255 black, about half
        // opaque. It starts after 250 ms and runs 300 ms.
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

        // Tapping the dimmed area behaves like the back button.
        binding.emptyLayout.setOnClickListener(new BackButtonListener(this));

        observeData();
    }

    @Nullable
    @Override
    public View O0(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, R.layout.fragment_list, parent);

        wordListAdapter = new BookListAdapter(B(), this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(B()));
        binding.recyclerView.setAdapter(wordListAdapter);

        fastAdapter = new f.l.a.e_2(wordListAdapter);

        binding.recyclerView.n(fastAdapter);

        e.b0.b.j_2 decoration = new e.b0.b.j_2(B(), 1);
        binding.recyclerView.n(decoration);
        return binding.a();
    }

    @Override
    public void onBookSelected(Book book) {
        // Navigation only happens when the lifecycle check against STARTED passes. Otherwise the
        // tap is dropped.
        if (getLifecycle().b().a(Lifecycle.State.STARTED)) {
            WordListFragment fragment = WordListFragment.newInstance(book.getId());

            u().getSupportFragmentManager()
                    .r()
                    .N(
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right,
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_right
                    )
                    .g(R.id.fragment, fragment, null)
                    .o(WordListFragment.class.getSimpleName())
                    .r();
        }
    }

    @Override
    public void onBookLongPressed(Book book) {
        // An unflagged book can always be flagged. A flagged one is unflagged only if removing it
        // still leaves items, so the last usable entry is never cleared here.
        if (!book.isSelected() || removeItemAndHasItems(book)) {
            viewModel.updateFlag(book.getId(), !book.isSelected());
        }
    }

    @Override
    public void h1() {
        super.h1();
        if (wordListAdapter.k() > 0) {
            // No usable entry left: set the flag on entry 2
            if (!hasItems()) {
                viewModel.updateFlag(2L, true);
            }
        }
    }
}
