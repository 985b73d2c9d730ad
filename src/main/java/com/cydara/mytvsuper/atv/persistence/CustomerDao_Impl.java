package com.cydara.mytvsuper.atv.persistence;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cydara.gone.model.CustomerProfile;
import com.cydara.gone.model.Profile;
import com.cydara.mytvsuper.atv.model.Customer;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl implements CustomerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;

  private SubscriptionsResponseConverter __subscriptionsResponseConverter;

  private final EntityDeletionOrUpdateAdapter<Customer> __updateAdapterOfCustomer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomer;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHKID;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceIdAndToken;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileClass;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUpdateProfileClass;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileColor;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomerProfileNameAndProfileIconId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePairAndProfileParams;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileDetail;

  public CustomerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `customer` (`id`,`token`,`refreshToken`,`accessToken`,`deviceId`,`deviceName`,`subscriptions`,`profileId`,`profileIconId`,`profileName`,`profileClass`,`profileNumber`,`profileColor`,`concurrentCountForNonStb`,`concurrentCountForStb`,`customerStage`,`currentUIDisplayLevel`,`currentUISubDisplayLevel`,`salesChannel`,`expiredCreditCard`,`hkid`,`pkgid`,`email`,`adFree`,`emailLogin`,`customerType`,`areaCode`,`mobile_number`,`viewingPlatform`,`updateProfileClass`,`commercialSetting`,`lpMemberId`,`lpStatus`,`lpCheckedIn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Customer value) {
        stmt.bindString(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        final String _tmpSubscriptions = __subscriptionsResponseConverter().fromSubscriptions(value.getSubscriptions());
        if (_tmpSubscriptions == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpSubscriptions);
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileId());
        }
        if (value.getProfileIconId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileIconId());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfileName());
        }
        if (value.getProfileClass() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileClass());
        }
        if (value.getProfileNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProfileNumber());
        }
        if (value.getProfileColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProfileColor());
        }
        if (value.getConcurrentCountForNonStb() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getConcurrentCountForNonStb());
        }
        if (value.getConcurrentCountForStb() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getConcurrentCountForStb());
        }
        if (value.getCustomerStage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomerStage());
        }
        if (value.getCurrentUIDisplayLevel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCurrentUIDisplayLevel());
        }
        if (value.getCurrentUISubDisplayLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCurrentUISubDisplayLevel());
        }
        if (value.getSalesChannel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSalesChannel());
        }
        if (value.getExpiredCreditCard() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getExpiredCreditCard());
        }
        if (value.getHkid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHkid());
        }
        if (value.getPkgid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPkgid());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmail());
        }
        final Integer _tmpAdFree = value.getAdFree() == null ? null : (value.getAdFree() ? 1 : 0);
        if (_tmpAdFree == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmpAdFree);
        }
        final Integer _tmpEmailLogin = value.getEmailLogin() == null ? null : (value.getEmailLogin() ? 1 : 0);
        if (_tmpEmailLogin == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmpEmailLogin);
        }
        if (value.getCustomerType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCustomerType());
        }
        if (value.getAreaCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAreaCode());
        }
        if (value.getMobile_number() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMobile_number());
        }
        if (value.getViewingPlatform() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getViewingPlatform());
        }
        final Integer _tmpUpdateProfileClass = value.getUpdateProfileClass() == null ? null : (value.getUpdateProfileClass() ? 1 : 0);
        if (_tmpUpdateProfileClass == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmpUpdateProfileClass);
        }
        final Integer _tmpCommercialSetting = value.getCommercialSetting() == null ? null : (value.getCommercialSetting() ? 1 : 0);
        if (_tmpCommercialSetting == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmpCommercialSetting);
        }
        if (value.getLpMemberId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLpMemberId());
        }
        if (value.getLpStatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLpStatus());
        }
        final Integer _tmpLpCheckedIn = value.getLpCheckedIn() == null ? null : (value.getLpCheckedIn() ? 1 : 0);
        if (_tmpLpCheckedIn == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpLpCheckedIn);
        }
      }
    };
    this.__updateAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `customer` SET `id` = ?,`token` = ?,`refreshToken` = ?,`accessToken` = ?,`deviceId` = ?,`deviceName` = ?,`subscriptions` = ?,`profileId` = ?,`profileIconId` = ?,`profileName` = ?,`profileClass` = ?,`profileNumber` = ?,`profileColor` = ?,`concurrentCountForNonStb` = ?,`concurrentCountForStb` = ?,`customerStage` = ?,`currentUIDisplayLevel` = ?,`currentUISubDisplayLevel` = ?,`salesChannel` = ?,`expiredCreditCard` = ?,`hkid` = ?,`pkgid` = ?,`email` = ?,`adFree` = ?,`emailLogin` = ?,`customerType` = ?,`areaCode` = ?,`mobile_number` = ?,`viewingPlatform` = ?,`updateProfileClass` = ?,`commercialSetting` = ?,`lpMemberId` = ?,`lpStatus` = ?,`lpCheckedIn` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Customer value) {
        stmt.bindString(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccessToken());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        final String _tmpSubscriptions = __subscriptionsResponseConverter().fromSubscriptions(value.getSubscriptions());
        if (_tmpSubscriptions == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpSubscriptions);
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileId());
        }
        if (value.getProfileIconId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileIconId());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProfileName());
        }
        if (value.getProfileClass() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileClass());
        }
        if (value.getProfileNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProfileNumber());
        }
        if (value.getProfileColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProfileColor());
        }
        if (value.getConcurrentCountForNonStb() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getConcurrentCountForNonStb());
        }
        if (value.getConcurrentCountForStb() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getConcurrentCountForStb());
        }
        if (value.getCustomerStage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomerStage());
        }
        if (value.getCurrentUIDisplayLevel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCurrentUIDisplayLevel());
        }
        if (value.getCurrentUISubDisplayLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getCurrentUISubDisplayLevel());
        }
        if (value.getSalesChannel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSalesChannel());
        }
        if (value.getExpiredCreditCard() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getExpiredCreditCard());
        }
        if (value.getHkid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHkid());
        }
        if (value.getPkgid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPkgid());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmail());
        }
        final Integer _tmpAdFree = value.getAdFree() == null ? null : (value.getAdFree() ? 1 : 0);
        if (_tmpAdFree == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmpAdFree);
        }
        final Integer _tmpEmailLogin = value.getEmailLogin() == null ? null : (value.getEmailLogin() ? 1 : 0);
        if (_tmpEmailLogin == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmpEmailLogin);
        }
        if (value.getCustomerType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCustomerType());
        }
        if (value.getAreaCode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAreaCode());
        }
        if (value.getMobile_number() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMobile_number());
        }
        if (value.getViewingPlatform() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getViewingPlatform());
        }
        final Integer _tmpUpdateProfileClass = value.getUpdateProfileClass() == null ? null : (value.getUpdateProfileClass() ? 1 : 0);
        if (_tmpUpdateProfileClass == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmpUpdateProfileClass);
        }
        final Integer _tmpCommercialSetting = value.getCommercialSetting() == null ? null : (value.getCommercialSetting() ? 1 : 0);
        if (_tmpCommercialSetting == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmpCommercialSetting);
        }
        if (value.getLpMemberId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLpMemberId());
        }
        if (value.getLpStatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLpStatus());
        }
        final Integer _tmpLpCheckedIn = value.getLpCheckedIn() == null ? null : (value.getLpCheckedIn() ? 1 : 0);
        if (_tmpLpCheckedIn == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpLpCheckedIn);
        }
        stmt.bindString(35, value.getId());
      }
    };
    this.__preparedStmtOfDeleteCustomer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM customer";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHKID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customer SET hkid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceIdAndToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customer SET deviceId = ?, token = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customer SET currentUIDisplayLevel = ?, pkgid = ?, viewingPlatform = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileClass = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customer SET profileClass = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUpdateProfileClass = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customer SET updateProfileClass = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileColor = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customer SET profileColor = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomerProfileNameAndProfileIconId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customer SET profileId = ?, profileName = ?, profileIconId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePairAndProfileParams = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customer SET hkid = ?, token = ?, refreshToken = ?, accessToken = ?, deviceId = ?, deviceName = ?, subscriptions = ?, profileId = ?, profileName = ?, profileNumber = ?, profileColor = ?, profileClass = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileDetail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE customer SET profileName = ?, profileIconId = ?, profileClass = ?, profileColor = ?, profileNumber = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertCustomer(final Customer customer, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomer.insert(customer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCustomer(final Customer customer, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfCustomer.handle(customer);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCustomerInfo(final Customer customer, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCustomer.handle(customer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCustomer(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomer.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCustomer.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateHKID(final String hkid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHKID.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, hkid);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateHKID.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeviceIdAndToken(final String deviceId, final String token, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceIdAndToken.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, deviceId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, token);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDeviceIdAndToken.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProfileStatus(final int currentUIDisplayLevel, final String pkgid, final String viewingPlatform, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, currentUIDisplayLevel);
        _argIndex = 2;
        _stmt.bindString(_argIndex, pkgid);
        _argIndex = 3;
        _stmt.bindString(_argIndex, viewingPlatform);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateProfileStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProfileClass(final String profileClass, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileClass.acquire();
        int _argIndex = 1;
        if (profileClass == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileClass);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateProfileClass.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUpdateProfileClass(final Boolean updateProfileClass, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUpdateProfileClass.acquire();
        int _argIndex = 1;
        final Integer _tmp = updateProfileClass == null ? null : (updateProfileClass ? 1 : 0);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateUpdateProfileClass.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProfileColor(final String profileColor, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileColor.acquire();
        int _argIndex = 1;
        if (profileColor == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileColor);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateProfileColor.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCustomerProfileNameAndProfileIconId(final String profileId, final String profileName, final String profileIconId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomerProfileNameAndProfileIconId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, profileId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, profileName);
        _argIndex = 3;
        _stmt.bindString(_argIndex, profileIconId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCustomerProfileNameAndProfileIconId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePairAndProfileParams(final String id, final String token, final String refreshToken, final String accessToken, final String deviceId, final String deviceName, final List<Customer.SubscriptionsResponse> subscriptions, final String profileId, final String profileName, final String profileNumber, final String profileColor, final String profileClass, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePairAndProfileParams.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        _argIndex = 2;
        if (token == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, token);
        }
        _argIndex = 3;
        if (refreshToken == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, refreshToken);
        }
        _argIndex = 4;
        if (accessToken == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accessToken);
        }
        _argIndex = 5;
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        _argIndex = 6;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceName);
        }
        _argIndex = 7;
        final String _tmp = __subscriptionsResponseConverter().fromSubscriptions(subscriptions);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 8;
        _stmt.bindString(_argIndex, profileId);
        _argIndex = 9;
        if (profileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileName);
        }
        _argIndex = 10;
        _stmt.bindString(_argIndex, profileNumber);
        _argIndex = 11;
        if (profileColor == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileColor);
        }
        _argIndex = 12;
        _stmt.bindString(_argIndex, profileClass);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdatePairAndProfileParams.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProfileDetail(final String profileName, final String profileIconId, final String profileClass, final String profileColor, final String profileNumber, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileDetail.acquire();
        int _argIndex = 1;
        if (profileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileName);
        }
        _argIndex = 2;
        if (profileIconId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileIconId);
        }
        _argIndex = 3;
        if (profileClass == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileClass);
        }
        _argIndex = 4;
        if (profileColor == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileColor);
        }
        _argIndex = 5;
        if (profileNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileNumber);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateProfileDetail.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProfileDetail(final Profile profile, final Continuation<? super Unit> $completion) {
    return CustomerDao.DefaultImpls.updateProfileDetail(CustomerDao_Impl.this, profile, $completion);
  }

  @Override
  public Object updateCustomerProfile(final CustomerProfile customerProfile,
      final Continuation<? super Unit> $completion) {
    return CustomerDao.DefaultImpls.updateCustomerProfile(CustomerDao_Impl.this, customerProfile, $completion);
  }

  @Override
  public Flow<Customer> customerFlow() {
    return getCustomer();
  }

  @Override
  public Flow<Customer> getCustomer() {
    final String _sql = "SELECT * FROM customer LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"customer"}, new Callable<Customer>() {
      @Override
      @Nullable
      public Customer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfProfileIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconId");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfProfileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "profileClass");
          final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
          final int _cursorIndexOfProfileColor = CursorUtil.getColumnIndexOrThrow(_cursor, "profileColor");
          final int _cursorIndexOfConcurrentCountForNonStb = CursorUtil.getColumnIndexOrThrow(_cursor, "concurrentCountForNonStb");
          final int _cursorIndexOfConcurrentCountForStb = CursorUtil.getColumnIndexOrThrow(_cursor, "concurrentCountForStb");
          final int _cursorIndexOfCustomerStage = CursorUtil.getColumnIndexOrThrow(_cursor, "customerStage");
          final int _cursorIndexOfCurrentUIDisplayLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUIDisplayLevel");
          final int _cursorIndexOfCurrentUISubDisplayLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUISubDisplayLevel");
          final int _cursorIndexOfSalesChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "salesChannel");
          final int _cursorIndexOfExpiredCreditCard = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredCreditCard");
          final int _cursorIndexOfHkid = CursorUtil.getColumnIndexOrThrow(_cursor, "hkid");
          final int _cursorIndexOfPkgid = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgid");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAdFree = CursorUtil.getColumnIndexOrThrow(_cursor, "adFree");
          final int _cursorIndexOfEmailLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "emailLogin");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
          final int _cursorIndexOfMobile_number = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final int _cursorIndexOfViewingPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingPlatform");
          final int _cursorIndexOfUpdateProfileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "updateProfileClass");
          final int _cursorIndexOfCommercialSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialSetting");
          final int _cursorIndexOfLpMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "lpMemberId");
          final int _cursorIndexOfLpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lpStatus");
          final int _cursorIndexOfLpCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "lpCheckedIn");
          final Customer _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final List<Customer.SubscriptionsResponse> _tmpSubscriptions;
            final String _tmpSubscriptions_1;
            if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
              _tmpSubscriptions_1 = null;
            } else {
              _tmpSubscriptions_1 = _cursor.getString(_cursorIndexOfSubscriptions);
            }
            _tmpSubscriptions = _tmpSubscriptions_1 == null ? null : __subscriptionsResponseConverter().fromString(_tmpSubscriptions_1);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpProfileIconId;
            if (_cursor.isNull(_cursorIndexOfProfileIconId)) {
              _tmpProfileIconId = null;
            } else {
              _tmpProfileIconId = _cursor.getString(_cursorIndexOfProfileIconId);
            }
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final String _tmpProfileClass;
            if (_cursor.isNull(_cursorIndexOfProfileClass)) {
              _tmpProfileClass = null;
            } else {
              _tmpProfileClass = _cursor.getString(_cursorIndexOfProfileClass);
            }
            final String _tmpProfileNumber;
            if (_cursor.isNull(_cursorIndexOfProfileNumber)) {
              _tmpProfileNumber = null;
            } else {
              _tmpProfileNumber = _cursor.getString(_cursorIndexOfProfileNumber);
            }
            final String _tmpProfileColor;
            if (_cursor.isNull(_cursorIndexOfProfileColor)) {
              _tmpProfileColor = null;
            } else {
              _tmpProfileColor = _cursor.getString(_cursorIndexOfProfileColor);
            }
            final Integer _tmpConcurrentCountForNonStb;
            if (_cursor.isNull(_cursorIndexOfConcurrentCountForNonStb)) {
              _tmpConcurrentCountForNonStb = null;
            } else {
              _tmpConcurrentCountForNonStb = _cursor.getInt(_cursorIndexOfConcurrentCountForNonStb);
            }
            final Integer _tmpConcurrentCountForStb;
            if (_cursor.isNull(_cursorIndexOfConcurrentCountForStb)) {
              _tmpConcurrentCountForStb = null;
            } else {
              _tmpConcurrentCountForStb = _cursor.getInt(_cursorIndexOfConcurrentCountForStb);
            }
            final String _tmpCustomerStage;
            if (_cursor.isNull(_cursorIndexOfCustomerStage)) {
              _tmpCustomerStage = null;
            } else {
              _tmpCustomerStage = _cursor.getString(_cursorIndexOfCustomerStage);
            }
            final Integer _tmpCurrentUIDisplayLevel;
            if (_cursor.isNull(_cursorIndexOfCurrentUIDisplayLevel)) {
              _tmpCurrentUIDisplayLevel = null;
            } else {
              _tmpCurrentUIDisplayLevel = _cursor.getInt(_cursorIndexOfCurrentUIDisplayLevel);
            }
            final Integer _tmpCurrentUISubDisplayLevel;
            if (_cursor.isNull(_cursorIndexOfCurrentUISubDisplayLevel)) {
              _tmpCurrentUISubDisplayLevel = null;
            } else {
              _tmpCurrentUISubDisplayLevel = _cursor.getInt(_cursorIndexOfCurrentUISubDisplayLevel);
            }
            final String _tmpSalesChannel;
            if (_cursor.isNull(_cursorIndexOfSalesChannel)) {
              _tmpSalesChannel = null;
            } else {
              _tmpSalesChannel = _cursor.getString(_cursorIndexOfSalesChannel);
            }
            final Integer _tmpExpiredCreditCard;
            if (_cursor.isNull(_cursorIndexOfExpiredCreditCard)) {
              _tmpExpiredCreditCard = null;
            } else {
              _tmpExpiredCreditCard = _cursor.getInt(_cursorIndexOfExpiredCreditCard);
            }
            final String _tmpHkid;
            if (_cursor.isNull(_cursorIndexOfHkid)) {
              _tmpHkid = null;
            } else {
              _tmpHkid = _cursor.getString(_cursorIndexOfHkid);
            }
            final String _tmpPkgid;
            if (_cursor.isNull(_cursorIndexOfPkgid)) {
              _tmpPkgid = null;
            } else {
              _tmpPkgid = _cursor.getString(_cursorIndexOfPkgid);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Boolean _tmpAdFree;
            final Integer _tmpAdFree_1;
            if (_cursor.isNull(_cursorIndexOfAdFree)) {
              _tmpAdFree_1 = null;
            } else {
              _tmpAdFree_1 = _cursor.getInt(_cursorIndexOfAdFree);
            }
            _tmpAdFree = _tmpAdFree_1 == null ? null : _tmpAdFree_1 != 0;
            final Boolean _tmpEmailLogin;
            final Integer _tmpEmailLogin_1;
            if (_cursor.isNull(_cursorIndexOfEmailLogin)) {
              _tmpEmailLogin_1 = null;
            } else {
              _tmpEmailLogin_1 = _cursor.getInt(_cursorIndexOfEmailLogin);
            }
            _tmpEmailLogin = _tmpEmailLogin_1 == null ? null : _tmpEmailLogin_1 != 0;
            final String _tmpCustomerType;
            if (_cursor.isNull(_cursorIndexOfCustomerType)) {
              _tmpCustomerType = null;
            } else {
              _tmpCustomerType = _cursor.getString(_cursorIndexOfCustomerType);
            }
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            final String _tmpMobile_number;
            if (_cursor.isNull(_cursorIndexOfMobile_number)) {
              _tmpMobile_number = null;
            } else {
              _tmpMobile_number = _cursor.getString(_cursorIndexOfMobile_number);
            }
            final String _tmpViewingPlatform;
            if (_cursor.isNull(_cursorIndexOfViewingPlatform)) {
              _tmpViewingPlatform = null;
            } else {
              _tmpViewingPlatform = _cursor.getString(_cursorIndexOfViewingPlatform);
            }
            final Boolean _tmpUpdateProfileClass;
            final Integer _tmpUpdateProfileClass_1;
            if (_cursor.isNull(_cursorIndexOfUpdateProfileClass)) {
              _tmpUpdateProfileClass_1 = null;
            } else {
              _tmpUpdateProfileClass_1 = _cursor.getInt(_cursorIndexOfUpdateProfileClass);
            }
            _tmpUpdateProfileClass = _tmpUpdateProfileClass_1 == null ? null : _tmpUpdateProfileClass_1 != 0;
            final Boolean _tmpCommercialSetting;
            final Integer _tmpCommercialSetting_1;
            if (_cursor.isNull(_cursorIndexOfCommercialSetting)) {
              _tmpCommercialSetting_1 = null;
            } else {
              _tmpCommercialSetting_1 = _cursor.getInt(_cursorIndexOfCommercialSetting);
            }
            _tmpCommercialSetting = _tmpCommercialSetting_1 == null ? null : _tmpCommercialSetting_1 != 0;
            final String _tmpLpMemberId;
            if (_cursor.isNull(_cursorIndexOfLpMemberId)) {
              _tmpLpMemberId = null;
            } else {
              _tmpLpMemberId = _cursor.getString(_cursorIndexOfLpMemberId);
            }
            final String _tmpLpStatus;
            if (_cursor.isNull(_cursorIndexOfLpStatus)) {
              _tmpLpStatus = null;
            } else {
              _tmpLpStatus = _cursor.getString(_cursorIndexOfLpStatus);
            }
            final Boolean _tmpLpCheckedIn;
            final Integer _tmpLpCheckedIn_1;
            if (_cursor.isNull(_cursorIndexOfLpCheckedIn)) {
              _tmpLpCheckedIn_1 = null;
            } else {
              _tmpLpCheckedIn_1 = _cursor.getInt(_cursorIndexOfLpCheckedIn);
            }
            _tmpLpCheckedIn = _tmpLpCheckedIn_1 == null ? null : _tmpLpCheckedIn_1 != 0;
            _result = new Customer(_tmpId,_tmpToken,_tmpRefreshToken,_tmpAccessToken,_tmpDeviceId,_tmpDeviceName,_tmpSubscriptions,_tmpProfileId,_tmpProfileIconId,_tmpProfileName,_tmpProfileClass,_tmpProfileNumber,_tmpProfileColor,_tmpConcurrentCountForNonStb,_tmpConcurrentCountForStb,_tmpCustomerStage,_tmpCurrentUIDisplayLevel,_tmpCurrentUISubDisplayLevel,_tmpSalesChannel,_tmpExpiredCreditCard,_tmpHkid,_tmpPkgid,_tmpEmail,_tmpAdFree,_tmpEmailLogin,_tmpCustomerType,_tmpAreaCode,_tmpMobile_number,_tmpViewingPlatform,_tmpUpdateProfileClass,_tmpCommercialSetting,_tmpLpMemberId,_tmpLpStatus,_tmpLpCheckedIn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCustomerInOneShot(final Continuation<? super Customer> $completion) {
    final String _sql = "SELECT * FROM customer LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Customer>() {
      @Override
      @Nullable
      public Customer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfProfileIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileIconId");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfProfileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "profileClass");
          final int _cursorIndexOfProfileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "profileNumber");
          final int _cursorIndexOfProfileColor = CursorUtil.getColumnIndexOrThrow(_cursor, "profileColor");
          final int _cursorIndexOfConcurrentCountForNonStb = CursorUtil.getColumnIndexOrThrow(_cursor, "concurrentCountForNonStb");
          final int _cursorIndexOfConcurrentCountForStb = CursorUtil.getColumnIndexOrThrow(_cursor, "concurrentCountForStb");
          final int _cursorIndexOfCustomerStage = CursorUtil.getColumnIndexOrThrow(_cursor, "customerStage");
          final int _cursorIndexOfCurrentUIDisplayLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUIDisplayLevel");
          final int _cursorIndexOfCurrentUISubDisplayLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUISubDisplayLevel");
          final int _cursorIndexOfSalesChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "salesChannel");
          final int _cursorIndexOfExpiredCreditCard = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredCreditCard");
          final int _cursorIndexOfHkid = CursorUtil.getColumnIndexOrThrow(_cursor, "hkid");
          final int _cursorIndexOfPkgid = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgid");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAdFree = CursorUtil.getColumnIndexOrThrow(_cursor, "adFree");
          final int _cursorIndexOfEmailLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "emailLogin");
          final int _cursorIndexOfCustomerType = CursorUtil.getColumnIndexOrThrow(_cursor, "customerType");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
          final int _cursorIndexOfMobile_number = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final int _cursorIndexOfViewingPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingPlatform");
          final int _cursorIndexOfUpdateProfileClass = CursorUtil.getColumnIndexOrThrow(_cursor, "updateProfileClass");
          final int _cursorIndexOfCommercialSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "commercialSetting");
          final int _cursorIndexOfLpMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "lpMemberId");
          final int _cursorIndexOfLpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lpStatus");
          final int _cursorIndexOfLpCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "lpCheckedIn");
          final Customer _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final List<Customer.SubscriptionsResponse> _tmpSubscriptions;
            final String _tmpSubscriptions_1;
            if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
              _tmpSubscriptions_1 = null;
            } else {
              _tmpSubscriptions_1 = _cursor.getString(_cursorIndexOfSubscriptions);
            }
            _tmpSubscriptions = _tmpSubscriptions_1 == null ? null : __subscriptionsResponseConverter().fromString(_tmpSubscriptions_1);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpProfileIconId;
            if (_cursor.isNull(_cursorIndexOfProfileIconId)) {
              _tmpProfileIconId = null;
            } else {
              _tmpProfileIconId = _cursor.getString(_cursorIndexOfProfileIconId);
            }
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final String _tmpProfileClass;
            if (_cursor.isNull(_cursorIndexOfProfileClass)) {
              _tmpProfileClass = null;
            } else {
              _tmpProfileClass = _cursor.getString(_cursorIndexOfProfileClass);
            }
            final String _tmpProfileNumber;
            if (_cursor.isNull(_cursorIndexOfProfileNumber)) {
              _tmpProfileNumber = null;
            } else {
              _tmpProfileNumber = _cursor.getString(_cursorIndexOfProfileNumber);
            }
            final String _tmpProfileColor;
            if (_cursor.isNull(_cursorIndexOfProfileColor)) {
              _tmpProfileColor = null;
            } else {
              _tmpProfileColor = _cursor.getString(_cursorIndexOfProfileColor);
            }
            final Integer _tmpConcurrentCountForNonStb;
            if (_cursor.isNull(_cursorIndexOfConcurrentCountForNonStb)) {
              _tmpConcurrentCountForNonStb = null;
            } else {
              _tmpConcurrentCountForNonStb = _cursor.getInt(_cursorIndexOfConcurrentCountForNonStb);
            }
            final Integer _tmpConcurrentCountForStb;
            if (_cursor.isNull(_cursorIndexOfConcurrentCountForStb)) {
              _tmpConcurrentCountForStb = null;
            } else {
              _tmpConcurrentCountForStb = _cursor.getInt(_cursorIndexOfConcurrentCountForStb);
            }
            final String _tmpCustomerStage;
            if (_cursor.isNull(_cursorIndexOfCustomerStage)) {
              _tmpCustomerStage = null;
            } else {
              _tmpCustomerStage = _cursor.getString(_cursorIndexOfCustomerStage);
            }
            final Integer _tmpCurrentUIDisplayLevel;
            if (_cursor.isNull(_cursorIndexOfCurrentUIDisplayLevel)) {
              _tmpCurrentUIDisplayLevel = null;
            } else {
              _tmpCurrentUIDisplayLevel = _cursor.getInt(_cursorIndexOfCurrentUIDisplayLevel);
            }
            final Integer _tmpCurrentUISubDisplayLevel;
            if (_cursor.isNull(_cursorIndexOfCurrentUISubDisplayLevel)) {
              _tmpCurrentUISubDisplayLevel = null;
            } else {
              _tmpCurrentUISubDisplayLevel = _cursor.getInt(_cursorIndexOfCurrentUISubDisplayLevel);
            }
            final String _tmpSalesChannel;
            if (_cursor.isNull(_cursorIndexOfSalesChannel)) {
              _tmpSalesChannel = null;
            } else {
              _tmpSalesChannel = _cursor.getString(_cursorIndexOfSalesChannel);
            }
            final Integer _tmpExpiredCreditCard;
            if (_cursor.isNull(_cursorIndexOfExpiredCreditCard)) {
              _tmpExpiredCreditCard = null;
            } else {
              _tmpExpiredCreditCard = _cursor.getInt(_cursorIndexOfExpiredCreditCard);
            }
            final String _tmpHkid;
            if (_cursor.isNull(_cursorIndexOfHkid)) {
              _tmpHkid = null;
            } else {
              _tmpHkid = _cursor.getString(_cursorIndexOfHkid);
            }
            final String _tmpPkgid;
            if (_cursor.isNull(_cursorIndexOfPkgid)) {
              _tmpPkgid = null;
            } else {
              _tmpPkgid = _cursor.getString(_cursorIndexOfPkgid);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Boolean _tmpAdFree;
            final Integer _tmpAdFree_1;
            if (_cursor.isNull(_cursorIndexOfAdFree)) {
              _tmpAdFree_1 = null;
            } else {
              _tmpAdFree_1 = _cursor.getInt(_cursorIndexOfAdFree);
            }
            _tmpAdFree = _tmpAdFree_1 == null ? null : _tmpAdFree_1 != 0;
            final Boolean _tmpEmailLogin;
            final Integer _tmpEmailLogin_1;
            if (_cursor.isNull(_cursorIndexOfEmailLogin)) {
              _tmpEmailLogin_1 = null;
            } else {
              _tmpEmailLogin_1 = _cursor.getInt(_cursorIndexOfEmailLogin);
            }
            _tmpEmailLogin = _tmpEmailLogin_1 == null ? null : _tmpEmailLogin_1 != 0;
            final String _tmpCustomerType;
            if (_cursor.isNull(_cursorIndexOfCustomerType)) {
              _tmpCustomerType = null;
            } else {
              _tmpCustomerType = _cursor.getString(_cursorIndexOfCustomerType);
            }
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            final String _tmpMobile_number;
            if (_cursor.isNull(_cursorIndexOfMobile_number)) {
              _tmpMobile_number = null;
            } else {
              _tmpMobile_number = _cursor.getString(_cursorIndexOfMobile_number);
            }
            final String _tmpViewingPlatform;
            if (_cursor.isNull(_cursorIndexOfViewingPlatform)) {
              _tmpViewingPlatform = null;
            } else {
              _tmpViewingPlatform = _cursor.getString(_cursorIndexOfViewingPlatform);
            }
            final Boolean _tmpUpdateProfileClass;
            final Integer _tmpUpdateProfileClass_1;
            if (_cursor.isNull(_cursorIndexOfUpdateProfileClass)) {
              _tmpUpdateProfileClass_1 = null;
            } else {
              _tmpUpdateProfileClass_1 = _cursor.getInt(_cursorIndexOfUpdateProfileClass);
            }
            _tmpUpdateProfileClass = _tmpUpdateProfileClass_1 == null ? null : _tmpUpdateProfileClass_1 != 0;
            final Boolean _tmpCommercialSetting;
            final Integer _tmpCommercialSetting_1;
            if (_cursor.isNull(_cursorIndexOfCommercialSetting)) {
              _tmpCommercialSetting_1 = null;
            } else {
              _tmpCommercialSetting_1 = _cursor.getInt(_cursorIndexOfCommercialSetting);
            }
            _tmpCommercialSetting = _tmpCommercialSetting_1 == null ? null : _tmpCommercialSetting_1 != 0;
            final String _tmpLpMemberId;
            if (_cursor.isNull(_cursorIndexOfLpMemberId)) {
              _tmpLpMemberId = null;
            } else {
              _tmpLpMemberId = _cursor.getString(_cursorIndexOfLpMemberId);
            }
            final String _tmpLpStatus;
            if (_cursor.isNull(_cursorIndexOfLpStatus)) {
              _tmpLpStatus = null;
            } else {
              _tmpLpStatus = _cursor.getString(_cursorIndexOfLpStatus);
            }
            final Boolean _tmpLpCheckedIn;
            final Integer _tmpLpCheckedIn_1;
            if (_cursor.isNull(_cursorIndexOfLpCheckedIn)) {
              _tmpLpCheckedIn_1 = null;
            } else {
              _tmpLpCheckedIn_1 = _cursor.getInt(_cursorIndexOfLpCheckedIn);
            }
            _tmpLpCheckedIn = _tmpLpCheckedIn_1 == null ? null : _tmpLpCheckedIn_1 != 0;
            _result = new Customer(_tmpId,_tmpToken,_tmpRefreshToken,_tmpAccessToken,_tmpDeviceId,_tmpDeviceName,_tmpSubscriptions,_tmpProfileId,_tmpProfileIconId,_tmpProfileName,_tmpProfileClass,_tmpProfileNumber,_tmpProfileColor,_tmpConcurrentCountForNonStb,_tmpConcurrentCountForStb,_tmpCustomerStage,_tmpCurrentUIDisplayLevel,_tmpCurrentUISubDisplayLevel,_tmpSalesChannel,_tmpExpiredCreditCard,_tmpHkid,_tmpPkgid,_tmpEmail,_tmpAdFree,_tmpEmailLogin,_tmpCustomerType,_tmpAreaCode,_tmpMobile_number,_tmpViewingPlatform,_tmpUpdateProfileClass,_tmpCommercialSetting,_tmpLpMemberId,_tmpLpStatus,_tmpLpCheckedIn);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(SubscriptionsResponseConverter.class);
  }

  private synchronized SubscriptionsResponseConverter __subscriptionsResponseConverter() {
    if (__subscriptionsResponseConverter == null) {
      __subscriptionsResponseConverter = __db.getTypeConverter(SubscriptionsResponseConverter.class);
    }
    return __subscriptionsResponseConverter;
  }
}
