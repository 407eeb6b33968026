-- dictionaries.db for VocabulariesDatabases (schema version 3): the tables as VocabulariesDatabases_Impl creates and
-- validates them. Book 1 is the favourites book (its words are the favorite rows), book 2 the default list.
-- Category and name are the keys the book screens look up. The build turns this file into assets/db/dictionaries.db.
PRAGMA user_version = 3;
CREATE TABLE `books` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `name` TEXT, `subscription` INTEGER NOT NULL);
CREATE TABLE `words` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `word` TEXT, `pronounce` TEXT, `keyword` TEXT);
CREATE INDEX `index_words__id` ON `words` (`_id`);
CREATE INDEX `index_words_book_id` ON `words` (`book_id`);
CREATE INDEX `index_words_word` ON `words` (`word`);
CREATE TABLE `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL);
CREATE INDEX `index_favorite_id` ON `favorite` (`id`);
CREATE UNIQUE INDEX `index_favorite_word_id` ON `favorite` (`word_id`);
INSERT INTO `books` (`_id`, `category`, `name`, `subscription`) VALUES
  (1, 'favorite', 'favorite', 0),
  (2, 'basic', 'daily_life', 1),
  (3, 'basic', 'travel', 0),
  (4, 'exam', 'academic', 0);
INSERT INTO `words` (`_id`, `book_id`, `word`, `pronounce`, `keyword`) VALUES
  (1, 2, 'apple', 'ˈæp.əl', 'fruit'),
  (2, 2, 'water', 'ˈwɔː.tər', 'drink'),
  (3, 2, 'house', 'haʊs', 'home'),
  (4, 2, 'morning', 'ˈmɔːr.nɪŋ', 'time'),
  (5, 2, 'friend', 'frend', 'people'),
  (6, 3, 'ticket', 'ˈtɪk.ɪt', 'travel'),
  (7, 3, 'airport', 'ˈer.pɔːrt', 'flight'),
  (8, 3, 'luggage', 'ˈlʌɡ.ɪdʒ', 'bag'),
  (9, 3, 'hotel', 'hoʊˈtel', 'stay'),
  (10, 4, 'analyze', 'ˈæn.əl.aɪz', 'study'),
  (11, 4, 'evidence', 'ˈev.ə.dəns', 'proof'),
  (12, 4, 'significant', 'sɪɡˈnɪf.ə.kənt', 'important'),
  (13, 4, 'hypothesis', 'haɪˈpɑː.θə.sɪs', 'theory');
