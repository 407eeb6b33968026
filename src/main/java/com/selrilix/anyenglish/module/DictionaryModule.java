/*
 * Shows a bottom-anchored overlay window with a word and its translation, outside any activity.
 * showModel stores the model and removes any earlier popup. When overlay drawing is allowed, it
 * then starts a web translation and adds the view, and onTranslationResult later fills in the
 * translation and republishes. The model lives in a MutableLiveData that is also pushed into the
 * data binding. A single Handler carries the delayed refresh and reload tasks, and each step
 * clears what was queued before. The pendingOpen flag lets one open click per shown model launch
 * the full popup activity.
 */
package com.selrilix.anyenglish.module;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.DictionaryPopupActivity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Joiner;
import app.util.WordsLog;
import app.util.AppUtils;
import app.databinding.WindowDictionaryBinding;
import app.dictionary.promo.ModuleRefreshTask;
import app.dictionary.promo.ModuleReloadTask;
import app.dictionary.promo.ModuleRefreshClickListener;
import app.dictionary.promo.AppSettings;
import app.dictionary.promo.WebTranslator;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Data;

public class DictionaryModule {

    private static final String IMAGE_SEARCH_URL = "https://www.google.co.kr/search?tbm=isch&as_q=%s&tbs=iar:s";

    private static final String TAG = DictionaryModule.class.getSimpleName();
    private Context context;
    private MutableLiveData<Model> modelData;
    private WindowDictionaryBinding binding;
    private View popupView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Set by showModel and consumed atomically by onPopupClick, so only the first open click after
     * each shown model launches the activity.
     */
    private AtomicBoolean pendingOpen = new AtomicBoolean(false);
    /**
     * All delayed tasks go through this one handler, so removeCallbacksAndMessages(null) cancels
     * every pending timer at once.
     */
    private Handler handler;

    /**
     * URL templates for lookup sites; the first takes two positional arguments, and every other
     * constant takes a single %s for the word.
     */
    public enum Translator {
        GOOGLE("https://translate.google.co.kr/m/translate?client=tw-ob&hl=en&ie=UTF8#auto/%1$s/%2$s"),

        MERRIAM_WEBSTER("https://www.merriam-webster.com/dictionary/%s"),
        CAMBRIDGE("http://dictionary.cambridge.org/dictionary/english/%s"),
        WORD_NET("http://wordnet.wordmind.com/ecmaster-cgi/Wsearch.cgi?bool=and&word=yes&kwd=%s"),

        ENG_WORD_REF("http://www.wordreference.com/definition/%s"), DEU_WORD_REF("http://www.wordreference.com/deen/%s"), FRA_WORD_REF("http://www.wordreference.com/fren/%s"),
        JPN_WORD_REF("http://www.wordreference.com/jaen/%s"), SPA_WORD_REF("http://www.wordreference.com/esen/%s"), RUS_WORD_REF("http://www.wordreference.com/ruen/%s"),
        ZHO_WORD_REF("http://www.wordreference.com/zhen/%s"), POL_WORD_REF("http://www.wordreference.com/plen/%s"), ITA_WORD_REF("http://www.wordreference.com/iten/%s"),
        CES_WORD_REF("http://www.wordreference.com/csen/%s"), ARA_WORD_REF("http://www.wordreference.com/aren/%s"), NLD_WORD_REF("http://www.wordreference.com/nlen/%s"),
        POR_WORD_REF("http://www.wordreference.com/pten/%s"), SWE_WORD_REF("http://www.wordreference.com/sven/%s"), TUR_WORD_REF("http://www.wordreference.com/tren/%s"),
        KOR_WORD_REF("http://www.wordreference.com/koen/%s"), HIN_WORD_REF("http://www.shabdkosh.com/hi/translate?e=%s&l=hi"),

        NAVER("http://m.endic.naver.com/search.nhn?searchOption=all&query=%s"), DAUM("http://dic.daum.net/search.do?q=%s");

        private String mUrlFormat;

        private Translator(String urlFormat)
        {
            mUrlFormat = urlFormat;
        }

        public String getDisplayName(Resources r)
        {
            // Looks up the constant's ordinal as a string in pref_dic_values and returns the entry
            // at the same index, e.g. ordinal 2 matches "2". Reordering the constants changes this
            // mapping, and a missing value gives index -1, which throws on the array access.
            int i = Arrays.asList(r.getStringArray(R.array.pref_dic_values)).indexOf(String.valueOf(ordinal()));
            return r.getStringArray(R.array.pref_dic_entries)[i];
        }

        public String getUrlFormat()
        {
            return mUrlFormat;
        }
    }


    public DictionaryModule(Context context)
    {
        this.context = context;
        modelData = new MutableLiveData<>();
        // Looper.myLooper() is null on a thread without a Looper, so the module has to be
        // constructed on a looper thread such as the main thread.
        handler = new Handler(Looper.myLooper());
        inflateView();
    }

    public class JavascriptBridge
    {

        private JavascriptBridge()
        {
        }

        @JavascriptInterface
        public void getResult(String result)
        {
        }

        @JavascriptInterface
        public void getLanguage(String language)
        {
        }

    }

    private void showPopup()
    {
        // Pushes the current model into LiveData and the binding before the window is attached.
        publishModel();
        windowManager.addView(popupView, layoutParams);
        // Clears earlier timers so only this 10-second refresh task stays queued.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ModuleRefreshTask(this), TimeUnit.SECONDS.toMillis(10));
    }

