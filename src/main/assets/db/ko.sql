-- ko.db for DictionariesDatabases (schema version 4): Korean meanings, for the meaning language "ko". Meanings are
-- joined with '|' as PipeListConverter reads them; desc holds the part of speech. The build turns this file into
-- assets/db/ko.db.
PRAGMA user_version = 4;
CREATE TABLE `translate` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `phrase` TEXT, `translates` TEXT, `desc` TEXT);
CREATE INDEX `phrase_index` ON `translate` (`phrase`);
INSERT INTO `translate` (`language`, `phrase`, `translates`, `desc`) VALUES
  ('ko', 'apple', '사과|사과나무', 'noun'),
  ('ko', 'water', '물|바다, 호수', 'noun'),
  ('ko', 'house', '집|가정', 'noun'),
  ('ko', 'morning', '아침|오전', 'noun'),
  ('ko', 'friend', '친구|지지자', 'noun'),
  ('ko', 'ticket', '표, 승차권|딱지', 'noun'),
  ('ko', 'airport', '공항', 'noun'),
  ('ko', 'luggage', '짐, 수하물', 'noun'),
  ('ko', 'hotel', '호텔|숙박 시설', 'noun'),
  ('ko', 'analyze', '분석하다|검토하다', 'verb'),
  ('ko', 'evidence', '증거|근거', 'noun'),
  ('ko', 'significant', '중요한|상당한|의미 있는', 'adjective'),
  ('ko', 'hypothesis', '가설|가정', 'noun');
