/*
 * Maps Android data-binding layout ids and root-view tags to binding objects for 41 layouts, and
 * answers the binding library's lookups of variable names and of layout ids by tag. A layout id
 * first passes through layoutIds, which turns it into a local number from 1 to 41. getDataBinder
 * then switches on that number and checks the root view's tag string before constructing the
 * matching binding class. getLayoutId runs the reverse path, from a tag string through
 * LayoutTagIds.idsByTag back to a layout id. All tables are static, filled once in static
 * initializers and only read afterwards, so the keys in layoutIds, the switch cases and the tags
 * in idsByTag must be kept in step.
 */
package com.selrilix.anyenglish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityAdsBinding;
import app.databinding.ActivityDictionaryPopupBindingImpl;
import app.databinding.ActivityDownloadImagesBindingImpl;
import app.databinding.ActivityGuideBindingImpl;
import app.databinding.ActivityInAppPurchaseBindingImpl;
import app.databinding.ActivityTestBindingImpl;
import app.databinding.ActivityToolbarBinding;
import app.databinding.BookListBindingImpl;
import app.databinding.ControlBarBinding;
import app.databinding.DictionaryPopupBindingImpl;
import app.databinding.FinishPopupBindingImpl;
import app.databinding.FragmentDictionaryContentBinding;
import app.databinding.FragmentGuideBindingImpl;
import app.databinding.FragmentMainDictionaryBindingImpl;
import app.databinding.FragmentMainMenuBindingImpl;
import app.databinding.FragmentSplashBindingImpl;
import app.databinding.FragmentTranslateBindingImpl;
import app.databinding.FragmentWebViewBindingImpl;
import app.databinding.FrameImageBindingImpl;
import app.databinding.GuidedListBindingImpl;
import app.databinding.ItemBookBindingImpl;
import app.databinding.ItemDictionaryHistoryBindingImpl;
import app.databinding.ItemHeaderSettingsBindingImpl;
import app.databinding.ItemHeaderWordsBindingImpl;
import app.databinding.ItemSearchWordBinding;
import app.databinding.ItemWordBindingImpl;
import app.databinding.LayoutSimpleToolBarBindingImpl;
import app.databinding.LayoutToolBarBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.NotificationDictionaryBindingImpl;
import app.databinding.NotificationDictionaryCollapsedBindingImpl;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.SearchFragmentBinding;
import app.databinding.SettingItemBindingImpl;
import app.databinding.TextItemBindingImpl;
import app.databinding.VocabularyFragmentBindingImpl;
import app.databinding.VocabularySlideBindingImpl;
import app.databinding.VocabularyThumbnailsBindingImpl;
import app.databinding.WindowDictionaryBindingImpl;
import app.databinding.WordListBindingImpl;
import app.databinding.WordSlideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables below, so separate instances
 * behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  //<Editor-fold desc="Layout Id list">

  private static final int LAYOUT_ACTIVITY_BOOK_LIST = 1;

  /**
   * The local numbers run from 1 to 41 with no gaps and none is 0, because getDataBinder treats 0
   * as the mark for a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITY_DICTIONARY_POPUP = 2;

  private static final int LAYOUT_ACTIVITY_DOWNLOAD_IMAGES = 3;

  private static final int LAYOUT_ACTIVITY_GUIDE = 4;

  private static final int LAYOUT_ACTIVITY_IN_APP_PURCHASE = 5;

  private static final int LAYOUT_ACTIVITY_MAIN = 6;

  private static final int LAYOUT_ACTIVITY_NATIVE_AD = 7;

  private static final int LAYOUT_ACTIVITY_SETTINGS = 8;

  private static final int LAYOUT_ACTIVITY_TEST = 9;

  private static final int LAYOUT_FRAGMENT_DICTIONARY = 10;

  private static final int LAYOUT_FRAGMENT_DICTIONARY_POPUP = 11;

  private static final int LAYOUT_FRAGMENT_GUIDE = 12;

  private static final int LAYOUT_FRAGMENT_LIST = 13;

  private static final int LAYOUT_FRAGMENT_MAIN_DICTIONARY = 14;

  private static final int LAYOUT_FRAGMENT_MAIN_MENU = 15;

  private static final int LAYOUT_FRAGMENT_PAGER_GUIDE_IMAGE = 16;

  private static final int LAYOUT_FRAGMENT_SPLASH = 17;

  private static final int LAYOUT_FRAGMENT_TRANSLATE = 18;

  private static final int LAYOUT_FRAGMENT_VOCABULARY = 19;

  private static final int LAYOUT_FRAGMENT_VOCABULARY_CONTROL_PANEL = 20;

  private static final int LAYOUT_FRAGMENT_VOCABULARY_DICTIONARY = 21;

  private static final int LAYOUT_FRAGMENT_VOCABULARY_SLIDE = 22;

  private static final int LAYOUT_FRAGMENT_VOCABULARY_THUMBNAILS = 23;

  private static final int LAYOUT_FRAGMENT_VOCABULARY_WORD = 24;

  private static final int LAYOUT_FRAGMENT_WEB_VIEW = 25;

  private static final int LAYOUT_FRAGMENT_WORD_LIST = 26;

  private static final int LAYOUT_ITEM_BOOK = 27;

  private static final int LAYOUT_ITEM_DICTIONARY_HISTORY = 28;

  private static final int LAYOUT_ITEM_HEADER_BOOKS = 29;

  private static final int LAYOUT_ITEM_HEADER_SETTINGS = 30;

  private static final int LAYOUT_ITEM_HEADER_WORDS = 31;

  private static final int LAYOUT_ITEM_SETTING = 32;

  private static final int LAYOUT_ITEM_TRANSLATE_HISTORY = 33;

  private static final int LAYOUT_ITEM_WORD = 34;

  private static final int LAYOUT_FINISH_POPUP = 35;

  private static final int LAYOUT_PROGRESS_BAR = 36;

  private static final int LAYOUT_SIMPLE_TOOL_BAR = 37;

  private static final int LAYOUT_TOOL_BAR = 38;

  private static final int LAYOUT_NOTIFICATION_DICTIONARY = 39;

  private static final int LAYOUT_NOTIFICATION_DICTIONARY_COLLAPSED = 40;

  /**
   * 41 is the highest local number; it matches the 41 entries put into layoutIds and the initial
   * capacity that SparseIntArray is given.
   */
  private static final int LAYOUT_WINDOW_DICTIONARY = 41;
  //</Editor-fold>

  private static final SparseIntArray layoutIds = new SparseIntArray(41);

  static {
    // Keys are the R.layout values and values are the local numbers above; SparseIntArray keeps
    // its keys sorted, so each get is a binary search. Each of the 41 layouts appears once here,
    // even notification_dictionary, which has three tags.
    layoutIds.put(R.layout.activity_book_list, LAYOUT_ACTIVITY_BOOK_LIST);
    layoutIds.put(R.layout.activity_dictionary_popup, LAYOUT_ACTIVITY_DICTIONARY_POPUP);
    layoutIds.put(R.layout.activity_download_images, LAYOUT_ACTIVITY_DOWNLOAD_IMAGES);
    layoutIds.put(R.layout.activity_guide, LAYOUT_ACTIVITY_GUIDE);
    layoutIds.put(R.layout.activity_in_app_purchase, LAYOUT_ACTIVITY_IN_APP_PURCHASE);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    layoutIds.put(R.layout.activity_native_ad, LAYOUT_ACTIVITY_NATIVE_AD);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITY_SETTINGS);
    layoutIds.put(R.layout.activity_test, LAYOUT_ACTIVITY_TEST);
    layoutIds.put(R.layout.fragment_dictionary, LAYOUT_FRAGMENT_DICTIONARY);
    layoutIds.put(R.layout.fragment_dictionary_popup, LAYOUT_FRAGMENT_DICTIONARY_POPUP);
    layoutIds.put(R.layout.fragment_guide, LAYOUT_FRAGMENT_GUIDE);
    layoutIds.put(R.layout.fragment_list, LAYOUT_FRAGMENT_LIST);
    layoutIds.put(R.layout.fragment_main_dictionary, LAYOUT_FRAGMENT_MAIN_DICTIONARY);
    layoutIds.put(R.layout.fragment_main_menu, LAYOUT_FRAGMENT_MAIN_MENU);
    layoutIds.put(R.layout.fragment_pager_guide_image, LAYOUT_FRAGMENT_PAGER_GUIDE_IMAGE);
    layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENT_SPLASH);
    layoutIds.put(R.layout.fragment_translate, LAYOUT_FRAGMENT_TRANSLATE);
    layoutIds.put(R.layout.fragment_vocabulary, LAYOUT_FRAGMENT_VOCABULARY);
    layoutIds.put(R.layout.fragment_vocabulary_layout_control_panel, LAYOUT_FRAGMENT_VOCABULARY_CONTROL_PANEL);
    layoutIds.put(R.layout.fragment_vocabulary_layout_dictionary, LAYOUT_FRAGMENT_VOCABULARY_DICTIONARY);
    layoutIds.put(R.layout.fragment_vocabulary_layout_slide, LAYOUT_FRAGMENT_VOCABULARY_SLIDE);
    layoutIds.put(R.layout.fragment_vocabulary_layout_thumbnails, LAYOUT_FRAGMENT_VOCABULARY_THUMBNAILS);
    layoutIds.put(R.layout.fragment_vocabulary_layout_word, LAYOUT_FRAGMENT_VOCABULARY_WORD);
    layoutIds.put(R.layout.fragment_web_view, LAYOUT_FRAGMENT_WEB_VIEW);
    layoutIds.put(R.layout.fragment_word_list, LAYOUT_FRAGMENT_WORD_LIST);
    layoutIds.put(R.layout.item_book, LAYOUT_ITEM_BOOK);
    layoutIds.put(R.layout.item_dictionary_history, LAYOUT_ITEM_DICTIONARY_HISTORY);
    layoutIds.put(R.layout.item_header_books, LAYOUT_ITEM_HEADER_BOOKS);
    layoutIds.put(R.layout.item_header_settings, LAYOUT_ITEM_HEADER_SETTINGS);
    layoutIds.put(R.layout.item_header_words, LAYOUT_ITEM_HEADER_WORDS);
    layoutIds.put(R.layout.item_setting, LAYOUT_ITEM_SETTING);
    layoutIds.put(R.layout.item_translate_history, LAYOUT_ITEM_TRANSLATE_HISTORY);
    layoutIds.put(R.layout.item_word, LAYOUT_ITEM_WORD);
    layoutIds.put(R.layout.layout_finish_popup, LAYOUT_FINISH_POPUP);
    layoutIds.put(R.layout.layout_progress_bar, LAYOUT_PROGRESS_BAR);
    layoutIds.put(R.layout.layout_simple_tool_bar, LAYOUT_SIMPLE_TOOL_BAR);
    layoutIds.put(R.layout.layout_tool_bar, LAYOUT_TOOL_BAR);
    layoutIds.put(R.layout.notification_dictionary, LAYOUT_NOTIFICATION_DICTIONARY);
    layoutIds.put(R.layout.notification_dictionary_collapsed, LAYOUT_NOTIFICATION_DICTIONARY_COLLAPSED);
    layoutIds.put(R.layout.window_dictionary, LAYOUT_WINDOW_DICTIONARY);
  }

  /**
   * Turns a layout id and its root view into a binding. The id selects the case, the tag confirms
   * which layout folder produced the view, and an object is built only when both match. The
   * DataBindingComponent is passed unchanged to each binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why 0 works as not-found: a layout
    // id never put in layoutIds gives 0, skips this block and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is a string such as layout/activity_main_0; the checks below compare it with exact
      // strings, so the folder part before the slash counts as well.
      final Object tag = view.getTag();
      // For a known layout, a view without a tag cannot be matched to any case, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every number from 1 to 41 has a case, and every case either returns or throws, so inside
      // this block control never reaches return null. Trace for activity_main: layoutIds gives 6,
      // and LAYOUT_ACTIVITY_MAIN compares the tag with layout/activity_main_0. A match builds
      // MainActivityBindingImpl; a tag such as layout-land/activity_main_0 throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        // Binding class names do not always follow the layout name: activity_book_list builds
        // BookListBindingImpl, and activity_main builds MainActivityBindingImpl. When changing a
        // mapping, find it by its case constant, not by its class name.
        case  LAYOUT_ACTIVITY_BOOK_LIST:
          if ("layout/activity_book_list_0".equals(tag)) {
            return new BookListBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, which calls toString on the tag object.
          throw new IllegalArgumentException("The tag for activity_book_list is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITY_DICTIONARY_POPUP:
          if ("layout/activity_dictionary_popup_0".equals(tag)) {
            return new ActivityDictionaryPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dictionary_popup is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITY_DOWNLOAD_IMAGES:
          if ("layout/activity_download_images_0".equals(tag)) {
            return new ActivityDownloadImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_images is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITY_GUIDE:
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITY_IN_APP_PURCHASE:
          if ("layout/activity_in_app_purchase_0".equals(tag)) {
            return new ActivityInAppPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_purchase is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITY_MAIN:
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITY_NATIVE_AD:
          if ("layout/activity_native_ad_0".equals(tag)) {
            // activity_native_ad builds ActivityAdsBinding, one of the classes here without the
            // Impl suffix that most cases use.
            return new ActivityAdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_ad is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITY_SETTINGS:
          if ("layout/activity_settings_0".equals(tag)) {
            // activity_settings builds ActivityToolbarBinding, not a class named after settings.
            return new ActivityToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        case  LAYOUT_ACTIVITY_TEST:
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_DICTIONARY:
          if ("layout/fragment_dictionary_0".equals(tag)) {
            // fragment_dictionary builds SearchFragmentBinding, while fragment_dictionary_popup
            // below builds DictionaryPopupBindingImpl.
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dictionary is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_DICTIONARY_POPUP:
          if ("layout/fragment_dictionary_popup_0".equals(tag)) {
            return new DictionaryPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dictionary_popup is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_GUIDE:
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_LIST:
          if ("layout/fragment_list_0".equals(tag)) {
            // fragment_list builds GuidedListBindingImpl, and fragment_pager_guide_image below
            // builds FrameImageBindingImpl.
            return new GuidedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_MAIN_DICTIONARY:
          if ("layout/fragment_main_dictionary_0".equals(tag)) {
            return new FragmentMainDictionaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_dictionary is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_MAIN_MENU:
          if ("layout/fragment_main_menu_0".equals(tag)) {
            return new FragmentMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_PAGER_GUIDE_IMAGE:
          if ("layout/fragment_pager_guide_image_0".equals(tag)) {
            return new FrameImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_guide_image is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_SPLASH:
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_TRANSLATE:
          if ("layout/fragment_translate_0".equals(tag)) {
            return new FragmentTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_VOCABULARY:
          if ("layout/fragment_vocabulary_0".equals(tag)) {
            return new VocabularyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary is invalid. Received: " + tag);
        // The vocabulary sub-layouts map to differently named classes: control_panel builds
        // ControlBarBinding, dictionary builds FragmentDictionaryContentBinding and word builds
        // ItemWordBindingImpl.
        case  LAYOUT_FRAGMENT_VOCABULARY_CONTROL_PANEL:
          if ("layout/fragment_vocabulary_layout_control_panel_0".equals(tag)) {
            return new ControlBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_control_panel is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_VOCABULARY_DICTIONARY:
          if ("layout/fragment_vocabulary_layout_dictionary_0".equals(tag)) {
            return new FragmentDictionaryContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_dictionary is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_VOCABULARY_SLIDE:
          if ("layout/fragment_vocabulary_layout_slide_0".equals(tag)) {
            return new VocabularySlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_slide is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_VOCABULARY_THUMBNAILS:
          if ("layout/fragment_vocabulary_layout_thumbnails_0".equals(tag)) {
            return new VocabularyThumbnailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_thumbnails is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_VOCABULARY_WORD:
          if ("layout/fragment_vocabulary_layout_word_0".equals(tag)) {
            return new ItemWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vocabulary_layout_word is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_WEB_VIEW:
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        case  LAYOUT_FRAGMENT_WORD_LIST:
          if ("layout/fragment_word_list_0".equals(tag)) {
            return new WordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_word_list is invalid. Received: " + tag);
        case  LAYOUT_ITEM_BOOK:
          if ("layout/item_book_0".equals(tag)) {
            return new ItemBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book is invalid. Received: " + tag);
        case  LAYOUT_ITEM_DICTIONARY_HISTORY:
          if ("layout/item_dictionary_history_0".equals(tag)) {
            return new ItemDictionaryHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dictionary_history is invalid. Received: " + tag);
        case  LAYOUT_ITEM_HEADER_BOOKS:
          if ("layout/item_header_books_0".equals(tag)) {
            // item_header_books builds TextItemBindingImpl, unlike the two other header layouts,
            // whose classes carry their own names.
            return new TextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_books is invalid. Received: " + tag);
        case  LAYOUT_ITEM_HEADER_SETTINGS:
          if ("layout/item_header_settings_0".equals(tag)) {
            return new ItemHeaderSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_settings is invalid. Received: " + tag);
        case  LAYOUT_ITEM_HEADER_WORDS:
          if ("layout/item_header_words_0".equals(tag)) {
            return new ItemHeaderWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_words is invalid. Received: " + tag);
        case  LAYOUT_ITEM_SETTING:
          if ("layout/item_setting_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        case  LAYOUT_ITEM_TRANSLATE_HISTORY:
          if ("layout/item_translate_history_0".equals(tag)) {
            // item_translate_history builds ItemSearchWordBinding, a class without the Impl
            // suffix.
            return new ItemSearchWordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_translate_history is invalid. Received: " + tag);
        // item_word builds WordSlideBindingImpl, while ItemWordBindingImpl belongs to
        // fragment_vocabulary_layout_word above, so the two are easy to swap by mistake.
        case  LAYOUT_ITEM_WORD:
          if ("layout/item_word_0".equals(tag)) {
            return new WordSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word is invalid. Received: " + tag);
        case  LAYOUT_FINISH_POPUP:
          if ("layout/layout_finish_popup_0".equals(tag)) {
            return new FinishPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_finish_popup is invalid. Received: " + tag);
        case  LAYOUT_PROGRESS_BAR:
          if ("layout/layout_progress_bar_0".equals(tag)) {
            return new ProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
        case  LAYOUT_SIMPLE_TOOL_BAR:
          if ("layout/layout_simple_tool_bar_0".equals(tag)) {
            return new LayoutSimpleToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_tool_bar is invalid. Received: " + tag);
        case  LAYOUT_TOOL_BAR:
          if ("layout/layout_tool_bar_0".equals(tag)) {
            return new LayoutToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_bar is invalid. Received: " + tag);
        // This one layout may exist in three resource folders, each with its own tag. Their three
        // identical binding classes are built as one, NotificationDictionaryBindingImpl. A tag from
        // any other folder, such as a fourth qualifier, ends in the exception below.
        case  LAYOUT_NOTIFICATION_DICTIONARY:
          if ("layout-v21/notification_dictionary_0".equals(tag)) {
            return new NotificationDictionaryBindingImpl(component, view);
          }
          if ("layout-v24/notification_dictionary_0".equals(tag)) {
            return new NotificationDictionaryBindingImpl(component, view);
          }
          // The plain layout folder is checked last. The order does not change the result, because
          // the tag can equal at most one of the three strings.
          if ("layout/notification_dictionary_0".equals(tag)) {
            return new NotificationDictionaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_dictionary is invalid. Received: " + tag);
        case  LAYOUT_NOTIFICATION_DICTIONARY_COLLAPSED:
          if ("layout/notification_dictionary_collapsed_0".equals(tag)) {
            return new NotificationDictionaryCollapsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_dictionary_collapsed is invalid. Received: " + tag);
        // window_dictionary, local number 41, is the last case. Adding a layout takes a new
        // constant, a layoutIds entry, a case here and its tag strings in idsByTag.
        case  LAYOUT_WINDOW_DICTIONARY:
          if ("layout/window_dictionary_0".equals(tag)) {
            return new WindowDictionaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_dictionary is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutIds had no entry for layoutId, so null here means the id is not one
    // of this mapper's 41 layouts.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several root views for one layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag throws, as in the
    // single-view method.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several views, so after the tag check every path ends
    // with null, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the layout id, with 0 as the answer for any tag
   * not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 before the map is read; HashMap would accept a null key, but none is
    // stored, so the answer would be the same.
    if (tag == null) {
      return 0;
    }
    // Looks up the whole tag string: for example, layout-v24/notification_dictionary_0 gives
    // R.layout.notification_dictionary, the same id as its two sibling tags.
    final Integer tmpVal = LayoutTagIds.idsByTag.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name by reading namesById directly: for example, id 4 gives
   * isSleepMode. SparseArray.get returns null for an id outside 0 to 9, and that null is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = VariableNames.namesById.get(localId);
    return tmpVal;
  }

  /**
   * Supplies further mappers as a new list holding new mapper objects on each call, always in the
   * same order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the base-adapters mapper from the androidx data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.awesome.admanager.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable id to variable name. The private constructor means the class serves only
   * as a holder for the static map.
   */
  public static class VariableNames {
    /**
     * Capacity 10 matches the ten ids, 0 through 9, with no gaps.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(10);

    static {
      // Id 0 is _all, and ids 1 to 9 are assigned to the remaining names in alphabetical order.
      namesById.put(0, "_all");
      namesById.put(1, "book");
      namesById.put(2, "callback");
      namesById.put(3, "dictionary");
      namesById.put(4, "isSleepMode");
      namesById.put(5, "search");
      namesById.put(6, "setting");
      namesById.put(7, "translation");
      namesById.put(8, "word");
      namesById.put(9, "wordImage");
    }

    private VariableNames() {}
  }

  /**
   * Reverse table from each exact tag string to its layout id, read by getLayoutId. It keeps one
   * key per tag, not per layout, so layouts with several tags have several entries.
   */
  public static class LayoutTagIds {
    /**
     * 43 entries cover 41 layouts: 40 layouts with one tag each plus three tags for
     * notification_dictionary.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(43);

  static {
          // Each key must equal, character for character, the string the matching case in
          // getDataBinder compares with; otherwise getLayoutId and getDataBinder disagree about
          // which tags belong to a layout.
          idsByTag.put("layout/activity_book_list_0", R.layout.activity_book_list);
          idsByTag.put("layout/activity_dictionary_popup_0", R.layout.activity_dictionary_popup);
          idsByTag.put("layout/activity_download_images_0", R.layout.activity_download_images);
          idsByTag.put("layout/activity_guide_0", R.layout.activity_guide);
          idsByTag.put("layout/activity_in_app_purchase_0", R.layout.activity_in_app_purchase);
          idsByTag.put("layout/activity_main_0", R.layout.activity_main);
          idsByTag.put("layout/activity_native_ad_0", R.layout.activity_native_ad);
          idsByTag.put("layout/activity_settings_0", R.layout.activity_settings);
          idsByTag.put("layout/activity_test_0", R.layout.activity_test);
          idsByTag.put("layout/fragment_dictionary_0", R.layout.fragment_dictionary);
          idsByTag.put("layout/fragment_dictionary_popup_0", R.layout.fragment_dictionary_popup);
          idsByTag.put("layout/fragment_guide_0", R.layout.fragment_guide);
          idsByTag.put("layout/fragment_list_0", R.layout.fragment_list);
          idsByTag.put("layout/fragment_main_dictionary_0", R.layout.fragment_main_dictionary);
          idsByTag.put("layout/fragment_main_menu_0", R.layout.fragment_main_menu);
          idsByTag.put("layout/fragment_pager_guide_image_0", R.layout.fragment_pager_guide_image);
          idsByTag.put("layout/fragment_splash_0", R.layout.fragment_splash);
          idsByTag.put("layout/fragment_translate_0", R.layout.fragment_translate);
          idsByTag.put("layout/fragment_vocabulary_0", R.layout.fragment_vocabulary);
          idsByTag.put("layout/fragment_vocabulary_layout_control_panel_0", R.layout.fragment_vocabulary_layout_control_panel);
          idsByTag.put("layout/fragment_vocabulary_layout_dictionary_0", R.layout.fragment_vocabulary_layout_dictionary);
          idsByTag.put("layout/fragment_vocabulary_layout_slide_0", R.layout.fragment_vocabulary_layout_slide);
          idsByTag.put("layout/fragment_vocabulary_layout_thumbnails_0", R.layout.fragment_vocabulary_layout_thumbnails);
          idsByTag.put("layout/fragment_vocabulary_layout_word_0", R.layout.fragment_vocabulary_layout_word);
          idsByTag.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
          idsByTag.put("layout/fragment_word_list_0", R.layout.fragment_word_list);
          idsByTag.put("layout/item_book_0", R.layout.item_book);
          idsByTag.put("layout/item_dictionary_history_0", R.layout.item_dictionary_history);
          idsByTag.put("layout/item_header_books_0", R.layout.item_header_books);
          idsByTag.put("layout/item_header_settings_0", R.layout.item_header_settings);
          idsByTag.put("layout/item_header_words_0", R.layout.item_header_words);
          idsByTag.put("layout/item_setting_0", R.layout.item_setting);
          idsByTag.put("layout/item_translate_history_0", R.layout.item_translate_history);
          idsByTag.put("layout/item_word_0", R.layout.item_word);
          idsByTag.put("layout/layout_finish_popup_0", R.layout.layout_finish_popup);
          idsByTag.put("layout/layout_progress_bar_0", R.layout.layout_progress_bar);
          idsByTag.put("layout/layout_simple_tool_bar_0", R.layout.layout_simple_tool_bar);
          idsByTag.put("layout/layout_tool_bar_0", R.layout.layout_tool_bar);
          // Three keys map to the same layout id, and getDataBinder accepts the same three strings
          // for that layout.
          idsByTag.put("layout-v21/notification_dictionary_0", R.layout.notification_dictionary);
          idsByTag.put("layout-v24/notification_dictionary_0", R.layout.notification_dictionary);
          idsByTag.put("layout/notification_dictionary_0", R.layout.notification_dictionary);
          idsByTag.put("layout/notification_dictionary_collapsed_0", R.layout.notification_dictionary_collapsed);
          idsByTag.put("layout/window_dictionary_0", R.layout.window_dictionary);
  }

    /**
     * Private constructor: only the static map idsByTag is used, and no instance is ever needed.
     */
    private LayoutTagIds() {}
  }
}
