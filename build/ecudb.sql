-- The ECU database the app ships as res/raw/ecudb (EcuDatabase copies it to the data folder).
-- build/android.sh makes the SQLite file from this text.
PRAGMA user_version = 240;

-- Identification values that name a unit: queryEcuIds(value, column, isCAN) -> ECU, GroupECU.
CREATE TABLE Identifier (ECU INTEGER, GroupECU INTEGER, isCAN INTEGER, Ident TEXT);

-- Auto-detection requests per adapter kind: loadRows() reads them for Main.autoDetectEcu.
CREATE TABLE forELM (ECU_Type INTEGER, BUS_Type INTEGER, RADR INTEGER, TADR INTEGER, Request INTEGER, Ffind INTEGER);
CREATE TABLE forSerial (ECU_Type INTEGER, BUS_Type INTEGER, RADR INTEGER, TADR INTEGER, Request INTEGER, Ffind INTEGER);
CREATE TABLE forKCAN (ECU_Type INTEGER, BUS_Type INTEGER, RADR INTEGER, TADR INTEGER, Request INTEGER, Ffind INTEGER);

-- Rows: the identification each unit answers with. The adapter stand-in answers as unit 22 on K-line
-- (1A 91 "STANDIN-ECU-0001") and as unit 34 on CAN (22 F187 "STD-000042"); the other rows must not match.
INSERT INTO Identifier (ECU, GroupECU, isCAN, Ident) VALUES
    (13, 13, 0, '2112-1411020-82'),
    (22, 22, 0, 'STANDIN-ECU-0001'),
    (30, 30, 0, '2123-1411020-30'),
    (34, 34, 1, 'STD-000042'),
    (86, 34, 1, 'STD-000086');

-- Engine (ECU_Type 0): ask the K-line unit at 10 for 1A 91 (identifier from reply byte 2), then the CAN
-- unit at 7E0 for 22 F187 (identifier from byte 3). BUS_Type 8 is CAN.
INSERT INTO forELM (ECU_Type, BUS_Type, RADR, TADR, Request, Ffind) VALUES
    (0, 0, 241, 16, 6801, 2),
    (0, 8, 2024, 2016, 2290055, 3);
INSERT INTO forSerial (ECU_Type, BUS_Type, RADR, TADR, Request, Ffind) VALUES
    (0, 0, 241, 16, 6801, 2);
INSERT INTO forKCAN (ECU_Type, BUS_Type, RADR, TADR, Request, Ffind) VALUES
    (0, 0, 241, 16, 6801, 2),
    (0, 8, 2024, 2016, 2290055, 3);
