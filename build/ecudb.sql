-- The ECU database the app ships as res/raw/ecudb (EcuDatabase copies it to the data folder).
-- build/android.sh makes the SQLite file from this text.
PRAGMA user_version = 240;

-- Identification values that name a unit: queryEcuIds(value, column, isCAN) -> ECU, GroupECU.
CREATE TABLE Identifier (ECU INTEGER, GroupECU INTEGER, isCAN INTEGER);

-- Auto-detection requests per adapter kind: loadRows() reads them for Main.autoDetectEcu.
CREATE TABLE forELM (ECU_Type INTEGER, BUS_Type INTEGER, RADR INTEGER, TADR INTEGER, Request INTEGER, Ffind INTEGER);
CREATE TABLE forSerial (ECU_Type INTEGER, BUS_Type INTEGER, RADR INTEGER, TADR INTEGER, Request INTEGER, Ffind INTEGER);
CREATE TABLE forKCAN (ECU_Type INTEGER, BUS_Type INTEGER, RADR INTEGER, TADR INTEGER, Request INTEGER, Ffind INTEGER);
