package app.dictionary.promo;

import com.selrilix.anyenglish.module.DictionaryModule;

/**
 * The overlay's 10 s timer while the translation loads: when it runs out, the popup slides away.
 */
public final class ModuleRefreshTask implements Runnable {
    private final DictionaryModule module;

    public ModuleRefreshTask(DictionaryModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        module.dismissPopup(true);
    }
}
