/*
 * Runs a translator screen. Text that is typed, pasted, dictated, or read by OCR from a photo or a
 * picked image goes into the source field. The field's watcher debounces a translation through the
 * web translator and writes the joined result into the result card. Results that have translations
 * are saved to a history list, which is shown while the input is empty and can be tapped to
 * restore a past entry. The result card can expand over the input card with animated margin
 * changes, and the input card's anchor shifts with the result's height. Two main-thread handlers
 * keep the translate debounce and the button pulse cancellable apart, and text-to-speech reads
 * either side aloud.
 */
package app.settings;

import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import com.google.common.base.Joiner;
import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.MainActivity;
import com.selrilix.anyenglish.ui.SettingsActivity;

import app.util.AppUtils;
import app.util.WordsLog;
import app.databinding.FragmentTranslateBinding;
import app.databinding.TranslateHistoryItemBinding;
import app.dictionary.promo.AppSettings;
import app.dictionary.promo.BookResources;
import app.dictionary.promo.WebTranslator;
import app.model.TranslationRecord;
import app.viewmodel.HistoryViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TranslateFragment extends BaseBindingFragment<FragmentTranslateBinding> {
    private static final String LOG_TAG = TranslateFragment.class.getSimpleName();
    private HistoryViewModel viewModel;

    private TextToSpeech tts;

    private HistoryAdapter historyAdapter;
    /**
     * True while the translate button's press pulse is scheduled. startHold sets it and stopHold
     * clears it, so the text watcher starts the pulse only once for each stretch of non-empty
     * input.
     */
    private boolean isHolding;
    /**
     * pressHandler holds only the pulse callbacks and mainHandler only the pending translation.
     * Each is cleared with removeCallbacksAndMessages(null), which would otherwise cancel the
     * other's work.
     */
    private Handler pressHandler;
    private Handler mainHandler;

    private ValueAnimator cardAnimator;
    /**
     * Layout params of bottomCard, captured once in setupListeners. The animators mutate this
     * object directly and then request layout. defaultTopMargin is the card's top margin at
     * capture time.
     */
    private ConstraintLayout.LayoutParams cardLayoutParams;
    private int defaultTopMargin;
    private float baseElevation = -1;    // 원래 elevation 값을 저장하기 위한 변수

    /**
     * Last measured height of bottomText. The value -1 means nothing has been measured yet, so the
     * first layout pass always runs the body of updateCardLayout.
     */
    private int lastHeight = -1;

    /**
     * Request codes tell onActivityResult which launch returned. Camera and storage share one
     * permission code, and onRequestPermissionsResult tells them apart by the permission name.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 3000;

    public static final int REQ_CODE_PERMISSION = 3010;
    public static final int REQ_CODE_TAKE_PHOTO = 3011;
    public static final int REQ_CODE_PICK_IMAGE = 3012;

    /**
     * Most recent web translator result. It is cleared on every input change and read by
     * onShareClick, which does nothing while it is null.
     */
    private WebTranslator.TranslationData lastResult;

    /**
     * The %s receives the URL-encoded page address from openWebTranslation.
     */
    private static final String WEB_TRANSLATE_URL = "https://translate.googleusercontent.com/translate_c?u=%s";

    /**
     * Shared by both spinners: changing either language clears the shown result and retranslates
     * the current input after 100 ms. onHistoryItemClick detaches it briefly so that restoring a
     * record's languages does not trigger it.
     */
    private AdapterView.OnItemSelectedListener languageListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            binding.bottomText.setText("");
            scheduleTranslate(binding.topEditText.getText(), 100);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };


    public void onMenuClick(View v) {
        ((MainActivity) getActivity()).showMainFragment();
    }


    /**
     * An explicit search uses delay 0, which also lets translate open a URL as a web page. Empty
     * input only hides the keyboard.
     */
    private void onSearchClick(View v) {
        String text = binding.topEditText.getText().toString();

        if (!TextUtils.isEmpty(text)) {
            scheduleTranslate(text, 0);
        }

        AppUtils.hideKeyboard(getContext(), binding.topEditText);
    }


    /**
     * Clearing runs the text watcher, which hides the result card, stops the pulse and lists the
     * history.
     */
    private void onClearInputClick(View v) {
        binding.topEditText.setText("");
        binding.topEditText.requestFocus();
    }

    private void onImageClick(View v) {
        showImageSourceDialog();
    }

    private void onVoiceClick(View v) {
        startSpeechRecognition();
    }

    /**
     * Speaks in the source spinner's language. When the selected label maps to an empty code, the
     * device's default locale is used.
     */
    private void onSpeakSourceClick(View v) {
        if (binding.topEditText.getText().length() > 0) {
            String lang = BookResources.getLanguageCode(getResources(), binding.leftSpinner.getSelectedItem().toString());
            speak(!TextUtils.isEmpty(lang) ? new Locale(lang) : Locale.getDefault(), binding.topEditText.getText());
        }
    }

    /**
     * A null clipboard leaves the field empty, since TextView shows null as empty text. Either way
     * the watcher runs.
     */
    private void onPasteClick(View v) {
        pasteInto(binding.topEditText);
        moveCursorToEnd();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // the soft keyboard reports its search action without a key event
        if (actionId == EditorInfo.IME_ACTION_SEARCH && (event == null || event.getAction() == KeyEvent.ACTION_UP)) {
            // Returning true consumes the action so it is not handled any further.
            scheduleTranslate(v.getText(), 0);
            return true;
        }
        return false;
    }

    private void onCollapseClick(View v) {
        setCardExpanded(false);
    }

    private void onExpandClick(View v) {
        // bottomFull's selected state is the only record of whether the card is expanded.
        setCardExpanded(!isExpanded());
    }

    private boolean isExpanded() {
        return binding.bottomFull.isSelected();
    }

    /**
     * Cancelling a running animator first keeps two animations from writing topMargin at once. The
     * new animator then replaces the field.
     */
    private void setCardExpanded(boolean expanded) {
        if (cardAnimator != null && cardAnimator.isRunning()) {
            cardAnimator.cancel();
        }
        if (expanded) {
            binding.bottomFull.setSelected(true);
            binding.smallScreen.animate().withStartAction(() -> {
                showCollapseButton();
            }).alpha(1f).start();

            // The start value is the card's current vertical distance from topCard, and the target
            // is defaultTopMargin. Example: bottomCard at y 300 and topCard at y 40 give a start
            // of 260, so topMargin animates from 260 to the default over 300 ms.
            int from = (int) (binding.bottomCard.getY() - binding.topCard.getY());
            int to = defaultTopMargin;
            cardAnimator = ValueAnimator.ofInt(from, to).setDuration(300);
            cardAnimator.addUpdateListener(this::applyTopMarginAnimation);
            cardAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Moves the card's top anchor from below guideCenter to the container's top.
                    // topMargin then measures from the container, and the card can cover the input
                    // card.
                    cardLayoutParams.topToBottom = -1;
                    cardLayoutParams.topToTop = binding.cardContainer.getId();

                    // -1 marks the base elevation as not yet captured. It is read once from
                    // topCard. The result card is raised 1 above it while expanded, and the
                    // collapse end listener restores it.
                    if (baseElevation == -1) {
                        baseElevation = binding.topCard.getCardElevation();
                    }
                    binding.bottomCard.setCardElevation(baseElevation + 1);
                    binding.bottomCard.requestLayout();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        } else {
            binding.bottomFull.setSelected(false);

            // collapse button alpha animation
            binding.smallScreen.animate().alpha(0f).withEndAction(() -> {
                hideCollapseButton();
            }).start();

            // layout param animation
            int from = cardLayoutParams.topMargin;
            // The collapse animates down to half of cardContainer's height (400 px gives 200). The end
            // listener then snaps topMargin back to defaultTopMargin.
            int to = binding.cardContainer.getHeight() / 2;
            cardAnimator = ValueAnimator.ofInt(from, to).setDuration(300);
            cardAnimator.addUpdateListener(this::applyCardAnimation);
            cardAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Restoring the guideCenter anchor and the default margin returns the card to
                    // its resting place, and its elevation goes back to baseElevation.
                    cardLayoutParams.topMargin = defaultTopMargin;
                    cardLayoutParams.topToTop = -1;
                    cardLayoutParams.topToBottom = binding.guideCenter.getId();

                    binding.bottomCard.setCardElevation(baseElevation);
                    binding.bottomCard.requestLayout();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        }
        cardAnimator.start();
    }

    /**
     * Update listener for expanding. Each frame writes the animated int into the shared params and
     * requests layout so the change is drawn.
     */
    private void applyTopMarginAnimation(ValueAnimator animation) {
        cardLayoutParams.topMargin = (int) animation.getAnimatedValue();
        binding.bottomCard.requestLayout();
    }


    // collapse button alpha animation
    private void showCollapseButton() {
        binding.smallScreen.setVisibility(View.VISIBLE);
    }

    // collapse button alpha animation
    private void hideCollapseButton() {
        binding.smallScreen.setVisibility(View.GONE);
    }

    // layout param animation
    private void applyCardAnimation(ValueAnimator animation) {
        cardLayoutParams.topMargin = (int) animation.getAnimatedValue();
        binding.bottomCard.requestLayout();
    }

    private void onShareClick(View v) {
        if (lastResult != null) {
            String keyword;
            try {
                // The keyword is URL-decoded for display. If decoding fails, the raw value is
                // used.
                keyword = URLDecoder.decode(lastResult.keyword, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                keyword = lastResult.keyword;
            }

            // Example: from "en", keyword "hello", to "fr", translations [bonjour, salut] give a
            // blank line pair, "- EN", "hello", a blank line, "- FR", "bonjour, salut".
            String text = new StringBuilder("\n\n- ").append(lastResult.from.toUpperCase()).append("\n").append(keyword)
                    .append("\n\n- ").append(lastResult.to.toUpperCase()).append("\n").append(Joiner.on(", ").join(lastResult.translations))
                    .toString();

            String subject = new StringBuilder("\"").append(getString(R.string.app_name)).append("\"").toString();
            AppUtils.shareText(getActivity(), subject, text);
        }
    }

    private void onSwapClick(View v) {
        // Moving the result into the input runs the watcher, which schedules a translation of it.
        binding.topEditText.setText(binding.bottomText.getText());
        binding.bottomText.setText("");

        // The target list lacks the source list's first entry, so positions differ by one.
        // Example: target position 2 becomes source position 3, and source position 3 becomes
        // target position 2. A source at position 0 has no target counterpart, so the target is
        // left unchanged.
        int pos = binding.leftSpinner.getSelectedItemPosition();
        binding.leftSpinner.setSelection(binding.rightSpinner.getSelectedItemPosition() + 1);
        if (pos > 0) {
            binding.rightSpinner.setSelection(pos - 1);
        }
    }

    private void onTargetSpeakClick(View v) {
        if (binding.bottomText.length() > 0) {
            String lang = BookResources.getLanguageCode(getResources(), binding.rightSpinner.getSelectedItem().toString());
            speak(!TextUtils.isEmpty(lang) ? new Locale(lang) : Locale.getDefault(), binding.bottomText.getText());
        }
    }

    private void onCopyClick(View v) {
        if (binding.bottomText.getText().length() > 0) {
            copyToClipboard(binding.bottomText.getText());
            AppUtils.showToast(binding.getRoot(), "COPY SUCCESS", Snackbar.LENGTH_SHORT);
        }
    }

    private void onSettingsClick(View v) {
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    private void setupToolbar() {
        binding.toolBar.chapter.setVisibility(View.GONE);
        binding.toolBar.title.setText(R.string.translator);
        binding.toolBar.icon.setImageResource(AppUtils.getThemeResourceId(getContext(), R.attr.appDrawableToolbarTranslate));

        binding.toolBar.center.setOnClickListener(this::onBackClick);

        binding.toolBar.buttonSettings.setOnClickListener(this::onSettingsClick);
    }

    private void setupButtons() {
        binding.clearButton.setOnClickListener(this::onClearInputClick);
        binding.camera.setOnClickListener(this::onImageClick);
        binding.voice.setOnClickListener(this::onVoiceClick);
        binding.speech.setOnClickListener(this::onSpeakSourceClick);
        binding.paste.setOnClickListener(this::onPasteClick);

        binding.topEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // With non-empty input the pulse starts unless it is already running, the history
                // is hidden and the card is shown. With empty input the pulse stops and the card
                // becomes INVISIBLE, which keeps its layout space, while the history is listed.
                if (!TextUtils.isEmpty(s)) {
                    if (!isHolding) {
                        startHold();
                    }
                    hideHistory();
                    binding.bottomCard.setVisibility(View.VISIBLE);
                } else {
                    if (isHolding) {
                        stopHold();
                    }
                    binding.bottomCard.setVisibility(View.INVISIBLE);
                    showHistory();
                }

                // Every edit invalidates the last result. The 1000 ms delay debounces typing
                // because scheduleTranslate cancels the previous pending call. With empty text it
                // only cancels.
                lastResult = null;
                binding.bottomText.setText("");
                scheduleTranslate(s, 1000);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The translate button is visible only while the input has text.
                binding.translate.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        binding.topEditText.setOnEditorActionListener(this::onEditorAction);
        binding.translate.setOnClickListener(this::onSearchClick);
    }

    private void releaseHold() {
        binding.translate.setPressed(false);
    }

    /**
     * Pulses the translate button: pressed at once, released at 700 ms, with the cycle restarting
     * at 1200 ms. It repeats every 1.2 s until stopHold. Calling stopHold first drops any
     * callbacks still queued, so repeated calls never stack cycles.
     */
    private void startHold() {
        stopHold();

        // auto repeat hold
        isHolding = true;
        binding.translate.setPressed(true);

        pressHandler.postDelayed(this::releaseHold, 700);
        pressHandler.postDelayed(this::startHold, 1200);
    }

    /**
     * Removes every pending callback on pressHandler, which holds only the pulse.
     */
    private void stopHold() {
        binding.translate.setPressed(false);
        pressHandler.removeCallbacksAndMessages(null);
        isHolding = false;
    }

    /**
     * setupListeners captures the card params and default margin that the card animations use.
     */
    private void setupViews() {
        setupToolbar();
        setupLanguageSpinners();
        setupButtons();
        setupListeners();
        setupHistory();
    }

    private void setupLanguageSpinners() {
        binding.leftSpinner.setOnItemSelectedListener(languageListener);

        // The target list is this array without its first entry.
        String[] entries = getResources().getStringArray(R.array.pref_language_entries);
        String[] tmp = Arrays.copyOfRange(entries, 1, entries.length); // 목적 언어에는 자동감지를 포함하지 않는다

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, tmp);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        binding.rightSpinner.setAdapter(adapter);
        binding.rightSpinner.setOnItemSelectedListener(languageListener);

        // preselect the target language matching the locale from AppSettings
        int index = BookResources.indexOfLanguageCode(getResources(), AppSettings.getInstance(getContext()).getLocaleLive().getValue().getLanguage());
        // indexOfLanguageCode gives a position in the full array, and subtracting one maps it into
        // the shortened target list. An index of 0 or below falls back to the first target.
        // Example: index 4 selects target 3.
        binding.rightSpinner.setSelection(index > 0 ? (index - 1) : 0);

        binding.switchButton.setOnClickListener(this::onSwapClick);
    }

    private void setupListeners() {
        binding.bottomSpeech.setOnClickListener(v -> onTargetSpeakClick(v));


        binding.bottomCopy.setOnClickListener(v -> onCopyClick(v));
        binding.bottomFull.setOnClickListener(v -> setCardExpanded(!isExpanded()));
        binding.bottomShare.setOnClickListener(v -> onShareClick(v));
        binding.bottomText.setMovementMethod(new ScrollingMovementMethod());


        binding.smallScreen.setOnClickListener(v -> setCardExpanded(false));

        binding.bottomText.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // These params are kept and mutated by the card animations. The margin read here is the
        // one collapsing returns to.
        cardLayoutParams = (ConstraintLayout.LayoutParams) binding.bottomCard.getLayoutParams();
        defaultTopMargin = cardLayoutParams.topMargin;
    }

    private void setupHistory() {
        // Item clicks restore a record through onHistoryItemClick.
        historyAdapter = new HistoryAdapter(this::onHistoryItemClick);
        binding.histories.setAdapter(historyAdapter);
        binding.histories.setLayoutManager(new LinearLayoutManager(getContext()));

        int maxItemCount = 10;
        List<? extends TranslationRecord> list = viewModel.getHistory();
        // With 10 records listed (the query's limit), every record older than the 10th is deleted,
        // so the newest 10 stay. This happens once per setup.
        if (list.size() > 0 && list.size() >= maxItemCount) {
            TranslationRecord item = list.get(maxItemCount - 1);
            viewModel.deleteHistory(item.getTime());
        }

        showHistory();
    }

    private void attachSourceListener() {
        binding.leftSpinner.setOnItemSelectedListener(languageListener);
    }

    private void attachTargetListener() {
        binding.rightSpinner.setOnItemSelectedListener(languageListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model and both handlers are created before setupViews because setupHistory
        // reads the history and the installed listeners post to the handlers.
        viewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        mainHandler = new Handler(Looper.getMainLooper());
        pressHandler = new Handler(Looper.getMainLooper());

        setupViews();

        AppSettings.getInstance(getContext()).setCurrentScreen(getClass());

        // The engine starts asynchronously, and its init callback only logs the status.
        tts = new TextToSpeech(getContext(), status -> {
            WordsLog.trace(LOG_TAG, "onActivityCreated() TTS status = " + status);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or data-less results are ignored for all three request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        ArrayList<String> list;

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT:
                // The first recognition candidate is inserted at the cursor, replacing any
                // selection.
                list = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                WordsLog.trace(LOG_TAG, new StringBuilder("onActivityResult(REQ_CODE_SPEECH_INPUT) ").append(Arrays.toString(list.toArray())).toString());
                if (list.size() > 0) {
                    insertText(binding.topEditText, list.get(0));
                }
                break;
            case REQ_CODE_PICK_IMAGE:
                final Uri uri = data.getData();
                // When no path resolves or the file is missing, the bitmap is read from the URI
                // through the content resolver instead.
                final String path = AppUtils.getRealPathFromUri(getContext(), uri);

                Bitmap bmp = null;
                try {
                    final File file = new File(path != null ? path : "");
                    if (!file.exists()) {
                        bmp = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                    } else {
                        bmp = BitmapFactory.decodeFile(path);
                    }

                    recognizeText(bmp);

                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtils.showToast(binding.getRoot(), "ERROR - image", Snackbar.LENGTH_SHORT);
                }
                break;
            case REQ_CODE_TAKE_PHOTO:
                // A capture intent without an output file returns a small bitmap in the "data"
                // extra, and OCR runs on it.
                recognizeText((Bitmap) data.getExtras().get("data"));
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_translate, container);
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            // Shutting down releases the text-to-speech engine created in onActivityCreated.
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        binding.bottomText.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppSettings.getInstance(getContext()).setLastPauseTime(System.currentTimeMillis());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        WordsLog.trace(LOG_TAG, new StringBuilder("onRequestPermissionsResult() request=").append(requestCode)
                .append(", permissions=").append(Arrays.toString(permissions))
                .append(", results=").append(Arrays.toString(grantResults))
                .toString());

        // Only the first permission's result is checked. Because camera and storage share one
        // request code, the permission name picks which launch to retry.
        if (requestCode == REQ_CODE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Manifest.permission.CAMERA.equals(permissions[0])) {
                launchCamera();
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[0])) {
                launchImagePicker();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).setLockScreenOn(false);

        // Restarts the hold cycle that onStop stopped, but only while the input still holds text.
        if (!TextUtils.isEmpty(binding.topEditText.getText())) {
            startHold();
        }
    }

    @Override
    public void onStop() {
        stopHold();

        // Speech is stopped when the fragment leaves the foreground. The hold cycle is stopped
        // just above and restarted in onStart.
        if (tts.isSpeaking()) {
            tts.stop();
        }
        super.onStop();
    }

    private void onBackClick(View v) {
        ((MainActivity) getActivity()).showMainFragment();
    }

    /**
     * This fires on every layout pass of bottomText's tree. It is added in setupListeners and must
     * be removed in onDestroyView.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> updateCardLayout();

    private void updateCardLayout() {
        int height = binding.bottomText.getHeight();

        // Passes with an unchanged height return here. Without this check, the requestLayout at
        // the end would keep re-running the re-anchoring on each later layout pass.
        if (lastHeight == height) {
            return;
        }
        lastHeight = height;

        int MAJOR_LINE = 200;
        // Above 200 px of result text, topCard's bottom is pinned to the top of guideCenter with
        // no margin. Otherwise it is pinned to the parent's bottom (id 0) with an 8 dp margin and
        // drawn in front. Example: 250 px takes the first branch and 150 px the second.
        if (binding.bottomText.getHeight() > MAJOR_LINE) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.topCard.getLayoutParams();
            layoutParams.bottomMargin = 0;
            layoutParams.bottomToTop = binding.guideCenter.getId();
            layoutParams.bottomToBottom = -1;
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.topCard.getLayoutParams();
            layoutParams.bottomMargin = AppUtils.dpToPx(getContext(), 8);
            layoutParams.bottomToTop = -1;
            layoutParams.bottomToBottom = 0;
            binding.topCard.bringToFront();
        }
        binding.topCard.requestLayout();
    }


    private void onHistoryItemClick(TranslationRecord item) {
        int index;

        // source language
        index = BookResources.indexOfLanguageEntry(getResources(), item.getFrom());
        // The source list holds every entry, so any found index applies. The listener is detached
        // before setSelection and re-attached through post, so the selection change does not clear
        // the result and retranslate.
        if (index >= 0) {
            binding.leftSpinner.setOnItemSelectedListener(null);
            binding.leftSpinner.setSelection(index);
            binding.leftSpinner.post(this::attachSourceListener);
        }

        index = BookResources.indexOfLanguageEntry(getResources(), item.getTo());
        // The target list lacks the first entry, so only indexes above 0 map, each shifted down by
        // one.
        if (index > 0) {
            binding.rightSpinner.setOnItemSelectedListener(null);
            binding.rightSpinner.setSelection(index - 1);
            binding.rightSpinner.post(this::attachTargetListener);
        }

        binding.topEditText.setText(item.getWord());
        // Calling setText on topEditText above runs the text watcher, which clears bottomText and
        // schedules a translation. The stored translation is written after that call so the
        // watcher does not wipe it.
        moveCursorToEnd();

        binding.bottomText.setText(item.getTranslation());

        hideHistory();
    }


    private void translate(long delay, CharSequence text) {
        // Only an explicit search (delay 0) of a network URL opens the web-page translation. A URL
        // reached through the typing debounce is translated as text.
        if (delay == 0 && URLUtil.isNetworkUrl(text.toString())) {
            openWebTranslation(text.toString());
            binding.bottomText.setText("");
            return;
        }

        hideHistory();

        binding.progress.setVisibility(View.VISIBLE);

        // Codes come from the spinner labels. An empty target code falls back to the device
        // language.
        String fromLang = BookResources.getLanguageCode(getResources(), binding.leftSpinner.getSelectedItem().toString());
        String toLang = BookResources.getLanguageCode(getResources(), binding.rightSpinner.getSelectedItem().toString());

        if (TextUtils.isEmpty(toLang)) {
            toLang = Locale.getDefault().getLanguage();
        }

        // Each request gets a new WebView. The callback hands the data to showResult together with
        // the original text, and the last argument is 10 s expressed as 10000 ms.
        WebTranslator.getInstance().translate(
                new WebView(getContext()),
                text.toString(),
                fromLang,
                toLang,
                data -> showResult(text, data),
                TimeUnit.SECONDS.toMillis(10)
        );
    }

    private void showResult(CharSequence text, WebTranslator.TranslationData data) {
        binding.progress.setVisibility(View.GONE);

        lastResult = data;

        WordsLog.trace(LOG_TAG, "translate() " + data);

        // When there are translations they are shown joined by ", " and saved to history. When
        // there are none, the source text is echoed and nothing is saved.
        if (data.translations.size() > 0) {
            binding.bottomText.setText(Joiner.on(", ").join(data.translations));
            viewModel.saveHistory(lastResult);
        } else {
            binding.bottomText.setText(text);
        }
    }

    private void showHistory() {
        // The adapter gets a fresh copy of the history, and the notify call is needed because
        // setItems does not notify.
        historyAdapter.setItems(new ArrayList<>(viewModel.getHistory()));
        historyAdapter.notifyDataSetChanged();
        binding.historyLayout.setVisibility(View.VISIBLE);
    }

    private void hideHistory() {
        binding.historyLayout.setVisibility(View.GONE);
        // Resets the list to its first entry for the next time it is shown.
        binding.histories.getLayoutManager().scrollToPosition(0);
    }

    private void openWebTranslation(String text) {
        try {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).observeUser(true);
            }
            // The whole address is encoded so it fits into the single query parameter of the
            // translation URL.
            text = URLEncoder.encode(text, "UTF-8");
            // The page is added inside the child fragment manager and pushed on the back stack, so
            // Back removes it.
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
                    .add(R.id.root, WebViewFragment.newInstance(
                            String.format(Locale.getDefault(), WEB_TRANSLATE_URL, text)
                    ))
                    .addToBackStack(WebViewFragment.class.getSimpleName())
                    .commit();
        } catch (UnsupportedEncodingException e) {
            AppUtils.showToast(binding.getRoot(), "ERROR - translate", Snackbar.LENGTH_SHORT);
        }
    }


    private void showImageSourceDialog() { // 이미지 선택 다이얼로그 입니다
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The chosen row goes to onImageSourceSelected, where 0 is the camera and 1 the gallery.
        builder.setItems(R.array.pick_photo_list, (di, which) -> onImageSourceSelected(di, which));
        builder.show();
    }

    private void onImageSourceSelected(DialogInterface di, int which) {
        switch (which) {
            case 0:
                // When the permission is missing, the request is made and this returns; onRequestPermissionsResult
                // launches the camera once the permission is granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQ_CODE_PERMISSION);
                    return;
                }
                launchCamera();
                break;

            case 1: {
                // Open gallery
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_CODE_PERMISSION);
                    return;
                }
                launchImagePicker();
            }
            break;
        }
    }

    private void launchImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQ_CODE_PICK_IMAGE);
    }
    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can take a photo, nothing happens.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQ_CODE_TAKE_PHOTO);
        }
    }

    private void recognizeText(Bitmap bitmap) { // OCR
        String text = null;
        TextRecognizer recognizer = new TextRecognizer.Builder(getContext()).build();
        try {
        // Tries rotations of 0, 90, 180 and 270 degrees and stops at the first that yields any
        // text block. Only the first block's text is used, with newlines turned into spaces.
        for (int i = 0; i < 360; i += 90) {
            Bitmap rotated = rotateBitmap(bitmap, i);
            SparseArray<TextBlock> textBlockSparseArray =
                    recognizer.detect(new Frame.Builder().setBitmap(rotated).build());

            if (textBlockSparseArray.size() > 0) {
                text = textBlockSparseArray.valueAt(0).getValue();
                text = text.replace("\n", " "); // 멀티라인 -> 한줄 처리
                WordsLog.trace(LOG_TAG, "startOCR() rotate=" + i);
                break;
            }
        }
        } finally {
            // The recognizer is released even if detection throws.
            recognizer.release();
        }

        if (!TextUtils.isEmpty(text)) {
            // Setting the text runs the watcher, which schedules the translation.
            binding.topEditText.setText(text);
            moveCursorToEnd();
        } else {
            AppUtils.showToast(binding.getRoot(), "TEXT NOT FOUND", Snackbar.LENGTH_SHORT);
        }
    }
    /**
     * Draws the source through a rotation matrix of angle degrees into a new bitmap sized to fit
     * the rotated image.
     */
    private Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
    }

    private void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Recognition uses the device locale, not the source spinner's language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);

        } catch (ActivityNotFoundException e) {
            // When no speech-recognition activity exists, a store page is opened instead.
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
            startActivity(intent2);
        }
    }


    private void speak(Locale locale, CharSequence text) {
        WordsLog.trace(LOG_TAG, "speak() " + text + ", " + locale);
        // Any current utterance is stopped, and QUEUE_FLUSH drops queued ones. API 21 and later
        // accept a CharSequence and an utterance id, while older versions need a String.
        if (tts.isSpeaking()) {
            tts.stop();
        }

        tts.setLanguage(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            tts.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    private void scheduleTranslate(CharSequence text, long delay) {
        if (tts.isSpeaking()) {
            tts.stop();
        }

        // Clearing mainHandler cancels any translation still waiting, so only the latest call
        // runs. Example: keys at 0 ms and 400 ms with delay 1000 give a single translation at 1400
        // ms.
        mainHandler.removeCallbacksAndMessages(null);

        if (text.length() > 0) {
            // The delay is passed on so translate can tell an explicit search (0) from a
            // scheduled one.
            mainHandler.postDelayed(() -> translate(delay, text), delay);
        }
    }

    private void copyToClipboard(CharSequence text) {
        ClipboardManager cb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setPrimaryClip(ClipData.newPlainText(getContext().getPackageName(), text));
    }

    private CharSequence getClipboardText() {
        ClipboardManager cb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cb.getPrimaryClip();
        // Returns null when the clipboard has no clip or no items.
        return (clip != null && clip.getItemCount() > 0) ? clip.getItemAt(0).getText() : null;
    }

    private void pasteInto(TextView textView) {
        textView.setText(getClipboardText());
    }

    private void moveCursorToEnd() {
        binding.topEditText.setSelection(binding.topEditText.getText().length());
    }

    private void insertText(EditText view, String text) {
        // Selection bounds are -1 when there is no cursor, so they are clamped to 0, and min and
        // max handle a backwards selection. Example: start 7 and end 3 replace characters 3 to 7.
        int start = Math.max(view.getSelectionStart(), 0);
        int end = Math.max(view.getSelectionEnd(), 0);
        view.getText().replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
    }


    /**
     * Lists history records. The click listener is set on each row binding as its handler.
     */
    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
        private static final String TAG = HistoryAdapter.class.getSimpleName();

        public interface OnItemClickListener {
            void onItemClick(TranslationRecord item);
        }

        private List<TranslationRecord> items;
        private OnItemClickListener listener;

        public HistoryAdapter(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Does not notify. Callers call notifyDataSetChanged afterwards.
         */
        public void setItems(List<TranslationRecord> items) {
            this.items = items;
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TranslateHistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_translate_history, parent, false);
            binding.setHandler(listener);
            return new HistoryViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            TranslationRecord item = items.get(position);
            holder.binding.setItem(item);
        }

        @Override
        public int getItemCount() {
            // Before the first setItems call there are no items, so the count is 0.
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can set a new item without inflating again.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TranslateHistoryItemBinding binding;

        public HistoryViewHolder(TranslateHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
