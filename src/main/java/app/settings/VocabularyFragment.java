package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.model.Dictionary;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.model.WordImage;
import com.selrilix.anyenglish.ui.MainActivity;
import com.selrilix.anyenglish.ui.SettingsActivity;

import app.databinding.FragmentVocabularyBinding;
import app.dictionary.promo.AppSettings;
import app.viewmodel.WordViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The vocabulary screen, MainActivity's start screen 0: the words of the books chosen for study,
 * one at a time with its meanings and pictures, stepped by hand or as a slide show. WordViewModel
 * holds the words, the favourites and the speech; its SlideModule runs the slide show. The
 * arguments are MainActivity's intent extras: a Word under Word's simple name opens the screen at
 * that word.
 */
public class VocabularyFragment extends BaseBindingFragment<FragmentVocabularyBinding> {
    private WordViewModel viewModel;
    /**
     * The studied words in the order of the word order setting.
     */
    private List<Word> words = new ArrayList<>();
    private List<Long> favoriteIds = new ArrayList<>();
    private Word word;
    /**
     * Set once the first word has been chosen from the loaded words.
     */
    private boolean chosen;
    private Dictionary dictionary;
    private LiveData<? extends Dictionary> dictionaryLive;
    private LiveData<? extends WordImage> imageLive;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_vocabulary, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(WordViewModel.class);
        viewModel.initObservers(this);

        Word start = getArguments() != null ? getArguments().getParcelable(Word.class.getSimpleName()) : null;
        if (start != null) {
            viewModel.selectWordFromList(start);
        }

        binding.toolBar.center.setOnClickListener(new MainActivityOpenListener(this));
        binding.toolBar.chapter.setOnClickListener(v -> startActivity(new Intent(getContext(), BookListActivity.class)));
        binding.toolBar.buttonSettings.setOnClickListener(v -> startActivity(new Intent(getContext(), SettingsActivity.class)));
        // The clock shows only on the lock screen
        boolean lockScreen = getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getLockScreenOn();
        binding.contentLayout.setVisibility(lockScreen ? View.VISIBLE : View.GONE);
        binding.bottomBar.getRoot().setVisibility(viewModel.isMeaningVisible() ? View.VISIBLE : View.INVISIBLE);

        binding.searchBar.previousButton.setOnClickListener(v -> step(-1));
        binding.searchBar.nextButton.setOnClickListener(v -> step(1));
        binding.searchBar.favoriteButton.setOnClickListener(v -> toggleFavorite());
        binding.searchBar.speakButton.setOnClickListener(v -> speak());
        binding.searchBar.slideButton.setOnClickListener(v -> onSlideClick());
        setupSlideCard();

