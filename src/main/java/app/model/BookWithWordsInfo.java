/*
 * Read-only pairing of one book with its words, which BookWithWords implements.
 */
package app.model;

import com.selrilix.anyenglish.model.Word;

import java.util.List;

public interface BookWithWordsInfo {
    Book getBook();

    List<? extends Word> getWords();
}
