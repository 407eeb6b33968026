package app.dictionary.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.anyenglish.R;

import androidx.databinding.DataBindingUtil;

import e.b0.b.i_2;

import f.l.a.d_2;

import app.databinding.ItemHeaderSettingsBinding;
import app.databinding.SettingItemBinding;
import app.model.SettingItem;
import app.util.WordsLog;

import java.util.List;

public class SettingsAdapter extends RecyclerView.g_2<SettingsAdapter.SettingHolder> implements d_2<SettingsAdapter.SettingsHeaderHolder> {
    private static final String TAG = "e";
    /**
     * Null until the first setSettings call; the item count is 0 until then.
     */
    private List<SettingItem> settings;

    public static class SettingHolder extends RecyclerView.e0 {
        public SettingItemBinding binding;

        public SettingHolder(SettingItemBinding binding) {
            super(binding.a());
            this.binding = binding;
        }
    }

    public static class SettingsHeaderHolder extends RecyclerView.e0 {
        public ItemHeaderSettingsBinding binding;

        public SettingsHeaderHolder(ItemHeaderSettingsBinding binding) {
            super(binding.a());
            this.binding = binding;
        }
    }

    @Override
    public SettingsHeaderHolder h(ViewGroup parent) {
        ItemHeaderSettingsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_header_settings, parent, false);
        return new SettingsHeaderHolder(binding);
    }

    @Override
    public void i(SettingsHeaderHolder holder, int position) {
        WordsLog.trace(TAG, "onBindHeaderViewHolder() " + position);
        holder.binding.setItem(settings.get(position));
        holder.binding.text.setText(settings.get(position).getCategory());
    }

    @Override
    public SettingHolder E(ViewGroup parent, int viewType) {
        SettingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_setting, parent, false);
        return new SettingHolder(binding);
    }

    @Override
    public void C(SettingHolder holder, int position) {
        SettingItem item = settings.get(position);
        WordsLog.trace(TAG, "onBindViewHolder() " + position + ", " + item);
        holder.binding.setItem(item);
    }

    @Override
    public int k() {
        return settings != null ? settings.size() : 0;
    }

    @Override
    public long j(int position) {
        // Every setting of one category yields the same value here. getCategory() must be
        // non-null.
        return Math.abs(settings.get(position).getCategory().hashCode());
    }

    public void setSettings(List<SettingItem> newSettings) {
        WordsLog.trace(TAG, "setSettings() " + newSettings);
        // The first list is taken whole. Later lists are compared with the current one item by
        // item.
        if (settings == null) {
            settings = newSettings;
            r();
        } else {
            i_2.c result = i_2.a(new i_2.b() {
                @Override
                public int e() {
                    return settings.size();
                }

                @Override
                public int d() {
                    return newSettings.size();
                }

                @Override
                public boolean b(int oldItemPosition, int newItemPosition) {
                    SettingItem oldItem = settings.get(oldItemPosition);
                    SettingItem newItem = newSettings.get(newItemPosition);
                    // Settings are paired by title, so titles must be non-null and unique for rows
                    // to be matched correctly.
                    return oldItem.getTitle().equals(newItem.getTitle());
                }

                @Override
                public boolean a(int oldItemPosition, int newItemPosition) {
                    SettingItem oldItem = settings.get(oldItemPosition);
                    SettingItem newItem = newSettings.get(newItemPosition);
                    // Content counts as equal only when title, description and checked state all
                    // match. Description must be non-null.
                    return oldItem.getTitle().equals(newItem.getTitle()) && oldItem.getDescription().equals(newItem.getDescription())
                            && oldItem.isChecked() == newItem.isChecked();
                }
            });
            // Swap only after the comparison, which reads both lists, and before result.g(this),
            // so rebinds read the new list.
            settings = newSettings;
            result.g(this);
        }
    }
}
