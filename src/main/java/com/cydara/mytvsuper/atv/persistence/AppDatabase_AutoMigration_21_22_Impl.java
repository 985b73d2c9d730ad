/*
 * Room migration from schema version 21 to 22 that adds three nullable columns to the Customer
 * table: lpCheckedIn as INTEGER, and lpMemberId and lpStatus as TEXT. Existing rows hold NULL in
 * all three.
 */
package com.cydara.mytvsuper.atv.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_21_22_Impl extends Migration {
  public AppDatabase_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Customer` ADD COLUMN `lpCheckedIn` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Customer` ADD COLUMN `lpMemberId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Customer` ADD COLUMN `lpStatus` TEXT DEFAULT NULL");
  }
}
