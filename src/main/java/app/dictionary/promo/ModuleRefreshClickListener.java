/*
 * Holds one module fixed at construction and forwards every click on its view to that module.
 */
package app.dictionary.promo;

import android.view.View;

import com.selrilix.anyenglish.module.DictionaryModule;

/**
 * The overlay's close button.
 */
public final class ModuleRefreshClickListener implements View.OnClickListener {
    private final DictionaryModule module;

    public ModuleRefreshClickListener(DictionaryModule module) {
        this.module = module;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged.
        module.onCloseClick(view);
    }
}
