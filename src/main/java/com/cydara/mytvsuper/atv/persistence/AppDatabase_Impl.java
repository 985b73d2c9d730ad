package com.cydara.mytvsuper.atv.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile CustomerDao _customerDao;

  private volatile ChannelPreviewDao _channelPreviewDao;

  private volatile SurveyHistoryDao _surveyHistoryDao;

  private volatile ErrorCodeDao _errorCodeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `customer` (`id` TEXT NOT NULL, `token` TEXT, `refreshToken` TEXT, `accessToken` TEXT, `deviceId` TEXT, `deviceName` TEXT, `subscriptions` TEXT, `profileId` TEXT, `profileIconId` TEXT, `profileName` TEXT, `profileClass` TEXT, `profileNumber` TEXT, `profileColor` TEXT, `concurrentCountForNonStb` INTEGER, `concurrentCountForStb` INTEGER, `customerStage` TEXT, `currentUIDisplayLevel` INTEGER, `currentUISubDisplayLevel` INTEGER, `salesChannel` TEXT, `expiredCreditCard` INTEGER, `hkid` TEXT, `pkgid` TEXT, `email` TEXT, `adFree` INTEGER, `emailLogin` INTEGER, `customerType` TEXT, `areaCode` TEXT, `mobile_number` TEXT, `viewingPlatform` TEXT, `updateProfileClass` INTEGER, `commercialSetting` INTEGER, `lpMemberId` TEXT, `lpStatus` TEXT, `lpCheckedIn` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `channel_preview` (`network_code` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `preview_count` INTEGER NOT NULL, PRIMARY KEY(`network_code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `survey_history` (`survey_id` INTEGER NOT NULL, `survey_type` TEXT NOT NULL, `date_time` INTEGER NOT NULL, `frequency_cap` INTEGER NOT NULL, `is_answered` INTEGER NOT NULL, `user_cancel_times` INTEGER NOT NULL, PRIMARY KEY(`survey_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `error_code_message` (`error_code` TEXT NOT NULL, `error_message_zh` TEXT NOT NULL, `error_message_en` TEXT NOT NULL, PRIMARY KEY(`error_code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0aa1e683621faaf1524a139dcdb182bf')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `customer`");
        db.execSQL("DROP TABLE IF EXISTS `channel_preview`");
        db.execSQL("DROP TABLE IF EXISTS `survey_history`");
        db.execSQL("DROP TABLE IF EXISTS `error_code_message`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(34);
        _columnsCustomer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("profileIconId", new TableInfo.Column("profileIconId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("profileName", new TableInfo.Column("profileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("profileClass", new TableInfo.Column("profileClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("profileNumber", new TableInfo.Column("profileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("profileColor", new TableInfo.Column("profileColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("concurrentCountForNonStb", new TableInfo.Column("concurrentCountForNonStb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("concurrentCountForStb", new TableInfo.Column("concurrentCountForStb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("customerStage", new TableInfo.Column("customerStage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("currentUIDisplayLevel", new TableInfo.Column("currentUIDisplayLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("currentUISubDisplayLevel", new TableInfo.Column("currentUISubDisplayLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("salesChannel", new TableInfo.Column("salesChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("expiredCreditCard", new TableInfo.Column("expiredCreditCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("hkid", new TableInfo.Column("hkid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("pkgid", new TableInfo.Column("pkgid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("adFree", new TableInfo.Column("adFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("emailLogin", new TableInfo.Column("emailLogin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("customerType", new TableInfo.Column("customerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("areaCode", new TableInfo.Column("areaCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("viewingPlatform", new TableInfo.Column("viewingPlatform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("updateProfileClass", new TableInfo.Column("updateProfileClass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("commercialSetting", new TableInfo.Column("commercialSetting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("lpMemberId", new TableInfo.Column("lpMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("lpStatus", new TableInfo.Column("lpStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("lpCheckedIn", new TableInfo.Column("lpCheckedIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(db, "customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "customer(com.cydara.mytvsuper.atv.model.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        final HashMap<String, TableInfo.Column> _columnsChannelPreview = new HashMap<String, TableInfo.Column>(3);
        _columnsChannelPreview.put("network_code", new TableInfo.Column("network_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelPreview.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelPreview.put("preview_count", new TableInfo.Column("preview_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelPreview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelPreview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelPreview = new TableInfo("channel_preview", _columnsChannelPreview, _foreignKeysChannelPreview, _indicesChannelPreview);
        final TableInfo _existingChannelPreview = TableInfo.read(db, "channel_preview");
        if (!_infoChannelPreview.equals(_existingChannelPreview)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_preview(com.cydara.mytvsuper.atv.model.ChannelPreview).\n"
                  + " Expected:\n" + _infoChannelPreview + "\n"
                  + " Found:\n" + _existingChannelPreview);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsSurveyHistory.put("survey_id", new TableInfo.Column("survey_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyHistory.put("survey_type", new TableInfo.Column("survey_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyHistory.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyHistory.put("frequency_cap", new TableInfo.Column("frequency_cap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyHistory.put("is_answered", new TableInfo.Column("is_answered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyHistory.put("user_cancel_times", new TableInfo.Column("user_cancel_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyHistory = new TableInfo("survey_history", _columnsSurveyHistory, _foreignKeysSurveyHistory, _indicesSurveyHistory);
        final TableInfo _existingSurveyHistory = TableInfo.read(db, "survey_history");
        if (!_infoSurveyHistory.equals(_existingSurveyHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_history(com.cydara.mytvsuper.atv.model.SurveyHistory).\n"
                  + " Expected:\n" + _infoSurveyHistory + "\n"
                  + " Found:\n" + _existingSurveyHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsErrorCodeMessage = new HashMap<String, TableInfo.Column>(3);
        _columnsErrorCodeMessage.put("error_code", new TableInfo.Column("error_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCodeMessage.put("error_message_zh", new TableInfo.Column("error_message_zh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorCodeMessage.put("error_message_en", new TableInfo.Column("error_message_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorCodeMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorCodeMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorCodeMessage = new TableInfo("error_code_message", _columnsErrorCodeMessage, _foreignKeysErrorCodeMessage, _indicesErrorCodeMessage);
        final TableInfo _existingErrorCodeMessage = TableInfo.read(db, "error_code_message");
        if (!_infoErrorCodeMessage.equals(_existingErrorCodeMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "error_code_message(com.cydara.mytvsuper.atv.model.ErrorCode).\n"
                  + " Expected:\n" + _infoErrorCodeMessage + "\n"
                  + " Found:\n" + _existingErrorCodeMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0aa1e683621faaf1524a139dcdb182bf", "fb281bdcd931a4251faaf126386e1aa0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "customer","channel_preview","survey_history","error_code_message");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `customer`");
      _db.execSQL("DELETE FROM `channel_preview`");
      _db.execSQL("DELETE FROM `survey_history`");
      _db.execSQL("DELETE FROM `error_code_message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChannelPreviewDao.class, ChannelPreviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyHistoryDao.class, SurveyHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ErrorCodeDao.class, ErrorCodeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  @Override
  public ChannelPreviewDao channelPreviewDao() {
    if (_channelPreviewDao != null) {
      return _channelPreviewDao;
    } else {
      synchronized(this) {
        if(_channelPreviewDao == null) {
          _channelPreviewDao = new ChannelPreviewDao_Impl(this);
        }
        return _channelPreviewDao;
      }
    }
  }

  @Override
  public SurveyHistoryDao surveyHistoryDao() {
    if (_surveyHistoryDao != null) {
      return _surveyHistoryDao;
    } else {
      synchronized(this) {
        if(_surveyHistoryDao == null) {
          _surveyHistoryDao = new SurveyHistoryDao_Impl(this);
        }
        return _surveyHistoryDao;
      }
    }
  }

  @Override
  public ErrorCodeDao errorCodeDao() {
    if (_errorCodeDao != null) {
      return _errorCodeDao;
    } else {
      synchronized(this) {
        if(_errorCodeDao == null) {
          _errorCodeDao = new ErrorCodeDao_Impl(this);
        }
        return _errorCodeDao;
      }
    }
  }
}
