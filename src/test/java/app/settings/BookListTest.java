/*
 * Robolectric tests that drive the book list and word list screens by tapping. They check the
 * rows, the subscription flags stored in the Room book table, and favourites shared with the
 * vocabulary screen. Each test starts with Screens.freshStart and ends with Screens.end. Every
 * click idles the main looper, so LiveData results have reached the adapters before the assertions
 * read them. The helpers reach into BookListActivity's first fragment and the view holders of its
 * RecyclerView, so they can only read rows that are laid out. Some tests reach the list through
 * MainActivity's chapter button; others build BookListActivity directly through openBooks.
 */
package app.settings;

import static app.settings.Screens.click;
import static app.settings.Screens.follow;
import static app.settings.Screens.launch;
import static app.settings.Screens.row;
import static app.settings.Screens.shownWord;
import static app.settings.Screens.vocabulary;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.ui.MainActivity;
import com.selrilix.anyenglish.ui.fragment.DictionaryFragment;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.databinding.ItemBookBinding;
import app.dictionary.ui.BookListAdapter;
import app.dictionary.ui.WordListAdapter;

/**
 * The book list the vocabulary screen's toolbar opens (BookListActivity with BookListFragment), a book's word list
 * (WordListFragment) and what its rows do.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListTest {
    /**
     * The Robolectric application, used to open the same vocabulary database that the activities
     * read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.freshStart();
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    /**
     * Takes the fragment at index 0, so BookListFragment must be the first fragment added;
     * anything else there throws ClassCastException.
     */
    private static RecyclerView books(BookListActivity activity) {
        return ((BookListFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding.recyclerView;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
     * throw here; the tests only use positions 0 to 3.
     */
    private static ItemBookBinding book(BookListActivity activity, int position) {
        return ((BookListAdapter.BookViewHolder) books(activity).findViewHolderForAdapterPosition(position)).binding;
    }

    /**
     * Tapping the row's actions view toggles that book's subscription, as
     * aBookIsIncludedOrExcludedButTheLastOneStays shows.
     */
    private static void include(BookListActivity activity, int position) {
        click(row(books(activity), position).findViewById(R.id.actions));
    }

    /** Opens the book at the position and gives its word list. */
    private static WordListFragment open(BookListActivity activity, int position) {
        // click idles after the tap, so the word list fragment is already in R.id.fragment when it
        // is looked up.
        click(book(activity, position).speakButton);
        return (WordListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static WordListAdapter.WordHolder word(WordListFragment list, int position) {
        return (WordListAdapter.WordHolder) list.binding.list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the stored row rather than the checkbox, so the test checks what was saved and not
     * only what is shown.
     */
    private boolean subscribed(long bookId) {
        return VocabulariesDatabases.getInstance(app).bookDao().getBookById(bookId).isSubscription();
    }

    @Test
    public void theChapterButtonOpensAllBooksByCategoryWithTheirWordCounts() {
        MainActivity main = Screens.launchMain();
        click(vocabulary(main).binding.toolBar.chapter);
        BookListActivity activity = follow(main, BookListActivity.class);

        // Each entry is the name and count text joined by a space, for example "Daily life ( 5 )";
        // position 0 is the favourites book, which has no words yet.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            rows.add(book(activity, i).bookName.getText() + " " + book(activity, i).countView.getText());
        }
        assertEquals(List.of("Favorites ( 0 )", "Daily life ( 5 )", "Travel ( 4 )", "Academic ( 4 )"), rows);
        // Book 2 at position 1 is checked although nothing was chosen, because the vocabulary
        // screen falls back to book 2.
        assertTrue(book(activity, 1).favoriteCheck.isChecked());

        // The category headers are drawn over the list by the sticky-headers decoration
        RecyclerView list = books(activity);
        // The sticky-headers decoration is expected to be the first decoration added to the list.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        // Drawing onto an offscreen bitmap makes the decoration build its header views; a list
        // that has not been measured would have zero size, and createBitmap would throw.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // The point at x 10, y 5 lies in the header drawn over the top of the list, which belongs
        // to position 0.
        assertEquals(0, headers.findHeaderPositionUnder(10, 5));
        // The header of row 2 reads "Basic", taken from the header view's first child.
        assertEquals("Basic", ((TextView) ((ViewGroup) headers.getHeaderView(list, 2)).getChildAt(0)).getText().toString());
    }

    /**
     * The subscription is stored before the activity is built so that the list reads it on
     * creation; the idle then delivers the posted query results.
     */
    private BookListActivity openBooks() {
        // The vocabulary screen has chosen book 2 by then
        VocabulariesDatabases.getInstance(app).bookDao().updateSubscription(2, 1);
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class).setup().get();
        Screens.idle();
        return activity;
    }

    @Test
    public void aBookIsIncludedOrExcludedButTheLastOneStays() {
        BookListActivity activity = openBooks();
        // Positions map to book ids one higher. Starting from book 2, this tap adds book 3, and
        // the next tap removes book 2, which leaves book 3 alone.
        include(activity, 2);
        include(activity, 1);
        assertTrue(subscribed(3));
        assertFalse(subscribed(2));
        // Tapping book 3 now would leave no book at all, so it stays subscribed and its check
        // stays on.
        include(activity, 2);
        assertTrue(subscribed(3));
        assertTrue(book(activity, 2).favoriteCheck.isChecked());

        // The favourites book without words does not count as a book left
        include(activity, 0);
        assertTrue(subscribed(1));
        // Favourites (book 1) is subscribed but has no words, so book 3 is still the only word
        // book and again stays.
        include(activity, 2);
        assertTrue(subscribed(3));
        // The stored subscriptions end as favourites and book 3; book 2 was dropped by the earlier
        // tap.
        assertEquals(List.of(1L, 3L), VocabulariesDatabases.getInstance(app).bookDao().getSubscribedBooks().stream()
                .map(book -> book.getId()).collect(Collectors.toList()));
    }

    @Test
    public void aFavouriteToggledOnTheWordListShowsOnTheVocabularyScreen() {
        MainActivity main = Screens.launchMain();
        // The star belongs to the vocabulary screen's current word, apple, which MainActivity
        // keeps alive under the book list.
        View star = vocabulary(main).binding.searchBar.favoriteButton;
        assertFalse(star.isSelected());
        click(vocabulary(main).binding.toolBar.chapter);
        BookListActivity activity = follow(main, BookListActivity.class);
        // Position 1 is Daily life, whose first word, apple, is the word the vocabulary screen is
        // showing.
        WordListFragment list = open(activity, 1);
        assertEquals("apple", word(list, 0).binding.wordLabel.getText().toString());

        click(word(list, 0).binding.favoriteButton);
        assertTrue(word(list, 0).binding.favoriteButton.isSelected());
        assertTrue(star.isSelected());
        // The favourites row count rises from ( 0 ) to ( 1 ) without the list being reopened.
        assertEquals("( 1 )", book(activity, 0).countView.getText().toString());

        // And back from the vocabulary screen
        click(star);
        assertFalse(star.isSelected());
        // The word list row follows the change made on the other screen through the shared stored
        // favourite.
        assertFalse(word(list, 0).binding.favoriteButton.isSelected());
    }

    @Test
    public void tappingAWordOpensTheVocabularyScreenAtThatWord() {
        BookListActivity activity = openBooks();
        WordListFragment list = open(activity, 2);
        // The tap goes to the row's first child, not to the row view itself.
        click(((ViewGroup) word(list, 1).itemView).getChildAt(0));

        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Start screen 0 is the vocabulary screen.
        assertEquals(0, intent.getIntExtra(MainActivity.START_SCREEN_KEY, -1));
        MainActivity main = launch(intent);
        // Position 1 of Travel is airport, and the title shows that the word came from that book.
        assertEquals("airport", shownWord(main));
        assertEquals("Travel", vocabulary(main).binding.history.title.getText().toString());
        click(vocabulary(main).binding.searchBar.nextButton);
        // The next word, apple, is the first word of Daily life, which openBooks left subscribed,
        // so stepping moves on across both studied books.
        assertEquals("apple", shownWord(main));
    }

    @Test
    public void theDictionaryButtonLooksTheWordUpInAPopup() {
        BookListActivity activity = openBooks();
        WordListFragment list = open(activity, 1);
        click(word(list, 2).binding.speakButton);

        // The popup sits in the word list's child container R.id.root, and the dictionary fragment
        // is nested inside the popup.
        DictionaryPopupFragment popup = (DictionaryPopupFragment) list.getChildFragmentManager().findFragmentById(R.id.root);
        DictionaryFragment dictionary = (DictionaryFragment) popup.getChildFragmentManager().findFragmentById(R.id.fragment);
        WebView page = firstWebView(dictionary.getView());
        // Only checks that the loaded URL contains the word; the URL is passed as the failure
        // message.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("house"));

        click(popup.binding.close);
        // Closing removes the popup from the word list's child fragment manager.
        assertNull(list.getChildFragmentManager().findFragmentById(R.id.root));
    }

    /**
     * Depth-first, pre-order search that returns the first WebView found, or null when there is
     * none, including for a null view.
     */
    private static WebView firstWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = firstWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