    private void removePopupView()
    {
        try
        {
            // WindowManager throws when the view is not attached, so the catch makes removal
            // harmless when no popup is showing.
            windowManager.removeViewImmediate(popupView);
        }
        catch (Exception ignore)
        {
        }
    }

    private void requestTranslation()
    {
        // The target language comes from the locale held in the app settings and the source text
        // is the current model's word; the translator gets a fresh WebView and a 5-second limit.
        String language = AppSettings.getInstance(context).getLocaleLive().getValue().getLanguage();
        WebTranslator.getInstance().translate(new WebView(context), modelData.getValue().word, null, language,
                result -> onTranslationResult(result), TimeUnit.SECONDS.toMillis(5));
    }

    private void onTimeout()
    {
        dismissPopup(true);
    }

    private void resetPopup()
    {
        // The translation offset is reset first so a view slid down by the dismiss animation is
        // back in place when it is added again.
        popupView.setTranslationY(0f);
        removePopupView();
    }

    private void onTranslationResult(WebTranslator.TranslationData result)
    {
        WordsLog.trace(TAG, "getTranslationsFromGoogle() " + result);

        // Joins all translations with ", ", e.g. [run, dash] gives "run, dash"; an empty list
        // falls back to the word itself.
        modelData.getValue().setTranslation(result.translations.size() > 0 ? Joiner.on(", ").join(result.translations) : modelData.getValue().word);
        publishModel();
        // Replaces the 10-second refresh timer set in showPopup with a 5-second reload timer.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ModuleReloadTask(this), TimeUnit.SECONDS.toMillis(5));
    }

    private void onTouchDismiss()
    {
        dismissPopup(true);
    }

    /**
     * Outside touches and back presses both dismiss with the slide animation.
     */
    public void onOutsideTouch()
    {
        onTouchDismiss();
    }

    public void onBackPressed()
    {
        onTouchDismiss();
    }

    public void onCloseClick(View view)
    {
        onHideClick(view);
    }

    private void onHideClick(View view)
    {
        dismissPopup(true);
    }

    private void onPopupClick(View view)
    {
        // Pending timers are cancelled on every open click, even one that launches nothing.
        handler.removeCallbacksAndMessages(null);
        // getAndSet consumes the flag, so further clicks do nothing until showModel runs again; an
        // empty meaning text also blocks the launch while still consuming the flag.
        if (pendingOpen.getAndSet(false) && !TextUtils.isEmpty(binding.meaningText.getText()))
        {
            Intent intent = new Intent(context, DictionaryPopupActivity.class);
            // NEW_TASK is required to start an activity from a non-activity context; MULTIPLE_TASK
            // and EXCLUDE_FROM_RECENTS give each popup its own task hidden from recents.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            // The model travels as a Parcelable extra keyed by Model's fully qualified class name.
            intent.putExtra(Model.class.getName(), binding.getModel());
            context.startActivity(intent);
        }
    }

    private void bindListeners()
    {
        binding.open.setOnClickListener(this::onPopupClick);
        binding.close.setOnClickListener(new ModuleRefreshClickListener(this));
    }

    private void inflateView()
    {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.window_dictionary, null, false);
        popupView = binding.getRoot();

        // Raw window type used below Android O, where TYPE_APPLICATION_OVERLAY does not exist and
        // overlays need an older type.
        int windowFlag = 2002;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            windowFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Full width and content height. The window is not focusable, so key input stays with the
        // window underneath. It is translucent and pinned to the bottom edge by the gravity set
        // next.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowFlag, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.BOTTOM;

        bindListeners();
    }

    public LiveData<Model> getModelData()
    {
        return modelData;
    }

    private void publishModel()
    {
        // postValue delivers to observers later on the main thread, while setModel updates the
        // binding immediately; the same object is reposted so observers see in-place field
        // changes.
        modelData.postValue(modelData.getValue());
        binding.setModel(modelData.getValue());
    }

    public void showModel(Model model)
    {
        // Armed before the permission check, so a model stored without overlay permission still
        // enables the next open click.
        pendingOpen.set(true);
        handler.removeCallbacksAndMessages(null);
        modelData.setValue(model);

        // Removes the previous popup at once rather than animating, so it is gone before the new
        // view is added.
        dismissPopup(false);

        // Without overlay permission on Android M and later, the model is stored but neither
        // translation nor popup starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context))
            return;

        requestTranslation();
        showPopup();
    }

    public void dismissPopup(boolean animation)
    {
        if (animation)
        {
            // Slides the view down by 52 dp over 300 ms, then resets its offset and removes it
            // from the window.
            popupView.animate().translationY(AppUtils.dpToPx(context, 52f))
                    .setDuration(300)
                    .withEndAction(this::resetPopup).start();
        }
        else
        {
            // Stop a running slide-out so its end action can't remove the next popup.
            popupView.animate().cancel();
            resetPopup();
        }
    }

    @Data
    public static class Model implements Parcelable
    {
        public String word;
        public String translation;
        public String thumbnailUrl;

        public Model()
        {
        }


        /**
         * Reads the fields in the order writeToParcel writes them (word, translation,
         * thumbnailUrl); changing one order without the other mixes the fields up.
         */
        public Model(Parcel in)
        {
            word = in.readString();
            translation = in.readString();
            thumbnailUrl = in.readString();
        }

        public static final Creator<Model> CREATOR = new Creator<Model>()
        {
            @Override
            public Model createFromParcel(Parcel in)
            {
                return new Model(in);
            }

            @Override
            public Model[] newArray(int size)
            {
                return new Model[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(word);
            dest.writeString(translation);
            dest.writeString(thumbnailUrl);
        }
    }
}
