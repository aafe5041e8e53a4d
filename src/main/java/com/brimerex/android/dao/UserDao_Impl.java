/*
 * Saves, updates, clears and reads a user table through Room, mapping a User and its two nested
 * objects onto twenty flat columns. Inserts and updates go through adapters built once in the
 * constructor, whose bind methods fill statement slots in the column order of their SQL. Each
 * write runs in its own transaction, which commits only if the statement completes. get reads the
 * first row back, turning NULL columns into null fields and integers into booleans. It rebuilds a
 * nested object only when one of its columns is non-null.
 */
package com.brimerex.android.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimerex.android.db.converter.DateConverter;
import com.brimerex.android.model.TrafficUsage;
import com.brimerex.android.model.User;
import com.brimerex.android.model.VpnCredentials;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room persistence for the single User row. The embedded VpnCredentials and TrafficUsage are
 * stored flat in the `user` table and rebuilt on read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database the adapters and statements are bound to; every method here also wraps its work
  // in this database's transaction calls.
  private final RoomDatabase __db;

  // Used by save; its bind fills slots 1 to 20 in the column order of its INSERT.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Used by update; it binds the same twenty slots as the insert, plus the id again as slot 21.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Used by deleteAll, which acquires it before each use and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three write helpers once per DAO; nothing runs against the database until one of
  // the methods below uses them.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Slot numbers must stay in step with the column list in createQuery. Adding a column means a
    // new placeholder, a new bind call and shifted slot numbers for every column after it.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // A null id is bound as NULL, so SQLite assigns the next rowid.
        return "INSERT OR ABORT INTO `user` (`id`,`authentication_code`,`email`,`email_verified`,`date_close`,`date_open`,`current_date`,`status`,`recurring_subscription`,`password_change_url`,`subscription_duration`,`extend_url`,`vpn_credentials_login`,`vpn_credentials_password`,`is_free_account`,`traffic_usage_start_date`,`traffic_usage_end_date`,`traffic_usage`,`traffic_limit`,`product_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Nullable fields all follow one pattern: a null getter result is bound as NULL, and
        // anything else goes through bindLong or bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // getId returns a Long, which is unboxed here only after the null check above.
          stmt.bindLong(1, value.getId());
        }
        if (value.getAuthenticationCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthenticationCode());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          // Strings are bound as text, so an empty string is stored as '' and not as NULL.
          stmt.bindString(3, value.getEmail());
        }
        final int _tmp;
        // The flag is bound as 1 or 0 with no NULL branch, which is why get can read it back
        // without a null check.
        _tmp = value.isEmailVerified() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Dates go through DateConverter.toTimestamp and are bound as NULL only when it returns
        // null.
        final Long _tmp_1 = DateConverter.toTimestamp(value.getDateClose());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.toTimestamp(value.getDateOpen());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = DateConverter.toTimestamp(value.getCurrentDate());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // The Integer status is bound with bindLong, which widens it to a long.
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStatus());
        }
        final Integer _tmp_4;
        // Recurring subscription keeps three states in one integer column: null becomes NULL, true
        // becomes 1 and false becomes 0.
        _tmp_4 = value.getRecurringSubscription() == null ? null : (value.getRecurringSubscription() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        if (value.getPasswordChangeUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPasswordChangeUrl());
        }
        // subscription_duration is a whole number bound as a long, and get reads it back with
        // getLong.
        if (value.getSubscriptionDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSubscriptionDuration());
        }
        if (value.getExtendUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtendUrl());
        }
        // A missing credentials object and one whose login and password are both null store the
        // same two NULLs, so get cannot tell them apart.
        final VpnCredentials _tmpVpnCredentials = value.getVpnCredentials();
        if (_tmpVpnCredentials != null) {
          if (_tmpVpnCredentials.getLogin() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpVpnCredentials.getLogin());
          }
          if (_tmpVpnCredentials.getPassword() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpVpnCredentials.getPassword());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Traffic usage is stored flat in columns 15 to 20; a missing object nulls all of them.
        final TrafficUsage _tmpTrafficUsage = value.getTrafficUsage();
        if (_tmpTrafficUsage != null) {
          final Integer _tmp_5;
          // This is the same three-state mapping as recurring_subscription, so a null free-account
          // flag stays NULL and is not stored as 0.
          _tmp_5 = _tmpTrafficUsage.getIsFreeAccount() == null ? null : (_tmpTrafficUsage.getIsFreeAccount() ? 1 : 0);
          if (_tmp_5 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_5);
          }
          final Long _tmp_6 = DateConverter.toTimestamp(_tmpTrafficUsage.getTrafficUsageStartDate());
          if (_tmp_6 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_6);
          }
          final Long _tmp_7 = DateConverter.toTimestamp(_tmpTrafficUsage.getTrafficUsageEndDate());
          if (_tmp_7 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmp_7);
          }
          if (_tmpTrafficUsage.getTrafficUsage() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpTrafficUsage.getTrafficUsage());
          }
          if (_tmpTrafficUsage.getTrafficLimit() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpTrafficUsage.getTrafficLimit());
          }
          if (_tmpTrafficUsage.getProductName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpTrafficUsage.getProductName());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // SET id and WHERE id both take their value from getId, so an update never moves a row to
    // another id.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Parameter 21 is the WHERE key and repeats the id bound to slot 1.
        return "UPDATE OR ABORT `user` SET `id` = ?,`authentication_code` = ?,`email` = ?,`email_verified` = ?,`date_close` = ?,`date_open` = ?,`current_date` = ?,`status` = ?,`recurring_subscription` = ?,`password_change_url` = ?,`subscription_duration` = ?,`extend_url` = ?,`vpn_credentials_login` = ?,`vpn_credentials_password` = ?,`is_free_account` = ?,`traffic_usage_start_date` = ?,`traffic_usage_end_date` = ?,`traffic_usage` = ?,`traffic_limit` = ?,`product_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Slots 1 to 20 repeat the insert adapter's bind exactly, so a change to one must also be
        // made to the other.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAuthenticationCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthenticationCode());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        final int _tmp;
        _tmp = value.isEmailVerified() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Long _tmp_1 = DateConverter.toTimestamp(value.getDateClose());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.toTimestamp(value.getDateOpen());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = DateConverter.toTimestamp(value.getCurrentDate());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStatus());
        }
        final Integer _tmp_4;
        _tmp_4 = value.getRecurringSubscription() == null ? null : (value.getRecurringSubscription() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        if (value.getPasswordChangeUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPasswordChangeUrl());
        }
        if (value.getSubscriptionDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSubscriptionDuration());
        }
        if (value.getExtendUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtendUrl());
        }
        final VpnCredentials _tmpVpnCredentials = value.getVpnCredentials();
        if (_tmpVpnCredentials != null) {
          if (_tmpVpnCredentials.getLogin() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpVpnCredentials.getLogin());
          }
          if (_tmpVpnCredentials.getPassword() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpVpnCredentials.getPassword());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Traffic usage is stored flat in columns 15 to 20; a missing object nulls all of them.
        final TrafficUsage _tmpTrafficUsage = value.getTrafficUsage();
        if (_tmpTrafficUsage != null) {
          final Integer _tmp_5;
          _tmp_5 = _tmpTrafficUsage.getIsFreeAccount() == null ? null : (_tmpTrafficUsage.getIsFreeAccount() ? 1 : 0);
          if (_tmp_5 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_5);
          }
          final Long _tmp_6 = DateConverter.toTimestamp(_tmpTrafficUsage.getTrafficUsageStartDate());
          if (_tmp_6 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_6);
          }
          final Long _tmp_7 = DateConverter.toTimestamp(_tmpTrafficUsage.getTrafficUsageEndDate());
          if (_tmp_7 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmp_7);
          }
          if (_tmpTrafficUsage.getTrafficUsage() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpTrafficUsage.getTrafficUsage());
          }
          if (_tmpTrafficUsage.getTrafficLimit() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpTrafficUsage.getTrafficLimit());
          }
          if (_tmpTrafficUsage.getProductName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpTrafficUsage.getProductName());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // A null id binds NULL here, and WHERE id = NULL is never true in SQL, so such a User
        // updates no row.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
    // The statement has no WHERE clause, so it removes every row in the table, and it has no
    // placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  // If insert throws, for example on an OR ABORT constraint conflict, setTransactionSuccessful is
  // skipped and endTransaction rolls the insert back.
  @Override
  public void save(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds this User through the adapter above and runs the INSERT once.
      __insertionAdapterOfUser.insert(user);
      // Marks the transaction for commit only after insert has returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matches on id only; a user whose id has no row changes nothing.
  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns a count of changed rows, but it is dropped here, so the caller gets no sign
      // of whether a row matched.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE, and its count of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; otherwise the delete is
      // rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the first row, or null when no user is stored.
  @Override
  public User get() {
    // LIMIT 1 caps the read at one row; with no ORDER BY, SQLite decides which row comes first
    // when the table holds several.
    final String _sql = "SELECT * FROM user LIMIT 1";
    // The query has no placeholders, so it is acquired with zero bind arguments and released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened on the calling thread, and false and null ask DBUtil for no cursor copy
    // and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the cursor moves, and a missing column
      // throws instead of reading from a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuthenticationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication_code");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verified");
      final int _cursorIndexOfDateClose = CursorUtil.getColumnIndexOrThrow(_cursor, "date_close");
      final int _cursorIndexOfDateOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "date_open");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "current_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRecurringSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring_subscription");
      final int _cursorIndexOfPasswordChangeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "password_change_url");
      final int _cursorIndexOfSubscriptionDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_duration");
      final int _cursorIndexOfExtendUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "extend_url");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_credentials_login");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_credentials_password");
      final int _cursorIndexOfIsFreeAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free_account");
      final int _cursorIndexOfTrafficUsageStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "traffic_usage_start_date");
      final int _cursorIndexOfTrafficUsageEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "traffic_usage_end_date");
      final int _cursorIndexOfTrafficUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "traffic_usage");
      final int _cursorIndexOfTrafficLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "traffic_limit");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final User _result;
      // Only this one row is read, and the cursor is never advanced past it.
      if(_cursor.moveToFirst()) {
        final VpnCredentials _tmpVpnCredentials;
        // Each embedded object is rebuilt only if at least one of its columns holds a value.
        if (!(_cursor.isNull(_cursorIndexOfLogin) && _cursor.isNull(_cursorIndexOfPassword))) {
          // Login and password are each copied with their own null check, so a row with only a
          // login gives credentials with a null password.
          _tmpVpnCredentials = new VpnCredentials();
          final String _tmpLogin;
          if (_cursor.isNull(_cursorIndexOfLogin)) {
            _tmpLogin = null;
          } else {
            _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
          }
          _tmpVpnCredentials.setLogin(_tmpLogin);
          final String _tmpPassword;
          if (_cursor.isNull(_cursorIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
          }
          _tmpVpnCredentials.setPassword(_tmpPassword);
        } else {
          _tmpVpnCredentials = null;
        }
        final TrafficUsage _tmpTrafficUsage;
        // If all six traffic columns are NULL, TrafficUsage is null. One non-null column, such as
        // traffic_limit = 1000, builds the object with the flag, usage and product name null and
        // both dates taken from DateConverter.toDate(null).
        if (!(_cursor.isNull(_cursorIndexOfIsFreeAccount) && _cursor.isNull(_cursorIndexOfTrafficUsageStartDate) && _cursor.isNull(_cursorIndexOfTrafficUsageEndDate) && _cursor.isNull(_cursorIndexOfTrafficUsage) && _cursor.isNull(_cursorIndexOfTrafficLimit) && _cursor.isNull(_cursorIndexOfProductName))) {
          _tmpTrafficUsage = new TrafficUsage();
          final Boolean _tmpIsFreeAccount;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsFreeAccount)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsFreeAccount);
          }
          // A non-zero integer reads as true, 0 as false and NULL as null, so even values other
          // than the 0 and 1 written above still map to a Boolean.
          _tmpIsFreeAccount = _tmp == null ? null : _tmp != 0;
          _tmpTrafficUsage.setIsFreeAccount(_tmpIsFreeAccount);
          final Date _tmpTrafficUsageStartDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTrafficUsageStartDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfTrafficUsageStartDate);
          }
          _tmpTrafficUsageStartDate = DateConverter.toDate(_tmp_1);
          _tmpTrafficUsage.setTrafficUsageStartDate(_tmpTrafficUsageStartDate);
          final Date _tmpTrafficUsageEndDate;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfTrafficUsageEndDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfTrafficUsageEndDate);
          }
          _tmpTrafficUsageEndDate = DateConverter.toDate(_tmp_2);
          _tmpTrafficUsage.setTrafficUsageEndDate(_tmpTrafficUsageEndDate);
          final Long _tmpTrafficUsage_1;
          // traffic_usage and traffic_limit come back as Long values, and each is null when its
          // column is NULL.
          if (_cursor.isNull(_cursorIndexOfTrafficUsage)) {
            _tmpTrafficUsage_1 = null;
          } else {
            _tmpTrafficUsage_1 = _cursor.getLong(_cursorIndexOfTrafficUsage);
          }
          _tmpTrafficUsage.setTrafficUsage(_tmpTrafficUsage_1);
          final Long _tmpTrafficLimit;
          if (_cursor.isNull(_cursorIndexOfTrafficLimit)) {
            _tmpTrafficLimit = null;
          } else {
            _tmpTrafficLimit = _cursor.getLong(_cursorIndexOfTrafficLimit);
          }
          _tmpTrafficUsage.setTrafficLimit(_tmpTrafficLimit);
          final String _tmpProductName;
          if (_cursor.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
          }
          _tmpTrafficUsage.setProductName(_tmpProductName);
        } else {
          _tmpTrafficUsage = null;
        }
        // The User is filled in only after both nested objects are built, and those objects are
        // attached last, at the end of this branch.
        _result = new User();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read as a Long and stays null only when the column is NULL.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpAuthenticationCode;
        if (_cursor.isNull(_cursorIndexOfAuthenticationCode)) {
          _tmpAuthenticationCode = null;
        } else {
          _tmpAuthenticationCode = _cursor.getString(_cursorIndexOfAuthenticationCode);
        }
        _result.setAuthenticationCode(_tmpAuthenticationCode);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final boolean _tmpEmailVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEmailVerified);
        // Any non-zero value means verified; this column has no NULL case.
        _tmpEmailVerified = _tmp_3 != 0;
        _result.setEmailVerified(_tmpEmailVerified);
        // A NULL date column reads back as the current time; see DateConverter.toDate.
        final Date _tmpDateClose;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDateClose)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDateClose);
        }
        _tmpDateClose = DateConverter.toDate(_tmp_4);
        // date_open and current_date below follow the same null check and toDate steps.
        _result.setDateClose(_tmpDateClose);
        final Date _tmpDateOpen;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDateOpen)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDateOpen);
        }
        _tmpDateOpen = DateConverter.toDate(_tmp_5);
        _result.setDateOpen(_tmpDateOpen);
        final Date _tmpCurrentDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfCurrentDate);
        }
        _tmpCurrentDate = DateConverter.toDate(_tmp_6);
        _result.setCurrentDate(_tmpCurrentDate);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Boolean _tmpRecurringSubscription;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRecurringSubscription)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfRecurringSubscription);
        }
        // Uses the same 0, non-zero and NULL mapping as is_free_account.
        _tmpRecurringSubscription = _tmp_7 == null ? null : _tmp_7 != 0;
        _result.setRecurringSubscription(_tmpRecurringSubscription);
        final String _tmpPasswordChangeUrl;
        if (_cursor.isNull(_cursorIndexOfPasswordChangeUrl)) {
          _tmpPasswordChangeUrl = null;
        } else {
          _tmpPasswordChangeUrl = _cursor.getString(_cursorIndexOfPasswordChangeUrl);
        }
        _result.setPasswordChangeUrl(_tmpPasswordChangeUrl);
        final Long _tmpSubscriptionDuration;
        if (_cursor.isNull(_cursorIndexOfSubscriptionDuration)) {
          _tmpSubscriptionDuration = null;
        } else {
          _tmpSubscriptionDuration = _cursor.getLong(_cursorIndexOfSubscriptionDuration);
        }
        _result.setSubscriptionDuration(_tmpSubscriptionDuration);
        final String _tmpExtendUrl;
        if (_cursor.isNull(_cursorIndexOfExtendUrl)) {
          _tmpExtendUrl = null;
        } else {
          _tmpExtendUrl = _cursor.getString(_cursorIndexOfExtendUrl);
        }
        _result.setExtendUrl(_tmpExtendUrl);
        // Either value may be null, as decided by the all-NULL checks above.
        _result.setVpnCredentials(_tmpVpnCredentials);
        _result.setTrafficUsage(_tmpTrafficUsage);
      } else {
        _result = null;
      }
      // Returned from inside try, so the finally block still closes the cursor before the caller
      // receives the User.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters need to be supplied at runtime for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
