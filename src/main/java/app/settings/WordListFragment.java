/*
 * Lists the words of one book in a RecyclerView with sticky headers and dividers, and scrolls to
 * just before the current word. onCreateView builds the adapter from the current book and word
 * stored in AppSettings. onActivityCreated reads the book id argument and subscribes to three
 * view-model streams, which replace the adapter's book, word list and favourite ids. A word click
 * restarts MainActivity on the vocabulary screen with that word. The favourite button toggles the
 * word's favourite state. The dictionary button slides a DictionaryPopupFragment into the child
 * fragment manager.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.WordsLog;
import app.databinding.WordListBinding;
import app.dictionary.promo.AppSettings;
import app.dictionary.ui.WordListAdapter;
import app.model.Book;
import app.viewmodel.WordListViewModel;

import com.selrilix.anyenglish.R;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.module.DictionaryModule;
import com.selrilix.anyenglish.ui.MainActivity;

import java.util.Collections;
import java.util.List;

public class WordListFragment extends BaseBindingFragment<WordListBinding> implements WordListAdapter.WordActionListener {
    public static final String BOOK_ID_ARG = "book_id";
    private static final String TAG = WordListFragment.class.getSimpleName();
    private WordListViewModel viewModel;
    private WordListAdapter adapter;
    /**
     * Current word read from AppSettings when the view is created. It is passed to the adapter and
     * looked up in each loaded list to choose the scroll position.
     */
    private Word selectedWord;

    public void onBackButtonClicked(View view) {
        getActivity().onBackPressed();
    }

    /**
     * The book id travels in the arguments; onActivityCreated reads it back.
     */
    public static WordListFragment newInstance(long bookId) {
        WordListFragment fragment = new WordListFragment();
        Bundle args = new Bundle();
        args.putLong(BOOK_ID_ARG, bookId);
        fragment.setArguments(args);
        return fragment;
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    private void onBookLoaded(Book book) {
        adapter.setBook(book);
    }

    private void onWordsLoaded(List<? extends Word> words) {
        // Mode 1 lists the words alphabetically
        boolean sortAlphabetically = 1 == AppSettings.getInstance(getContext()).getShuffleLive().getValue();
        if (sortAlphabetically) {
            // The sort is case-insensitive, so "apple" comes before "Banana". Collections.sort
            // reorders the list received from the view model in place.
            Collections.sort(words, (word1, word2) -> word1.getWord().compareToIgnoreCase(word2.getWord()));
        }
        adapter.setWords(words);
        // indexOf matches by Word.equals; a word that is not in the list gives -1.
        int index = words.indexOf(selectedWord);
        // Skips both not found and the first word; scrollToPosition gets the index before it, so word 5 gives 4.
        if (index > 0) {
            binding.list.getLayoutManager().scrollToPosition(index - 1);
        }
    }

    private void onWordsUpdated(List<Long> ids) {
        adapter.setSelectedWordIds(ids);
    }

    private void observeData(long bookId) {
        // Each observer is tied to this fragment's lifecycle, and every new emission replaces the
        // adapter's book, words or favourite ids.
        viewModel.observeBook(bookId).observe(this, info -> adapter.setBook(info));
        viewModel.getWordsForList(bookId).observe(this, words -> onWordsLoaded(words));
        viewModel.getFavoriteIds().observe(this, ids -> adapter.setSelectedWordIds(ids));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(WordListViewModel.class);
        binding.toolbar.cancel.setOnClickListener(new WordListBackListener(this));
        binding.toolbar.title.setText(R.string.str_word_list_dialog_title);
        // A missing argument gives book id 0.
        long bookId = getArguments().getLong(BOOK_ID_ARG, 0);
        observeData(bookId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateBinding(inflater, R.layout.fragment_word_list, container);
        // The adapter starts with the stored current book and word. observeData later replaces the
        // book and supplies the words.
        Book book = AppSettings.getInstance(getContext()).getCurrentBook();
        selectedWord = AppSettings.getInstance(getContext()).getCurrentWord();
        adapter = new WordListAdapter(this, book, selectedWord);
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header views come from the adapter, which this decoration queries for each row's
        // header.
        binding.list.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding.list.addItemDecoration(divider);
        return binding.getRoot();
    }

    @Override
    public void onWordClick(Word word) {
        // The current activity finishes first. NEW_TASK with CLEAR_TOP closes any activities above
        // an existing MainActivity, which then receives the vocabulary start screen and the word,
        // keyed by Word's simple class name.
        getActivity().finish();
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra(MainActivity.START_SCREEN_KEY, MainActivity.START_SCREEN_VOCABULARY);
        intent.putExtra(Word.class.getSimpleName(), word);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onFavoriteClick(Word word) {
        WordsLog.trace(TAG, "onClickPin() " + word);
        // The favourite button toggles the word's favorite state.
        viewModel.setFavorite(word, !viewModel.isFavorite(word.getId()));
    }

    @Override
    public void onDictionaryClick(Word word) {
        // observeUser(true) is called only when the host is a MainActivity; any other host skips
        // it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(true);
        }
        // Only the word's text goes into the model passed to the popup.
        DictionaryModule.Model model = new DictionaryModule.Model();
        model.word = word.getWord();
        DictionaryPopupFragment fragment = DictionaryPopupFragment.newInstance(model);
        // The popup is added to this fragment's child back stack under R.id.root. Back, or the
        // popup's close button popping its parent manager, removes it with the slide-down
        // animation; it enters by sliding up.
        getChildFragmentManager().beginTransaction()
            .setCustomAnimations(R.anim.anim_slide_in_up, 0, 0, R.anim.anim_slide_out_down)
            .add(R.id.root, fragment)
            .addToBackStack(DictionaryPopupFragment.class.getSimpleName())
            .commit();
    }
}
