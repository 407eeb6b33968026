/*
 * Shows external dictionaries as checkbox rows and keeps the selection as an ordered list of
 * dictionary values. Each selected row shows a badge with its 1-based place in that list, so the
 * order of selection is the order shown to the user. The selection list is shared by reference
 * through getValues and setValues, and changes made through setItemSelected show on the next
 * getView.
 */
package app.dictionary.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selrilix.anyenglish.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.WordsLog;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

public class ExtraDictionaryAdapter extends ArrayAdapter<ExtraDictionaryAdapter.ExternalDictionary> {
    private static final String TAG = ExtraDictionaryAdapter.class.getSimpleName();
    /**
     * Values of the selected dictionaries, in the order they were selected.
     */
    private ArrayList<String> values = new ArrayList<>();

    public ExtraDictionaryAdapter(@NonNull Context context) {
        super(context, R.layout.item_extra_dictionary, com.fsn.cauly.R.id.text);
    }

    private int getItemNumber(int position) {
        // Gives a 1-based rank: with values ["b", "a"], the row whose value is "a" shows 2.
        return values.indexOf(getItem(position).getValue()) + 1;
    }

    public int getValueCount() {
        return values != null ? values.size() : 0;
    }

    public List<String> getValues() {
        // Returns the live list, so a caller's changes alter the selection.
        return values;
    }

    public boolean isSelected(int position) {
        return values != null && values.contains(getItem(position).getValue());
    }

    public void setValues(ArrayList<String> values) {
        // Stores the caller's list itself; a null list makes getValueCount return 0 and isSelected
        // return false.
        this.values = values;
    }

    public void setItemSelected(int position, boolean selected) {
        // Selecting appends to the end, so the newest selection gets the highest number;
        // deselecting removes the first matching entry, and the numbers of later selections drop
        // by one.
        if (selected)
            values.add(getItem(position).getValue());
        else
            values.remove(getItem(position).getValue());
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extra_dictionary, parent, false);
        }
        TextView titleText = convertView.findViewById(com.fsn.cauly.R.id.text);
        titleText.setText(getItem(position).getName());

        boolean selected = isSelected(position);
        CheckBox checkbox = convertView.findViewById(R.id.checkbox);
        checkbox.setChecked(selected);

        TextView numberText = convertView.findViewById(R.id.number);
        // The badge background and the number are hidden together for unselected rows.
        convertView.findViewById(R.id.round).setVisibility(selected ? View.VISIBLE : View.GONE);
        numberText.setVisibility(selected ? View.VISIBLE : View.GONE);

        WordsLog.trace(TAG, "getView() " + position + ", " + getItem(position) + ", " + selected);
        if (selected) numberText.setText(String.valueOf(getItemNumber(position)));
        convertView.requestLayout();
        return convertView;
    }

    @Data
    public static class ExternalDictionary {
        public String name;
        public String value;

        public ExternalDictionary(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
