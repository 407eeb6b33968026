/*
 * Dictionary screen: a search box whose query is sent to one tab per enabled translator, plus a
 * drop-down list of past searches. onActivityCreated gets TranslatorViewModel, wires the input and
 * history views, builds the translator tabs, then looks up any word passed in through newInstance.
 * The search icon, the keyboard search action and history rows all go through performSearch, which
 * hides the keyboard and history and hands non-empty text to searchAndRecord. searchAndRecord sets
 * the query on the pager adapter and, when asked, stores it in the view model.
 */
package com.selrilix.anyenglish.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.module.DictionaryModule;
import com.selrilix.anyenglish.ui.MainActivity;

import app.util.AppUtils;
import app.databinding.DictionaryFragmentBinding;
import app.databinding.ItemDictionaryHistoryBinding;
import app.model.SearchRecord;
import app.dictionary.ui.DictionaryPagerAdapter;
import app.settings.BaseBindingFragment;
import app.settings.DictionaryTouchListener;
import app.viewmodel.TranslatorViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class DictionaryFragment
		extends BaseBindingFragment<DictionaryFragmentBinding> {


	private static final String TAG = DictionaryFragment.class.getSimpleName();


	/**
	 * Stores the model under its class's simple name, the same key onActivityCreated reads it back
	 * with; the word in it is searched without being added to history.
	 */
	public static DictionaryFragment newInstance(DictionaryModule.Model model) {
		DictionaryFragment fragment = new DictionaryFragment();
		Bundle args = new Bundle();
		args.putParcelable(DictionaryModule.Model.class.getSimpleName(), model);
		fragment.setArguments(args);
		return fragment;
	}

	private TranslatorViewModel viewModel;
	private DictionaryPagerAdapter translatorAdapter;
	private HistoryAdapter historyAdapter;
	/**
	 * Read only in setupTabs, which runs from onActivityCreated, so setGoogleFirst has an effect
	 * only if it is called before then.
	 */
	private boolean googleFirst;
	@Override
	public @Nullable View onCreateView(LayoutInflater inflater,
	                                  @Nullable ViewGroup container,
	                                  @Nullable Bundle savedInstanceState) {
		return inflateBinding(inflater, R.layout.fragment_dictionary, container);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Assigned first because setupListeners and setupTabs both read viewModel.
		viewModel = ViewModelProviders.of(this).get(TranslatorViewModel.class);

		// The tab strip is the TabLayout's first child; if it is some other view, the instanceof
		// check leaves the dividers off.
		View childAt = binding.tabLayout.getChildAt(0);
		if (childAt instanceof LinearLayout) {
			LinearLayout layout = (LinearLayout) childAt;
			layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
			Drawable dividerDrawable = getResources().getDrawable(R.drawable.common_divider);
			layout.setDividerDrawable(dividerDrawable);
		}

		setupListeners();
		// setupTabs must run before searchText below, because searchAndRecord writes to
		// translatorAdapter, which setupTabs creates.
		setupTabs();

		// Arguments are absent when the fragment was built without newInstance; a word taken from
		// them is searched but not recorded, since searchText passes false.
		if (getArguments() != null) {
			DictionaryModule.Model model = getArguments().getParcelable(DictionaryModule.Model.class.getSimpleName());
			if (model != null) {
				searchText(model.getWord());
			}
		}

	}

	/**
	 * The selected state of binding.remove is what marks the history list as open; toggleHistory reads
	 * it.
	 */
	private void hideHistory() {
		binding.remove.setSelected(false);
		binding.wordLayout.setVisibility(View.GONE);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void setupListeners() {
		binding.wordViewIcon.setOnClickListener(this::onSearchClick);
		binding.input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The back button shows only while there is text; clearing the text through that
				// button fires this watcher again, which hides it.
				binding.back.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
			}
		});
		binding.input.setOnEditorActionListener(this::onEditorAction);
		// Shows the history toggle only when saved entries exist; otherwise it stays as the layout
		// sets it until searchAndRecord reveals it.
		if (viewModel.getEntries().size() > 0) {
			binding.remove.setVisibility(View.VISIBLE);
		}
		binding.input.setOnTouchListener(new DictionaryTouchListener(this));
		binding.remove.setOnClickListener(this::toggleHistory);
		binding.back.setOnClickListener(v -> {
			hideHistory();
			binding.input.setText("");
		});
		// Tapping a history row puts its text in the input and searches it, which records that
		// text again as a new entry.
		historyAdapter = new HistoryAdapter(this::onHistoryItemSelected);
		binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.list.setAdapter(historyAdapter);
	}

	private void onSearchClick(View v) {
		performSearch();
	}

	/**
	 * Consumes only the keyboard's search action; returning false for other actions lets the
	 * default editor handling run.
	 */
	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			performSearch();
			return true;
		}
		return false;
	}

	/**
	 * Opens history on a finger lift, but only while the toggle is visible, that is, once there is
	 * history to show; returning false lets the touch still reach the input.
	 */
	private boolean onHistoryTouch(View v, MotionEvent event) {
		if (MotionEvent.ACTION_UP == event.getAction()) {
			if (binding.remove.getVisibility() == View.VISIBLE) {
				showHistory();
			}
		}
		return false;
	}

	private void toggleHistory(View v) {
		if (v.isSelected()) {
			hideHistory();
		} else {
			showHistory();
		}
	}

	private void clearInput(View v) {
		hideHistory();
		binding.input.setText("");
	}

	private void onHistoryItemSelected(SearchRecord item) {
		binding.input.setText(item.getText());
		performSearch();
	}

	/**
	 * Keyboard and history are hidden even when the input is empty. TextUtils.isEmpty treats only
	 * null or zero length as empty, so a query of spaces is still searched and recorded.
	 */
	private void performSearch() {
		AppUtils.hideKeyboard(getContext(), binding.input);
		hideHistory();
		String input = binding.input.getText().toString();
		if (!TextUtils.isEmpty(input)) {
			searchAndRecord(input, true);
		}
	}

	private void setupTabs() {
		binding.viewpager.setEnable(false);
		binding.tabLayout.setBackgroundColor(AppUtils.getThemeColor(getContext(), android.R.attr.windowBackground));
		// Linking before setAdapter lets TabLayout build its tabs from the adapter when it is set
		// below, which is why getTabCount is read afterwards.
		binding.tabLayout.setupWithViewPager(binding.viewpager);
		List<DictionaryModule.Translator> translators = viewModel.getEnabledTranslators(getContext());

		// move Google to the first tab
		if(googleFirst){
			DictionaryModule.Translator googleTranslator = DictionaryModule.Translator.GOOGLE;
			// If GOOGLE was not among the enabled translators, remove changes nothing and GOOGLE
			// is still inserted at index 0.
			translators.remove(googleTranslator);
			translators.add(0, googleTranslator);
		}

		translatorAdapter =
				new DictionaryPagerAdapter(getChildFragmentManager(), translators, getResources());
		// Keeps up to four pages on each side of the current one alive instead of recreating them.
		binding.viewpager.setOffscreenPageLimit(4);
		binding.viewpager.setAdapter(translatorAdapter);
		int tabCount = binding.tabLayout.getTabCount();
		// replace each tab's title with a single-line ellipsized text view
		for (int i = 0; i < tabCount; i++) {
			TextView view = new TextView(getContext());
			view.setLines(1);
			view.setSingleLine();
			view.setEllipsize(TextUtils.TruncateAt.END);
			// getDimensionPixelSize already returns pixels, so the size is applied in PX units to
			// avoid scaling it a second time.
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_normal));
			view.setGravity(Gravity.CENTER);
			view.setText(binding.tabLayout.getTabAt(i).getText());
			binding.tabLayout.getTabAt(i).setCustomView(view);
		}
	}

	private void showHistory() {
		binding.remove.setSelected(true);
		List<? extends SearchRecord> entries = viewModel.getEntries();
		// once ten entries are stored, delete the tenth one
		if (entries.size() >= 10) {
			// With ten or more entries, index 9 is the tenth; its time value is the key
			// deleteEntry uses.
			viewModel.deleteEntry(entries.get(9).getTime());
		}
		// The adapter gets its own ArrayList, so later changes to the view model's list don't
		// alter the rows until showHistory runs again.
		historyAdapter.setItems(new ArrayList<>(entries));
		historyAdapter.notifyDataSetChanged();
		binding.wordLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Requires setupTabs to have created translatorAdapter. With addToHistory true, the query is
	 * stored and the history toggle is shown so the list can be opened.
	 */
	public void searchAndRecord(String query, boolean addToHistory) {

		translatorAdapter.setQuery(query);
		if (addToHistory) {
			viewModel.recordQuery(query);
			binding.remove.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Public hook that forwards a touch to onHistoryTouch; it always returns false, so the event
	 * is not consumed.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		onHistoryTouch(v, event);
		return false;
	}

	public void setGoogleFirst(boolean googleFirst) {
		this.googleFirst = googleFirst;
	}

	@Override
	public void onDestroyView() {
		// Only a MainActivity host is told to stop observing the user; other hosts are left alone.
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).observeUser(false);
		}
		super.onDestroyView();
	}

	public void searchText(String newWord) {
		searchAndRecord(newWord, false);
	}


	/**
	 * Each row binding gets the click listener once, when it is created, and gets only its record
	 * when bound.
	 */
	public static class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

		private static final String TAG = HistoryAdapter.class.getSimpleName();
		private List<SearchRecord> items;
		private OnHistoryClickListener listener;

		public HistoryAdapter(OnHistoryClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onBindViewHolder(HistoryViewHolder holder, int position) {
			holder.binding.setItem(items.get(position));
		}

		@Override
		public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			ItemDictionaryHistoryBinding binding =
					DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
							R.layout.item_dictionary_history,
							parent,
							false);
			binding.setListener(listener);
			HistoryViewHolder holder = new HistoryViewHolder(binding);
			return holder;
		}

		public void setItems(List<SearchRecord> items) {
			this.items = items;
		}

		@Override
		public int getItemCount() {
			// Zero until setItems is first called, so onBindViewHolder is not reached while the
			// list is null.
			return items != null ? items.size() : 0;
		}

		public interface OnHistoryClickListener {
			void onItemClick(SearchRecord entry);
		}

	}

	public static class HistoryViewHolder extends RecyclerView.ViewHolder {

		public ItemDictionaryHistoryBinding binding;

		public HistoryViewHolder(ItemDictionaryHistoryBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

	}

}
