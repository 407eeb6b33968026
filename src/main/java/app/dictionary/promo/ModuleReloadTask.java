package app.dictionary.promo;

import com.selrilix.anyenglish.module.DictionaryModule;

/**
 * The overlay's 5 s timer once the translation is shown: when it runs out, the popup slides away.
 */
public final class ModuleReloadTask implements Runnable {
    private final DictionaryModule module;

    public ModuleReloadTask(DictionaryModule module) {
        this.module = module;
    }

    @Override
    public void run() {
        module.dismissPopup(true);
    }
}
