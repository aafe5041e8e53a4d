/*
 * Stores and reads WireGuard tunnel records in the `wireguard` table through Room, mapping each
 * row to a WireguardData object. The constructor prepares three entity adapters and three shared
 * statements once, and the DAO methods reuse them for their whole lifetime. Each write method
 * first checks that it is not inside a suspending transaction, then runs its SQL between
 * beginTransaction and endTransaction, marking success only after the statement completes. Entity
 * deletes and updates find their row by `id`, while the String-keyed methods match on
 * `server_hostname`. Reads turn NULL columns into null fields and the integer `dirty_bit` column
 * into a Boolean.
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

import com.brimerex.android.model.WireguardData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WireguardDataDao_Impl implements WireguardDataDao {
  // Database that every adapter and statement below is bound to; all transactions in this class
  // begin and end on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT used by save; because the statement is INSERT OR ABORT, a
  // constraint conflict makes the insert fail rather than replacing the existing row.
  private final EntityInsertionAdapter<WireguardData> __insertionAdapterOfWireguardData;

  // Deletes a single row chosen by the entity's `id`; every other field of the entity is ignored.
  private final EntityDeletionOrUpdateAdapter<WireguardData> __deletionAdapterOfWireguardData;

  // Rewrites every column of the row whose `id` matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<WireguardData> __updateAdapterOfWireguardData;

  // Reusable statement that deletes by host name; it is taken with acquire and handed back with
  // release on each call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetDirtyBit;

  public WireguardDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWireguardData = new EntityInsertionAdapter<WireguardData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the id when that
        // column is an integer primary key; any nonzero id is inserted exactly as given.
        return "INSERT OR ABORT INTO `wireguard` (`id`,`private_key`,`public_key`,`ip_address`,`server_public_key`,`server_hostname`,`dirty_bit`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WireguardData value) {
        // The id is a primitive long, so it is bound without a null check; the bind indexes 1 to 7
        // follow the column order in the INSERT.
        stmt.bindLong(1, value.getId());
        if (value.getPrivateKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrivateKey());
        }
        if (value.getPublicKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublicKey());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIpAddress());
        }
        if (value.getServerPublicKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServerPublicKey());
        }
        if (value.getServerHostname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServerHostname());
        }
        final Integer _tmp;
        // A Boolean is stored as an integer: true becomes 1, false becomes 0, and null becomes SQL
        // NULL, which is the encoding the read methods decode.
        _tmp = value.getDirtyBit() == null ? null : (value.getDirtyBit() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfWireguardData = new EntityDeletionOrUpdateAdapter<WireguardData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `wireguard` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WireguardData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWireguardData = new EntityDeletionOrUpdateAdapter<WireguardData>(__db) {
      @Override
      public String createQuery() {
        // `id` is in the SET list, but the WHERE clause matches on the same id value, so a call
        // rewrites the other columns and leaves the id as it was.
        return "UPDATE OR ABORT `wireguard` SET `id` = ?,`private_key` = ?,`public_key` = ?,`ip_address` = ?,`server_public_key` = ?,`server_hostname` = ?,`dirty_bit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WireguardData value) {
        stmt.bindLong(1, value.getId());
        if (value.getPrivateKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrivateKey());
        }
        if (value.getPublicKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublicKey());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIpAddress());
        }
        if (value.getServerPublicKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServerPublicKey());
        }
        if (value.getServerHostname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServerHostname());
        }
        final Integer _tmp;
        _tmp = value.getDirtyBit() == null ? null : (value.getDirtyBit() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // Parameter 8 is the WHERE id and takes the same value as parameter 1; if no row has that
        // id, nothing is changed and no error is raised.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this host name, not only one; when the host name is null, `=
        // NULL` is never true in SQL, so no row is removed.
        final String _query = "DELETE FROM wireguard WHERE server_hostname = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wireguard";
        return _query;
      }
    };
    this.__preparedStmtOfSetDirtyBit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes the flag on every row with the given host name; a null host name matches no row,
        // the same as in the delete statement.
        final String _query = "UPDATE wireguard SET dirty_bit = ? WHERE server_hostname = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final WireguardData wireguardData) {
    // Room throws here if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id returned by the adapter is not used, so the caller's object keeps whatever
      // id it was given.
      __insertionAdapterOfWireguardData.insert(wireguardData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WireguardData wireguardData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is discarded, so deleting an entity whose id is not in the
      // table does nothing and reports nothing.
      __deletionAdapterOfWireguardData.handle(wireguardData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WireguardData wireguardData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWireguardData.handle(wireguardData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String serverHostname) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before its argument is bound, and it is released only after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (serverHostname == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, serverHostname);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement has no arguments, so it can run straight away; it empties the whole table
    // inside one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void setDirtyBit(final String serverHostname, final boolean dirtyBit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDirtyBit.acquire();
    int _argIndex = 1;
    // The flag uses the same 1/0 encoding as the adapters, so get and getAll read it back as true
    // or false.
    _stmt.bindLong(_argIndex, dirtyBit ? 1L : 0L);
    _argIndex = 2;
    if (serverHostname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverHostname);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDirtyBit.release(_stmt);
    }
  }

  @Override
  public WireguardData get(final String serverHostname) {
    final String _sql = "SELECT * FROM wireguard WHERE server_hostname = ?";
    // One argument slot is reserved, matching the single `?` in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverHostname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverHostname);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query runs
    // without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before any row is read; a column missing from
      // the result throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfServerPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "server_public_key");
      final int _cursorIndexOfServerHostname = CursorUtil.getColumnIndexOrThrow(_cursor, "server_hostname");
      final int _cursorIndexOfDirtyBit = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty_bit");
      final WireguardData _result;
      // Only the first row is read: if several rows share the host name, the query has no ORDER
      // BY, so which row is returned is not fixed; with no matching row the result is null.
      if(_cursor.moveToFirst()) {
        _result = new WireguardData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        _result.setPrivateKey(_tmpPrivateKey);
        final String _tmpPublicKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        _result.setPublicKey(_tmpPublicKey);
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _result.setIpAddress(_tmpIpAddress);
        final String _tmpServerPublicKey;
        if (_cursor.isNull(_cursorIndexOfServerPublicKey)) {
          _tmpServerPublicKey = null;
        } else {
          _tmpServerPublicKey = _cursor.getString(_cursorIndexOfServerPublicKey);
        }
        _result.setServerPublicKey(_tmpServerPublicKey);
        final String _tmpServerHostname;
        if (_cursor.isNull(_cursorIndexOfServerHostname)) {
          _tmpServerHostname = null;
        } else {
          _tmpServerHostname = _cursor.getString(_cursorIndexOfServerHostname);
        }
        _result.setServerHostname(_tmpServerHostname);
        final Boolean _tmpDirtyBit;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDirtyBit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDirtyBit);
        }
        // Any nonzero value counts as true, for example 1 maps to true, 0 to false, and a NULL
        // column to null.
        _tmpDirtyBit = _tmp == null ? null : _tmp != 0;
        _result.setDirtyBit(_tmpDirtyBit);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WireguardData> getAll() {
    final String _sql = "SELECT * FROM wireguard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfServerPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "server_public_key");
      final int _cursorIndexOfServerHostname = CursorUtil.getColumnIndexOrThrow(_cursor, "server_hostname");
      final int _cursorIndexOfDirtyBit = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty_bit");
      // The list is sized to the cursor's row count, so it does not have to grow while rows are
      // added.
      final List<WireguardData> _result = new ArrayList<WireguardData>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row exactly once; an
      // empty table gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final WireguardData _item;
        _item = new WireguardData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        _item.setPrivateKey(_tmpPrivateKey);
        final String _tmpPublicKey;
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _tmpPublicKey = null;
        } else {
          _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        _item.setPublicKey(_tmpPublicKey);
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _item.setIpAddress(_tmpIpAddress);
        final String _tmpServerPublicKey;
        if (_cursor.isNull(_cursorIndexOfServerPublicKey)) {
          _tmpServerPublicKey = null;
        } else {
          _tmpServerPublicKey = _cursor.getString(_cursorIndexOfServerPublicKey);
        }
        _item.setServerPublicKey(_tmpServerPublicKey);
        final String _tmpServerHostname;
        if (_cursor.isNull(_cursorIndexOfServerHostname)) {
          _tmpServerHostname = null;
        } else {
          _tmpServerHostname = _cursor.getString(_cursorIndexOfServerHostname);
        }
        _item.setServerHostname(_tmpServerHostname);
        final Boolean _tmpDirtyBit;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfDirtyBit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDirtyBit);
        }
        _tmpDirtyBit = _tmp == null ? null : _tmp != 0;
        _item.setDirtyBit(_tmpDirtyBit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are registered for this DAO, because the Boolean flag is converted inline
  // in the bind and read code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