        viewModel.getWords().observe(getViewLifecycleOwner(), list -> onWordsLoaded(list));
        viewModel.getWordOrder().observe(getViewLifecycleOwner(), order -> onWordsLoaded(viewModel.getWords().getValue()));
        viewModel.getCurrentWord().observe(getViewLifecycleOwner(), w -> showWord(w));
        viewModel.getFavoriteIds().observe(getViewLifecycleOwner(), ids -> {
            favoriteIds = ids;
            showFavorite();
        });
        viewModel.getMeaningLocale().observe(getViewLifecycleOwner(), locale -> {
            viewModel.reloadDictionaries(getContext());
            if (word != null) observeDictionary(word);
        });
        AppSettings.getInstance(getContext()).setCurrentScreen(getClass());
    }

    private void setupSlideCard() {
        binding.topCard.getRoot().setVisibility(View.GONE);
        binding.topCard.checkSleepMode.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        binding.topCard.slideTime.progress.setMax(59);
        binding.topCard.sleepMode.progress.setMax(119);
        binding.topCard.slideTime.progress.setOnSeekBarChangeListener(new SeekBarText(binding.topCard.slideTimeText, "s"));
        binding.topCard.sleepMode.progress.setOnSeekBarChangeListener(new SeekBarText(binding.topCard.sleepMode.text, "min"));
        binding.topCard.doneLayout.setOnClickListener(v -> startSlide());
        binding.topCard.cancelLayout.setOnClickListener(v -> binding.topCard.getRoot().setVisibility(View.GONE));
    }

    /**
     * Sorts the loaded words in place by the word order setting, so that the slide show, which steps
     * through the view model's list, keeps the same order; when no word is shown yet, shows the
     * stored current word, or the first one; with "next word automatically" the screen moves on
     * one word at each opening.
     */
    private void onWordsLoaded(List<Word> list) {
        if (list == null) return;
        words = list;
        Integer order = viewModel.getWordOrder().getValue();
        if (order != null && order == AppSettings.SHUFFLE_ON) {
            Collections.sort(words, (word1, word2) -> word1.getWord().compareToIgnoreCase(word2.getWord()));
        } else if (order != null && order == AppSettings.SHUFFLE_RANDOM) {
            Collections.shuffle(words);
        }
        // A word given in the arguments or chosen before stays
        if (words.isEmpty() || chosen || viewModel.getCurrentWord().getValue() != null) return;
        chosen = true;
        Word selected = viewModel.getSelectedWord();
        int index = words.indexOf(selected);
        if (index < 0) {
            viewModel.selectWord(words.get(0));
        } else if (viewModel.canAutoPlay()) {
            viewModel.selectWord(words.get((index + 1) % words.size()));
        } else {
            viewModel.selectWord(selected);
        }
    }

    private void showWord(Word w) {
        if (w == null) return;
        word = w;
        binding.setWord(w);
        binding.setCategory(viewModel.getBook(w.getBookId()));
        observeDictionary(w);
        if (imageLive != null) imageLive.removeObservers(getViewLifecycleOwner());
        imageLive = viewModel.getWordImage(w);
        imageLive.observe(getViewLifecycleOwner(), image -> binding.vocabularyList.setWordImage(image));
        showFavorite();
        if (Boolean.TRUE.equals(viewModel.getTtsReady().getValue()) && viewModel.isAutoTts()) {
            speak();
        }
    }

    private void observeDictionary(Word w) {
        if (dictionaryLive != null) dictionaryLive.removeObservers(getViewLifecycleOwner());
        dictionary = null;
        dictionaryLive = viewModel.searchDictionary(w.getWord());
        dictionaryLive.observe(getViewLifecycleOwner(), d -> {
            dictionary = d;
            binding.setDictionary(d);
        });
    }

    private void showFavorite() {
        binding.searchBar.favoriteButton.setSelected(word != null && favoriteIds != null && favoriteIds.contains(word.getId()));
    }

    private void step(int offset) {
        if (words.isEmpty()) return;
        int index = words.indexOf(word);
        // A word opened from a book that is not studied steps to the first or the last studied word
        if (index < 0) index = offset > 0 ? -1 : 0;
        viewModel.selectWord(words.get((index + offset + words.size()) % words.size()));
    }

    private void toggleFavorite() {
        if (word != null) {
            viewModel.setFavorite(word, !favoriteIds.contains(word.getId()));
        }
    }

    /**
     * Speaks the word, then its first meanings when "speak meanings" is on.
     */
    private void speak() {
        if (word == null) return;
        viewModel.speakPronunciation(word, () -> {
            if (dictionary != null && viewModel.isAutoTtsMeaning()) {
                viewModel.speakMeanings(dictionary, null);
            }
        });
    }

    private void onSlideClick() {
        if (viewModel.isSleepTimerRunning()) {
            viewModel.stopSleepTimer();
            binding.searchBar.slideButton.setSelected(false);
        } else {
            binding.topCard.slideTime.progress.setProgress(viewModel.getSlideInterval() - 1);
            binding.topCard.sleepMode.progress.setProgress(viewModel.getSlideSleepTime() - 1);
            binding.topCard.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void startSlide() {
        if (word == null || words.isEmpty()) return;
        WordViewModel.SleepTimerOptions options = new WordViewModel.SleepTimerOptions.Builder()
                .setInterval(binding.topCard.slideTime.progress.getProgress() + 1)
                .setSleepMode(binding.topCard.checkSleepMode.isChecked())
                .setSleepTimer(binding.topCard.sleepMode.progress.getProgress() + 1)
                .build();
        binding.topCard.getRoot().setVisibility(View.GONE);
        binding.searchBar.slideButton.setSelected(true);
        // The slide show runs through the studied words; a word opened from another book starts it at the first one
        viewModel.startSleepPlayback(getViewLifecycleOwner(), options, words.contains(word) ? word : words.get(0),
                () -> {
                    // A slide show that ran out of words ends the playback as the sleep timer does
                    viewModel.stopSleepTimer();
                    binding.searchBar.slideButton.setSelected(false);
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        AppSettings.getInstance(getContext()).setLastPauseTime(System.currentTimeMillis());
    }

    @Override
    public void onStop() {
        viewModel.stopSpeech();
        super.onStop();
    }

    /**
     * Shows a seek bar's value, counted from 1, with its unit in a text view.
     */
    private static class SeekBarText implements SeekBar.OnSeekBarChangeListener {
        private final TextView text;
        private final String unit;

        SeekBarText(TextView text, String unit) {
            this.text = text;
            this.unit = unit;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            text.setText((progress + 1) + " " + unit);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
