/*
 * Feeds a sticky-header RecyclerView with setting rows, grouped under headers that show each row's
 * category text. The list arrives through setSettings, which refreshes everything on the first
 * call. Later calls apply a DiffUtil diff that matches rows by title and rebinds a row when its
 * title, description or checked state differs. Rows and headers bind the SettingItem into their
 * data bindings, and the adapter adds no click handling of its own.
 */
package app.dictionary.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.anyenglish.R;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.DiffUtil;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import app.databinding.ItemHeaderSettingsBinding;
import app.databinding.SettingItemBinding;
import app.model.SettingItem;
import app.util.WordsLog;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingHolder> implements StickyRecyclerHeadersAdapter<SettingsAdapter.SettingsHeaderHolder> {
    private static final String TAG = SettingsAdapter.class.getSimpleName();
    /**
     * Null until the first setSettings call; getItemCount reports 0 meanwhile.
     */
    private List<SettingItem> settings;

    public static class SettingHolder extends RecyclerView.ViewHolder {
        public SettingItemBinding binding;

        public SettingHolder(SettingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class SettingsHeaderHolder extends RecyclerView.ViewHolder {
        public ItemHeaderSettingsBinding binding;

        public SettingsHeaderHolder(ItemHeaderSettingsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public SettingsHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ItemHeaderSettingsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_header_settings, parent, false);
        return new SettingsHeaderHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(SettingsHeaderHolder holder, int position) {
        WordsLog.trace(TAG, "onBindHeaderViewHolder() " + position);
        holder.binding.setItem(settings.get(position));
        // The header text is the category of the item at this position; every item in a group
        // gives the same text, since the header id comes from that category.
        holder.binding.text.setText(settings.get(position).getCategory());
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_setting, parent, false);
        return new SettingHolder(binding);
    }

    @Override
    public void onBindViewHolder(SettingHolder holder, int position) {
        SettingItem item = settings.get(position);
        WordsLog.trace(TAG, "onBindViewHolder() " + position + ", " + item);
        holder.binding.setItem(item);
    }

    @Override
    public int getItemCount() {
        return settings != null ? settings.size() : 0;
    }

    @Override
    public long getHeaderId(int position) {
        // Headers change where this id changes between neighbouring positions, so settings of one
        // category must be adjacent; equal category strings always give equal ids.
        return Math.abs(settings.get(position).getCategory().hashCode());
    }

    public void setSettings(List<SettingItem> newSettings) {
        WordsLog.trace(TAG, "setSettings() " + newSettings);
        // With no previous list there is nothing to diff against, so the whole view is refreshed.
        if (settings == null) {
            settings = newSettings;
            notifyDataSetChanged();
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return settings.size();
                }

                @Override
                public int getNewListSize() {
                    return newSettings.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    SettingItem oldItem = settings.get(oldItemPosition);
                    SettingItem newItem = newSettings.get(newItemPosition);
                    // Titles identify rows, so two settings with the same title count as the same
                    // row; equals is called on the old title, which therefore must not be null.
                    return oldItem.getTitle().equals(newItem.getTitle());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    SettingItem oldItem = settings.get(oldItemPosition);
                    SettingItem newItem = newSettings.get(newItemPosition);
                    // Description is compared with equals on the old item's value, so it must not
                    // be null either. A change in any of the three fields rebinds the row: a
                    // setting whose checked state flips from false to true is rebound while its
                    // neighbours are not.
                    return oldItem.getTitle().equals(newItem.getTitle()) && oldItem.getDescription().equals(newItem.getDescription())
                            && oldItem.isChecked() == newItem.isChecked();
                }
            });
            // Swap only after the comparison, which reads both lists, and before result.dispatchUpdatesTo(this),
            // so rebinds read the new list.
            settings = newSettings;
            result.dispatchUpdatesTo(this);
        }
    }
}
