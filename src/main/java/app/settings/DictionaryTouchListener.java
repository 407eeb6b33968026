/*
 * Touch listener that passes every touch event to the DictionaryFragment's onTouch. It returns
 * false, so the event is not consumed and the view still handles it.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;

import com.selrilix.anyenglish.ui.fragment.DictionaryFragment;

public final class DictionaryTouchListener implements View.OnTouchListener {
	public final DictionaryFragment fragment;

	public DictionaryTouchListener(DictionaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		fragment.onTouch(view, event);
		return false;
	}
}
