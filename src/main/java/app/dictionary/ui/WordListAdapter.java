/*
 * Feeds a RecyclerView with the words of one book under a single sticky header that shows the book
 * name and word count. Words arrive through setWords and favourite ids through setSelectedWordIds;
 * each is applied with a DiffUtil diff so only the affected rows rebind. setBook records whether
 * the shown book is the one the adapter was created with, and only then is the preselected word
 * highlighted. Each row numbers itself from its position and reads the favourite ids when it is
 * bound.
 */
package app.dictionary.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.model.Word;

import androidx.recyclerview.widget.DiffUtil;
import androidx.databinding.DataBindingUtil;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import app.databinding.ItemHeaderWordsBinding;
import app.databinding.ItemWordBinding;
import app.model.Book;
import app.util.WordsLog;

import java.util.List;
import java.util.Locale;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordHolder> implements StickyRecyclerHeadersAdapter<WordListAdapter.WordHeaderHolder> {
    private static final String TAG = WordListAdapter.class.getSimpleName();
    /**
     * Null until the first setWords call; getItemCount reports 0 meanwhile.
     */
    private List<? extends Word> words;
    /**
     * Ids of favourite words; null means no row is starred.
     */
    private List<Long> selectedWordIds;
    private Word selectedWord;
    private Book currentBook, initialBook;
    /**
     * Set by setBook; controls whether selectedWord is highlighted.
     */
    private boolean isInitialBook;
    private WordActionListener listener;

    public static class WordHolder extends RecyclerView.ViewHolder {
        public ItemWordBinding binding;

        public WordHolder(ItemWordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class WordHeaderHolder extends RecyclerView.ViewHolder {
        public ItemHeaderWordsBinding binding;

        public WordHeaderHolder(ItemHeaderWordsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface WordActionListener {
        void onWordClick(Word word);

        void onFavoriteClick(Word word);

        void onDictionaryClick(Word word);
    }

    public WordListAdapter(WordActionListener listener, Book initialBook, Word selectedWord) {
        this.listener = listener;
        this.initialBook = initialBook;
        this.selectedWord = selectedWord;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_word, parent, false);
        // Attached once per inflated binding, so recycled rows keep it.
        binding.setListener(listener);
        return new WordHolder(binding);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Word word = words.get(position);
        holder.binding.setWord(word);
        // Numbers are 1-based positions, so the first row shows "1.".
        holder.binding.meaningText.setText(String.format(Locale.getDefault(), "%d.", position + 1));
        boolean isFavorite = selectedWordIds != null && selectedWordIds.contains(word.getId());
        // The preselected word is highlighted only while the current book equals the book given at
        // construction.
        holder.binding.wordLabel.setSelected(isInitialBook && word.equals(selectedWord));
        holder.binding.favoriteButton.setSelected(isFavorite);
    }

    @Override
    public void onBindHeaderViewHolder(WordHeaderHolder holder, int position) {
        holder.binding.setCategory(currentBook);
        // The count is the adapter's total: a book named Basics with 40 words shows "Basics (40)
        // ", and with no book set the header is blank.
        holder.binding.headerText.setText(currentBook != null ? currentBook.getName() + " (" + getItemCount() + ") " : "");
    }

    @Override
    public WordHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ItemHeaderWordsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_header_words, parent, false);
        return new WordHeaderHolder(binding);
    }

    @Override
    public long getHeaderId(int position) {
        // A constant id makes the whole list one group with one header.
        return 1;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return words != null ? words.size() : 0;
    }

    public void setBook(Book book) {
        currentBook = book;
        // The book must not be null, since equals is called on it. No rows are notified here, so
        // the new highlight state appears as rows are next bound.
        isInitialBook = book.equals(initialBook);
    }

    public void setWords(List<? extends Word> newWords) {
        WordsLog.trace(TAG, "setWordList() " + newWords);
        // With no previous list there is nothing to diff against, so the whole view is refreshed.
        if (words == null) {
            words = newWords;
            notifyDataSetChanged();
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return words.size();
                }

                @Override
                public int getNewListSize() {
                    return newWords.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    Word oldWord = words.get(oldItemPosition);
                    Word newWord = newWords.get(newItemPosition);
                    // Rows are matched by word id.
                    return oldWord.getId() == newWord.getId();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Contents are always reported equal, so a word kept by id is never rebound by
                    // this diff; only inserts, removals and moves are dispatched.
                    return true;
                }
            });
            words = newWords;
            result.dispatchUpdatesTo(this);
        }
    }

    public void setSelectedWordIds(List<Long> newSelectedWordIds) {
        // The word list stays the same, so both sides have the same size and every position pairs
        // with itself; a row counts as changed only when its favourite state flips.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return WordListAdapter.this.getItemCount();
            }

            @Override
            public int getNewListSize() {
                return WordListAdapter.this.getItemCount();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return true;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                long oldId = words.get(oldItemPosition).getId();
                boolean oldFavorite = selectedWordIds != null && selectedWordIds.contains(oldId);
                boolean newFavorite = newSelectedWordIds != null && newSelectedWordIds.contains(oldId);
                // For example, with old ids {3} and new ids {3, 5}, the word with id 5 goes from
                // false to true and only its row is rebound, while the word with id 3 is
                // unchanged.
                return oldFavorite == newFavorite;
            }
        });
        // Assign only after the comparison, which reads the old ids, and before result.dispatchUpdatesTo(this), so
        // rebinds see the new stars.
        selectedWordIds = newSelectedWordIds;
        result.dispatchUpdatesTo(this);
    }
}
