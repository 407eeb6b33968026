/*
 * Declares the queries for the words table and for the favorite table, which links to words by
 * word_id. Reads come either as LiveData that refreshes when the tables change or as one-time
 * results. The inserts replace rows whose key clashes.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selrilix.anyenglish.db.entity.WordEntity;

import app.db.entity.FavoriteEntity;

import java.util.List;

@Dao
public interface WordDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertWords(List<WordEntity> words);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertFavorite(FavoriteEntity favorite);

  @Query("DELETE FROM favorite WHERE word_id = :wordId")
  void deleteFavorite(long wordId);

  @Query("DELETE FROM favorite")
  void clearFavorites();

  @Query("SELECT * FROM words")
  LiveData<List<WordEntity>> observeAllWords();

  @Query("SELECT * FROM words WHERE _id = :id")
  WordEntity getWordById(long id);

  @Query("SELECT * FROM favorite")
  LiveData<List<FavoriteEntity>> observeFavorites();

  /**
   * The inner join keeps only words that have a favorite row; a word listed twice in favorite
   * would appear twice.
   */
  @Query("SELECT * FROM words INNER JOIN favorite ON words._id = favorite.word_id")
  LiveData<List<WordEntity>> observeFavoriteWords();

  @Query("SELECT * FROM words")
  List<WordEntity> getAllWords();

  @Query("SELECT * FROM words INNER JOIN favorite ON words._id = favorite.word_id")
  List<WordEntity> getFavoriteWords();

  @Query("SELECT COUNT(*) FROM favorite")
  LiveData<Integer> observeFavoriteCount();

  @Query("SELECT COUNT(*) FROM favorite")
  int countFavorites();

  @Query("DELETE FROM words")
  void deleteAllWords();

  /**
   * EXISTS yields 1 or 0, read as true or false, and stops at the first match.
   */
  @Query("select exists (SELECT * FROM favorite WHERE word_id = :id)")
  boolean isFavorite(long id);

  @Query("SELECT * FROM words WHERE book_id = :bookId")
  LiveData<List<WordEntity>> observeWordsByBook(long bookId);

  /**
   * Each id in the list becomes one value in the IN list, and rows come back ordered by _id.
   */
  @Query("SELECT * FROM words WHERE book_id in (:bookIds) order by _id")
  List<WordEntity> getWordsByBookIds(List<Long> bookIds);

  @Query("SELECT COUNT(*) FROM words WHERE book_id = :id")
  LiveData<Integer> observeWordCountByBook(long id);

  @Query("SELECT * FROM words WHERE :bookId == book_id")
  List<WordEntity> getWordsByBook(long bookId);
}
