-- en.db for DictionariesDatabases (schema version 4): English meanings, the file for the default meaning language
-- (AppSettings follows the device locale when none is set). Meanings are joined with '|' as PipeListConverter reads
-- them; desc holds the part of speech. The build turns this file into assets/db/en.db.
PRAGMA user_version = 4;
CREATE TABLE `translate` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `phrase` TEXT, `translates` TEXT, `desc` TEXT);
CREATE INDEX `phrase_index` ON `translate` (`phrase`);
INSERT INTO `translate` (`language`, `phrase`, `translates`, `desc`) VALUES
  ('en', 'apple', 'a round fruit with red, green or yellow skin|the tree that bears this fruit', 'noun'),
  ('en', 'water', 'the clear liquid that falls as rain and fills rivers and seas|an area of water such as a lake or the sea', 'noun'),
  ('en', 'house', 'a building that people live in|the people who live in one building', 'noun'),
  ('en', 'morning', 'the early part of the day, from sunrise until noon', 'noun'),
  ('en', 'friend', 'a person you know well and like|someone who supports a cause', 'noun'),
  ('en', 'ticket', 'a piece of paper that shows you have paid to travel or to go in|a notice of a parking or driving offence', 'noun'),
  ('en', 'airport', 'a place where planes take off and land, with buildings for passengers', 'noun'),
  ('en', 'luggage', 'the bags and cases you take with you when you travel', 'noun'),
  ('en', 'hotel', 'a building where travellers pay to sleep and eat', 'noun'),
  ('en', 'analyze', 'to study something in detail to understand it|to examine the parts of a whole', 'verb'),
  ('en', 'evidence', 'facts or signs that show whether something is true|information given in a court of law', 'noun'),
  ('en', 'significant', 'large or important enough to be noticed|having a special meaning', 'adjective'),
  ('en', 'hypothesis', 'an idea suggested as an explanation that can be tested', 'noun');
