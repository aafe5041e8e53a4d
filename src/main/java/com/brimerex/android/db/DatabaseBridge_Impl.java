/*
 * Builds the SQLite open helper for the database. It creates the server, user and wireguard tables
 * at version 7, checks them against the expected columns after a migration, and passes create,
 * open and destructive-migration events on to the registered callbacks. Opening stores the live
 * database and starts the invalidation tracker, which watches all three tables. clearAllTables
 * empties the tables in one transaction and then compacts the file. The DAO getters hand out
 * lazily created, shared implementations guarded by double-checked locking on this instance.
 */
package com.brimerex.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.dao.ServerDao_Impl;
import com.brimerex.android.dao.UserDao;
import com.brimerex.android.dao.UserDao_Impl;
import com.brimerex.android.dao.WireguardDataDao;
import com.brimerex.android.dao.WireguardDataDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of DatabaseBridge, found by Room through its name. It creates the schema of
 * version 7, checks it after a migration and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseBridge_Impl extends DatabaseBridge {
  // Volatile so that the unsynchronized first check in the getter sees either null or a fully
  // built instance.
  private volatile ServerDao _serverDao;

  private volatile UserDao _userDao;

  private volatile WireguardDataDao _wireguardDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(7) is the version this helper expects. Of the two strings after the delegate, the
    // first is the identity hash, which must equal the one written to room_master_table, and the
    // second is a legacy hash that Room also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names must match those the DAO implementations bind and read.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `server` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` TEXT, `hostname` TEXT, `ip_address` TEXT, `server_number` INTEGER, `favourite` INTEGER NOT NULL, `in_maintenance` INTEGER NOT NULL, `date_connected` INTEGER, `tags_cpu` REAL, `tags_rx` REAL, `tags_roles` TEXT, `tags_tx` REAL, `tags_city` TEXT, `tags_continent` TEXT, `tags_coord_latitude` REAL, `tags_coord_longitude` REAL, `tags_country_code` TEXT, `tags_country_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `authentication_code` TEXT, `email` TEXT, `email_verified` INTEGER NOT NULL, `date_close` INTEGER, `date_open` INTEGER, `current_date` INTEGER, `status` INTEGER, `recurring_subscription` INTEGER, `password_change_url` TEXT, `subscription_duration` INTEGER, `extend_url` TEXT, `vpn_credentials_login` TEXT, `vpn_credentials_password` TEXT, `is_free_account` INTEGER, `traffic_usage_start_date` INTEGER, `traffic_usage_end_date` INTEGER, `traffic_usage` INTEGER, `traffic_limit` INTEGER, `product_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wireguard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `private_key` TEXT, `public_key` TEXT, `ip_address` TEXT, `server_public_key` TEXT, `server_hostname` TEXT, `dirty_bit` INTEGER)");
        // Holds the identity hash that Room compares on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash is checked on every open; changing the schema needs a new hash and a version step.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f384b876e90cc0ea37bb621149e0d8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every app table, so all stored rows are lost; the callbacks are told only
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `server`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `wireguard`");
        // mCallbacks is null when the builder registered none, hence the same guard in each event
        // method.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs for a fresh database after the tables exist, and notifies the callbacks in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the invalidation tracker is set up and before any callback runs.
        mDatabase = _db;
        // Hands the opened connection to the tracker built by createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers before migrating; no table here is full-text, so
        // onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // After a migration each table must equal the schema created above, or opening fails with
      // the expected and found table descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, notNull, primary key position and default
        // value; id is the first and only key column, and it reports notNull false because it was
        // created without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsServer = new HashMap<String, TableInfo.Column>(18);
        _columnsServer.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("server_id", new TableInfo.Column("server_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("hostname", new TableInfo.Column("hostname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("ip_address", new TableInfo.Column("ip_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("server_number", new TableInfo.Column("server_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // favourite and in_maintenance are the NOT NULL columns of server, so they alone have
        // notNull true here.
        _columnsServer.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("in_maintenance", new TableInfo.Column("in_maintenance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("date_connected", new TableInfo.Column("date_connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_cpu", new TableInfo.Column("tags_cpu", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_rx", new TableInfo.Column("tags_rx", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_roles", new TableInfo.Column("tags_roles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_tx", new TableInfo.Column("tags_tx", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_city", new TableInfo.Column("tags_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_continent", new TableInfo.Column("tags_continent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_coord_latitude", new TableInfo.Column("tags_coord_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_coord_longitude", new TableInfo.Column("tags_coord_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_country_code", new TableInfo.Column("tags_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServer.put("tags_country_name", new TableInfo.Column("tags_country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServer = new TableInfo("server", _columnsServer, _foreignKeysServer, _indicesServer);
        // Reads the live table's columns, foreign keys and indices from SQLite, so the comparison
        // is against what the file really holds.
        final TableInfo _existingServer = TableInfo.read(_db, "server");
        // Equality covers columns, foreign keys and indices, so one changed type or nullability is
        // enough to fail the open.
        if (!_infoServer.equals(_existingServer)) {
          return new RoomOpenHelper.ValidationResult(false, "server(com.brimerex.android.model.Server).\n"
                  + " Expected:\n" + _infoServer + "\n"
                  + " Found:\n" + _existingServer);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(20);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("authentication_code", new TableInfo.Column("authentication_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true mirrors the NOT NULL on email_verified, the only such column in user.
        _columnsUser.put("email_verified", new TableInfo.Column("email_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("date_close", new TableInfo.Column("date_close", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("date_open", new TableInfo.Column("date_open", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("current_date", new TableInfo.Column("current_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("recurring_subscription", new TableInfo.Column("recurring_subscription", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password_change_url", new TableInfo.Column("password_change_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscription_duration", new TableInfo.Column("subscription_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("extend_url", new TableInfo.Column("extend_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vpn_credentials_login", new TableInfo.Column("vpn_credentials_login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vpn_credentials_password", new TableInfo.Column("vpn_credentials_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_free_account", new TableInfo.Column("is_free_account", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("traffic_usage_start_date", new TableInfo.Column("traffic_usage_start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("traffic_usage_end_date", new TableInfo.Column("traffic_usage_end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("traffic_usage", new TableInfo.Column("traffic_usage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("traffic_limit", new TableInfo.Column("traffic_limit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.brimerex.android.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsWireguard = new HashMap<String, TableInfo.Column>(7);
        // The only id created NOT NULL, so here notNull is true while the other two tables report
        // false.
        _columnsWireguard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguard.put("private_key", new TableInfo.Column("private_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguard.put("public_key", new TableInfo.Column("public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguard.put("ip_address", new TableInfo.Column("ip_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguard.put("server_public_key", new TableInfo.Column("server_public_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguard.put("server_hostname", new TableInfo.Column("server_hostname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguard.put("dirty_bit", new TableInfo.Column("dirty_bit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWireguard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWireguard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWireguard = new TableInfo("wireguard", _columnsWireguard, _foreignKeysWireguard, _indicesWireguard);
        final TableInfo _existingWireguard = TableInfo.read(_db, "wireguard");
        if (!_infoWireguard.equals(_existingWireguard)) {
          return new RoomOpenHelper.ValidationResult(false, "wireguard(com.brimerex.android.model.WireguardData).\n"
                  + " Expected:\n" + _infoWireguard + "\n"
                  + " Found:\n" + _existingWireguard);
        }
        // Reached only when all three tables match; the first mismatch returns at once without
        // checking the rest.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7f384b876e90cc0ea37bb621149e0d8a", "4e7f4cef4a92ea93a6b1f906d2acb0f1");
    // Uses the name from the configuration, so the helper opens the file the database was built
    // for.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation is chosen where the
    // database is built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // All three tables are tracked, so LiveData queries such as the favourite servers are
  // refreshed when their table changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: the schema has no full-text shadow tables and no database views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created above for change notifications to fire.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "server","user","wireguard");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens or reuses the writable database before the transaction starts; the checkpoint and
    // VACUUM below run on it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together, and if one throws, endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `server`");
      _db.execSQL("DELETE FROM `user`");
      // No foreign keys link the tables, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `wireguard`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete; a full checkpoint moves the write-ahead log
      // into the main file before compacting.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Each DAO is created once, on first use, and shared afterwards.
  @Override
  public ServerDao serverDao() {
    // Fast path without the lock once the DAO exists; only the first callers synchronize and check
    // again.
    if (_serverDao != null) {
      return _serverDao;
    } else {
      // Locks on the database object itself, the same monitor the other two getters use.
      synchronized(this) {
        if(_serverDao == null) {
          _serverDao = new ServerDao_Impl(this);
        }
        return _serverDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same lazy pattern as serverDao, sharing the lock on this instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public WireguardDataDao wireguardDataDao() {
    if (_wireguardDataDao != null) {
      return _wireguardDataDao;
    } else {
      synchronized(this) {
        if(_wireguardDataDao == null) {
          _wireguardDataDao = new WireguardDataDao_Impl(this);
        }
        return _wireguardDataDao;
      }
    }
  }
}
