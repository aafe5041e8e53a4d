/*
 * Stores Server objects as rows of the `server` table and rebuilds them from query cursors. Each
 * nested Tags, LocationInfo, Coordinates and Country is flattened into prefixed tags_* columns,
 * and on reading a nested object is restored as null when every one of its columns is null. The
 * constructor builds the insert, delete and update adapters and a shared delete-all statement
 * once; each write method runs one of them inside a transaction that commits only when no
 * exception escapes. Read methods bind arguments into a pooled RoomSQLiteQuery, find columns by
 * name, map rows field by field, and then release the cursor and the statement. findFavorites
 * instead returns LiveData that runs its query again whenever the table changes.
 */
package com.brimerex.android.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimerex.android.db.converter.DateConverter;
import com.brimerex.android.db.converter.RolesConverter;
import com.brimerex.android.model.Coordinates;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.LocationInfo;
import com.brimerex.android.model.Server;
import com.brimerex.android.model.Tags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ServerDao against one RoomDatabase. Every method runs synchronously on the calling
 * thread except findFavorites, whose query runs when its LiveData is observed. The column list and
 * parameter order in the three adapter queries must match both bind methods and the cursor mapping
 * in each read method, so a schema change touches all of them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServerDao_Impl implements ServerDao {
  // Database handle shared by the adapters, the shared statement and every read. Each method that
  // opens a transaction on it also ends that transaction in its own finally block.
  private final RoomDatabase __db;

  // Built once and reused for every saveAll call. Its statement uses INSERT OR ABORT, so a row
  // that breaks a table constraint makes the insert throw instead of replacing or skipping the
  // row.
  private final EntityInsertionAdapter<Server> __insertionAdapterOfServer;

  // Removes rows by the id column alone; every other field of the passed Server is ignored.
  private final EntityDeletionOrUpdateAdapter<Server> __deletionAdapterOfServer;

  // Rewrites all eighteen columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<Server> __updateAdapterOfServer;

  // Pooled statement for deleteAll. Each acquire must be paired with a release so the compiled
  // statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Takes the RoomDatabase that the adapters compile their statements against. Building the
  // adapters here runs no SQL.
  public ServerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and a bind method. Room calls bind once per
    // entity before each execution of the insert.
    this.__insertionAdapterOfServer = new EntityInsertionAdapter<Server>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders, numbered 1 to 18 in the order the columns are listed. The bind
        // method below must fill exactly those indexes in the same order, so adding a column here
        // means shifting every index after it.
        return "INSERT OR ABORT INTO `server` (`id`,`server_id`,`hostname`,`ip_address`,`server_number`,`favourite`,`in_maintenance`,`date_connected`,`tags_cpu`,`tags_rx`,`tags_roles`,`tags_tx`,`tags_city`,`tags_continent`,`tags_coord_latitude`,`tags_coord_longitude`,`tags_country_code`,`tags_country_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps one Server onto parameters 1 to 18. For a batch it runs once per element against the
      // same compiled statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, Server value) {
        // Each wrapper field is checked for null before binding because bindLong takes a primitive
        // long. Unboxing a null Long id would throw NullPointerException, so a null id is written
        // as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          // String columns go through bindString only when the value is non-null. A null server id
          // is stored as SQL NULL.
          stmt.bindString(2, value.getServerId());
        }
        if (value.getHostname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostname());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIpAddress());
        }
        if (value.getServerNumber() == null) {
          stmt.bindNull(5);
        } else {
          // The server number is an Integer on the entity and is widened to long for binding.
          stmt.bindLong(5, value.getServerNumber());
        }
        // Booleans are stored as integers, with true as 1 and false as 0. Readers turn any
        // non-zero value back into true, so a favourite server writes 1 here and reads back as
        // true.
        final int _tmp;
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isInMaintenance() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The date becomes a Long through DateConverter.toTimestamp, and only a null result is
        // bound as NULL. What a null Date turns into is therefore decided by the converter.
        final Long _tmp_2 = DateConverter.toTimestamp(value.getDateConnected());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // Tags and everything beneath it are flattened into columns 9 to 18. A null at any level
        // binds NULL to every column that level would have supplied.
        final Tags _tmpTags = value.getTags();
        if (_tmpTags != null) {
          if (_tmpTags.getCpu() == null) {
            stmt.bindNull(9);
          } else {
            // Numeric tag values are Double wrappers and are bound as REAL values.
            stmt.bindDouble(9, _tmpTags.getCpu());
          }
          if (_tmpTags.getRx() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindDouble(10, _tmpTags.getRx());
          }
          // Roles are stored in a single string column through RolesConverter.toString and read
          // back with RolesConverter.toRoleTypes. The two conversions must stay inverse for a role
          // list to survive a round trip.
          final String _tmp_3 = RolesConverter.toString(_tmpTags.getRoles());
          if (_tmp_3 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_3);
          }
          if (_tmpTags.getTx() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindDouble(12, _tmpTags.getTx());
          }
          // LocationInfo covers columns 13 to 18: city, continent, the two coordinates and the two
          // country fields.
          final LocationInfo _tmpTags_locationInfo = _tmpTags.getLocationInfo();
          if (_tmpTags_locationInfo != null) {
            if (_tmpTags_locationInfo.getCity() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpTags_locationInfo.getCity());
            }
            if (_tmpTags_locationInfo.getContinent() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpTags_locationInfo.getContinent());
            }
            // Coordinates supply columns 15 and 16. Latitude and longitude are bound
            // independently, so one may be NULL while the other holds a value.
            final Coordinates _tmpTags_locationInfo_coordinates = _tmpTags_locationInfo.getCoordinates();
            if (_tmpTags_locationInfo_coordinates != null) {
              if (_tmpTags_locationInfo_coordinates.getLatitude() == null) {
                stmt.bindNull(15);
              } else {
                stmt.bindDouble(15, _tmpTags_locationInfo_coordinates.getLatitude());
              }
              if (_tmpTags_locationInfo_coordinates.getLongitude() == null) {
                stmt.bindNull(16);
              } else {
                stmt.bindDouble(16, _tmpTags_locationInfo_coordinates.getLongitude());
              }
            } else {
              // Explicit NULLs keep every parameter bound for each entity. The statement is reused
              // across a batch, and SQLite keeps the bindings of the previous entity unless they
              // are overwritten.
              stmt.bindNull(15);
              stmt.bindNull(16);
            }
            // Country supplies columns 17 and 18, the code first and then the name.
            final Country _tmpTags_locationInfo_country = _tmpTags_locationInfo.getCountry();
            if (_tmpTags_locationInfo_country != null) {
              if (_tmpTags_locationInfo_country.getCode() == null) {
                stmt.bindNull(17);
              } else {
                stmt.bindString(17, _tmpTags_locationInfo_country.getCode());
              }
              if (_tmpTags_locationInfo_country.getName() == null) {
                stmt.bindNull(18);
              } else {
                stmt.bindString(18, _tmpTags_locationInfo_country.getName());
              }
            } else {
              stmt.bindNull(17);
              stmt.bindNull(18);
            }
          } else {
            // With no LocationInfo, all six location columns, 13 through 18, are bound NULL.
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          // With no Tags, all ten tags columns are NULL. Reads rebuild Tags only when at least one
          // of those columns is non-null. A null Tags therefore round-trips as null, and so does a
          // Tags whose fields are all null.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    // Binds only the id. Since `id = NULL` is never true in SQL, deleting a Server whose id is
    // null removes nothing.
    this.__deletionAdapterOfServer = new EntityDeletionOrUpdateAdapter<Server>(__db) {
      @Override
      public String createQuery() {
        // Filters on id alone, so two Server objects with equal ids delete the same row.
        return "DELETE FROM `server` WHERE `id` = ?";
      }

      // Parameter 1 is the only slot in this statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, Server value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Follows the same flattening rules as the insert adapter, then binds the id a second time for
    // the WHERE clause.
    this.__updateAdapterOfServer = new EntityDeletionOrUpdateAdapter<Server>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders: 1 to 18 assign every column in the same order as the insert, and
        // 19 selects the row by id. UPDATE OR ABORT makes a constraint violation throw rather than
        // skip the row.
        return "UPDATE OR ABORT `server` SET `id` = ?,`server_id` = ?,`hostname` = ?,`ip_address` = ?,`server_number` = ?,`favourite` = ?,`in_maintenance` = ?,`date_connected` = ?,`tags_cpu` = ?,`tags_rx` = ?,`tags_roles` = ?,`tags_tx` = ?,`tags_city` = ?,`tags_continent` = ?,`tags_coord_latitude` = ?,`tags_coord_longitude` = ?,`tags_country_code` = ?,`tags_country_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Server value) {
        // Parameters 1 to 18 repeat the insert binding exactly, including the NULL filling for
        // missing nested objects. Keep both bind methods in step whenever a column changes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerId());
        }
        if (value.getHostname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostname());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIpAddress());
        }
        if (value.getServerNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServerNumber());
        }
        // The two flags use the same 1/0 encoding as on insert, so an update that clears favourite
        // writes 0.
        final int _tmp;
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isInMaintenance() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final Long _tmp_2 = DateConverter.toTimestamp(value.getDateConnected());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Tags _tmpTags = value.getTags();
        if (_tmpTags != null) {
          if (_tmpTags.getCpu() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindDouble(9, _tmpTags.getCpu());
          }
          if (_tmpTags.getRx() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindDouble(10, _tmpTags.getRx());
          }
          // Roles are serialised again on every update, so the stored string is replaced with the
          // converter's output for the entity's current roles.
          final String _tmp_3 = RolesConverter.toString(_tmpTags.getRoles());
          if (_tmp_3 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_3);
          }
          if (_tmpTags.getTx() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindDouble(12, _tmpTags.getTx());
          }
          final LocationInfo _tmpTags_locationInfo = _tmpTags.getLocationInfo();
          if (_tmpTags_locationInfo != null) {
            if (_tmpTags_locationInfo.getCity() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpTags_locationInfo.getCity());
            }
            if (_tmpTags_locationInfo.getContinent() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpTags_locationInfo.getContinent());
            }
            final Coordinates _tmpTags_locationInfo_coordinates = _tmpTags_locationInfo.getCoordinates();
            if (_tmpTags_locationInfo_coordinates != null) {
              if (_tmpTags_locationInfo_coordinates.getLatitude() == null) {
                stmt.bindNull(15);
              } else {
                stmt.bindDouble(15, _tmpTags_locationInfo_coordinates.getLatitude());
              }
              if (_tmpTags_locationInfo_coordinates.getLongitude() == null) {
                stmt.bindNull(16);
              } else {
                stmt.bindDouble(16, _tmpTags_locationInfo_coordinates.getLongitude());
              }
            } else {
              stmt.bindNull(15);
              stmt.bindNull(16);
            }
            final Country _tmpTags_locationInfo_country = _tmpTags_locationInfo.getCountry();
            if (_tmpTags_locationInfo_country != null) {
              if (_tmpTags_locationInfo_country.getCode() == null) {
                stmt.bindNull(17);
              } else {
                stmt.bindString(17, _tmpTags_locationInfo_country.getCode());
              }
              if (_tmpTags_locationInfo_country.getName() == null) {
                stmt.bindNull(18);
              } else {
                stmt.bindString(18, _tmpTags_locationInfo_country.getName());
              }
            } else {
              stmt.bindNull(17);
              stmt.bindNull(18);
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          // A null Tags on update sets all ten tags columns of the existing row to NULL rather
          // than leaving their old values.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Parameter 19 feeds the WHERE clause. Because parameter 1 holds the same id, the matched
        // row keeps its key. A null id binds NULL here and updates no row.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    // Holds the delete-all SQL, which is compiled once and handed out through acquire.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the server table is removed.
        final String _query = "DELETE FROM server";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If the third of five servers violates a constraint,
  // the exception skips setTransactionSuccessful, endTransaction rolls back, and none of the five
  // remain. An empty list commits an empty transaction.
  @Override
  public void saveAll(final List<Server> servers) {
    // Room throws here when the calling thread is inside a transaction started by a suspending
    // database call. This blocking method must not run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServer.insert(servers);
      // Reached only when every insert succeeded. Marking the transaction successful is what makes
      // endTransaction commit.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs: it commits if the transaction was marked successful and rolls back otherwise,
      // so no transaction stays open after an exception.
      __db.endTransaction();
    }
  }

  // Deletes each server by id inside one transaction. handleMultiple returns the count of affected
  // rows, which is discarded here, so servers with no matching row pass silently.
  @Override
  public void delete(final List<Server> servers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same compiled DELETE once per element, rebinding the id each time.
      __deletionAdapterOfServer.handleMultiple(servers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every server in one transaction. Servers whose id matches no row change nothing and
  // raise no error, while a constraint violation rolls back the whole list.
  @Override
  public void update(final List<Server> servers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfServer.handleMultiple(servers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a single entity under its own transaction. The affected-row count from handle is
  // discarded, so a missing row is not reported.
  @Override
  public void update(final Server server) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfServer.handle(server);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction. Nothing is returned, and calling it on an empty table is
  // not an error.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts, so the release in the finally block covers every
    // path after this point.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is not passed on to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the compiled statement goes back to the shared holder
      // whether the delete committed or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every row ordered by server_number ascending. SQLite sorts NULL before any number in
  // ascending order, so servers without a number come first.
  @Override
  public List<Server> findAll() {
    // The query selects all columns, and their order in the result does not matter because each
    // field is located by name below.
    final String _sql = "SELECT * FROM server ORDER BY server_number ASC";
    // Pooled query object with zero bind arguments. It is returned to the pool by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. Each lookup throws if the
      // column is absent, so a renamed column fails here instead of filling the wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfHostname = CursorUtil.getColumnIndexOrThrow(_cursor, "hostname");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfServerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "server_number");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfInMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "in_maintenance");
      final int _cursorIndexOfDateConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "date_connected");
      final int _cursorIndexOfCpu = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_cpu");
      final int _cursorIndexOfRx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_rx");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_roles");
      final int _cursorIndexOfTx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_tx");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_city");
      final int _cursorIndexOfContinent = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_continent");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_longitude");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_name");
      // The list is sized to the row count, so it never grows during the loop. An empty table
      // yields an empty list, never null.
      final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Server _item;
        final Tags _tmpTags;
        // Tags is built only if any of its ten columns is non-null. For example, a row with
        // tags_cpu 0.5 and every other tags column NULL gives a Tags with cpu 0.5, a null rx, tx
        // and location, and whatever RolesConverter returns for a null string.
        if (!(_cursor.isNull(_cursorIndexOfCpu) && _cursor.isNull(_cursorIndexOfRx) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfTx) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
          final LocationInfo _tmpLocationInfo;
          // LocationInfo is built only if any of the six location columns holds a value. A row
          // with just tags_city set gets a LocationInfo with that city and a null continent,
          // coordinates and country.
          if (!(_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
            final Coordinates _tmpCoordinates;
            // Coordinates are built when either coordinate is present. Latitude 48.1 with
            // longitude NULL yields Coordinates holding 48.1 and null, while both NULL yields no
            // Coordinates object at all.
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpCoordinates = new Coordinates();
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                // getDouble is called only after isNull returns false, so a stored NULL becomes a
                // null Double rather than 0.0.
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpCoordinates.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpCoordinates.setLongitude(_tmpLongitude);
            } else {
              _tmpCoordinates = null;
            }
            final Country _tmpCountry;
            // Country is created when the code or the name is non-null. If both are NULL, the
            // country reference stays null.
            if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpCountry = new Country();
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              _tmpCountry.setCode(_tmpCode);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpCountry.setName(_tmpName);
            } else {
              _tmpCountry = null;
            }
            // The inner objects are built first so they can be attached to the new LocationInfo
            // right away.
            _tmpLocationInfo = new LocationInfo();
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _tmpLocationInfo.setCity(_tmpCity);
            final String _tmpContinent;
            if (_cursor.isNull(_cursorIndexOfContinent)) {
              _tmpContinent = null;
            } else {
              _tmpContinent = _cursor.getString(_cursorIndexOfContinent);
            }
            _tmpLocationInfo.setContinent(_tmpContinent);
            _tmpLocationInfo.setCoordinates(_tmpCoordinates);
            _tmpLocationInfo.setCountry(_tmpCountry);
          } else {
            _tmpLocationInfo = null;
          }
          // Tags is created after its LocationInfo so setLocationInfo receives the finished
          // object, which may be null.
          _tmpTags = new Tags();
          final Double _tmpCpu;
          if (_cursor.isNull(_cursorIndexOfCpu)) {
            _tmpCpu = null;
          } else {
            _tmpCpu = _cursor.getDouble(_cursorIndexOfCpu);
          }
          _tmpTags.setCpu(_tmpCpu);
          final Double _tmpRx;
          if (_cursor.isNull(_cursorIndexOfRx)) {
            _tmpRx = null;
          } else {
            _tmpRx = _cursor.getDouble(_cursorIndexOfRx);
          }
          _tmpTags.setRx(_tmpRx);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRoles)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRoles);
          }
          // The converter receives the raw string, including null when the column is NULL, and
          // decides what role list that becomes.
          _tmpTags.setRoles(RolesConverter.toRoleTypes(_tmp));
          final Double _tmpTx;
          if (_cursor.isNull(_cursorIndexOfTx)) {
            _tmpTx = null;
          } else {
            _tmpTx = _cursor.getDouble(_cursorIndexOfTx);
          }
          _tmpTags.setTx(_tmpTx);
          _tmpTags.setLocationInfo(_tmpLocationInfo);
        } else {
          _tmpTags = null;
        }
        // Top-level columns are read unconditionally: unlike the nested objects, a Server is
        // created for every row even if all its columns are NULL.
        _item = new Server();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read as a long and boxed, and a NULL stays null.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final String _tmpHostname;
        if (_cursor.isNull(_cursorIndexOfHostname)) {
          _tmpHostname = null;
        } else {
          _tmpHostname = _cursor.getString(_cursorIndexOfHostname);
        }
        _item.setHostname(_tmpHostname);
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _item.setIpAddress(_tmpIpAddress);
        final Integer _tmpServerNumber;
        if (_cursor.isNull(_cursorIndexOfServerNumber)) {
          _tmpServerNumber = null;
        } else {
          // server_number comes back as an Integer, matching the entity's wrapper type, with NULL
          // preserved.
          _tmpServerNumber = _cursor.getInt(_cursorIndexOfServerNumber);
        }
        _item.setServerNumber(_tmpServerNumber);
        final boolean _tmpFavourite;
        final int _tmp_1;
        // The flags are read without a NULL check, and any non-zero integer, not just 1, reads as
        // true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final boolean _tmpInMaintenance;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInMaintenance);
        _tmpInMaintenance = _tmp_2 != 0;
        _item.setInMaintenance(_tmpInMaintenance);
        final Date _tmpDateConnected;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateConnected)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDateConnected);
        }
        // The nullable timestamp goes through DateConverter.toDate, the counterpart of the
        // toTimestamp call used when binding.
        _tmpDateConnected = DateConverter.toDate(_tmp_3);
        _item.setDateConnected(_tmpDateConnected);
        // Tags is attached last. It is null when all ten tags columns were NULL.
        _item.setTags(_tmpTags);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so an exception thrown while
      // mapping, for example from a converter, still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same row mapping as findAll but keeps only rows whose in_maintenance is 0, which is
  // how a false isInMaintenance is stored. A row holding NULL there is also dropped, because NULL
  // = 0 is not true in SQL. Results are ordered by server_number ascending.
  @Override
  public List<Server> findAllNotInMaintenance() {
    final String _sql = "SELECT * FROM server WHERE in_maintenance = 0 ORDER BY server_number ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfHostname = CursorUtil.getColumnIndexOrThrow(_cursor, "hostname");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfServerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "server_number");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfInMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "in_maintenance");
      final int _cursorIndexOfDateConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "date_connected");
      final int _cursorIndexOfCpu = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_cpu");
      final int _cursorIndexOfRx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_rx");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_roles");
      final int _cursorIndexOfTx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_tx");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_city");
      final int _cursorIndexOfContinent = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_continent");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_longitude");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_name");
      final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Server _item;
        final Tags _tmpTags;
        // For example, a row with only tags_country_code holding a value yields a Tags, then a
        // LocationInfo with a null city, continent and coordinates, then a Country holding the
        // code and a null name.
        if (!(_cursor.isNull(_cursorIndexOfCpu) && _cursor.isNull(_cursorIndexOfRx) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfTx) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
          final LocationInfo _tmpLocationInfo;
          if (!(_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
            final Coordinates _tmpCoordinates;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpCoordinates = new Coordinates();
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpCoordinates.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpCoordinates.setLongitude(_tmpLongitude);
            } else {
              _tmpCoordinates = null;
            }
            final Country _tmpCountry;
            // Either country column being non-null is enough to create the Country.
            if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpCountry = new Country();
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              _tmpCountry.setCode(_tmpCode);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpCountry.setName(_tmpName);
            } else {
              _tmpCountry = null;
            }
            _tmpLocationInfo = new LocationInfo();
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _tmpLocationInfo.setCity(_tmpCity);
            final String _tmpContinent;
            if (_cursor.isNull(_cursorIndexOfContinent)) {
              _tmpContinent = null;
            } else {
              _tmpContinent = _cursor.getString(_cursorIndexOfContinent);
            }
            _tmpLocationInfo.setContinent(_tmpContinent);
            _tmpLocationInfo.setCoordinates(_tmpCoordinates);
            _tmpLocationInfo.setCountry(_tmpCountry);
          } else {
            _tmpLocationInfo = null;
          }
          _tmpTags = new Tags();
          final Double _tmpCpu;
          if (_cursor.isNull(_cursorIndexOfCpu)) {
            _tmpCpu = null;
          } else {
            _tmpCpu = _cursor.getDouble(_cursorIndexOfCpu);
          }
          _tmpTags.setCpu(_tmpCpu);
          final Double _tmpRx;
          if (_cursor.isNull(_cursorIndexOfRx)) {
            _tmpRx = null;
          } else {
            _tmpRx = _cursor.getDouble(_cursorIndexOfRx);
          }
          _tmpTags.setRx(_tmpRx);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRoles)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRoles);
          }
          _tmpTags.setRoles(RolesConverter.toRoleTypes(_tmp));
          final Double _tmpTx;
          if (_cursor.isNull(_cursorIndexOfTx)) {
            _tmpTx = null;
          } else {
            _tmpTx = _cursor.getDouble(_cursorIndexOfTx);
          }
          _tmpTags.setTx(_tmpTx);
          _tmpTags.setLocationInfo(_tmpLocationInfo);
        } else {
          // With every tags column NULL, the row maps to a Server whose getTags returns null, so
          // callers must check it before reading nested fields.
          _tmpTags = null;
        }
        _item = new Server();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final String _tmpHostname;
        if (_cursor.isNull(_cursorIndexOfHostname)) {
          _tmpHostname = null;
        } else {
          _tmpHostname = _cursor.getString(_cursorIndexOfHostname);
        }
        _item.setHostname(_tmpHostname);
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _item.setIpAddress(_tmpIpAddress);
        final Integer _tmpServerNumber;
        if (_cursor.isNull(_cursorIndexOfServerNumber)) {
          _tmpServerNumber = null;
        } else {
          _tmpServerNumber = _cursor.getInt(_cursorIndexOfServerNumber);
        }
        _item.setServerNumber(_tmpServerNumber);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final boolean _tmpInMaintenance;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInMaintenance);
        // Every row in this result matched in_maintenance = 0, so this evaluates to false for each
        // one.
        _tmpInMaintenance = _tmp_2 != 0;
        _item.setInMaintenance(_tmpInMaintenance);
        final Date _tmpDateConnected;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateConnected)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDateConnected);
        }
        _tmpDateConnected = DateConverter.toDate(_tmp_3);
        _item.setDateConnected(_tmpDateConnected);
        _item.setTags(_tmpTags);
        _result.add(_item);
      }
      // Returns an empty list when every server is in maintenance or the table is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData rather than a list. The query runs off the calling thread while the LiveData
  // is active, and runs again each time the invalidation tracker reports a write to the server
  // table. Writes store a true favourite as exactly 1, which is what this filter matches. With no
  // ORDER BY, the row order is whatever SQLite returns.
  @Override
  public LiveData<List<Server>> findFavorites() {
    final String _sql = "SELECT * FROM server WHERE favourite = 1 AND in_maintenance = 0";
    // Acquired once and shared by every run of the Callable below. It has no arguments, so running
    // it again needs no rebinding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch, and false means the Callable is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"server"}, false, new Callable<List<Server>>() {
      @Override
      public List<Server> call() throws Exception {
        // Runs each time the LiveData refreshes, opening a fresh cursor on the same pooled
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfHostname = CursorUtil.getColumnIndexOrThrow(_cursor, "hostname");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
          final int _cursorIndexOfServerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "server_number");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfInMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "in_maintenance");
          final int _cursorIndexOfDateConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "date_connected");
          final int _cursorIndexOfCpu = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_cpu");
          final int _cursorIndexOfRx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_rx");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_roles");
          final int _cursorIndexOfTx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_tx");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_city");
          final int _cursorIndexOfContinent = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_continent");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_longitude");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_name");
          final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Server _item;
            final Tags _tmpTags;
            // For example, a favourite row with tags_rx 12.0, tags_tx 3.0 and every location
            // column NULL becomes a Tags with those two values and a null LocationInfo, since the
            // inner check finds all six location columns NULL.
            if (!(_cursor.isNull(_cursorIndexOfCpu) && _cursor.isNull(_cursorIndexOfRx) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfTx) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
              final LocationInfo _tmpLocationInfo;
              if (!(_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
                final Coordinates _tmpCoordinates;
                // Coordinates appear only when latitude or longitude is stored, so a location with
                // just a city keeps a null Coordinates.
                if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                  _tmpCoordinates = new Coordinates();
                  final Double _tmpLatitude;
                  if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                  } else {
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                  }
                  _tmpCoordinates.setLatitude(_tmpLatitude);
                  final Double _tmpLongitude;
                  if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                  } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                  }
                  _tmpCoordinates.setLongitude(_tmpLongitude);
                } else {
                  _tmpCoordinates = null;
                }
                final Country _tmpCountry;
                if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
                  _tmpCountry = new Country();
                  final String _tmpCode;
                  if (_cursor.isNull(_cursorIndexOfCode)) {
                    _tmpCode = null;
                  } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                  }
                  _tmpCountry.setCode(_tmpCode);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  _tmpCountry.setName(_tmpName);
                } else {
                  _tmpCountry = null;
                }
                _tmpLocationInfo = new LocationInfo();
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                _tmpLocationInfo.setCity(_tmpCity);
                final String _tmpContinent;
                if (_cursor.isNull(_cursorIndexOfContinent)) {
                  _tmpContinent = null;
                } else {
                  _tmpContinent = _cursor.getString(_cursorIndexOfContinent);
                }
                _tmpLocationInfo.setContinent(_tmpContinent);
                _tmpLocationInfo.setCoordinates(_tmpCoordinates);
                _tmpLocationInfo.setCountry(_tmpCountry);
              } else {
                _tmpLocationInfo = null;
              }
              _tmpTags = new Tags();
              final Double _tmpCpu;
              if (_cursor.isNull(_cursorIndexOfCpu)) {
                _tmpCpu = null;
              } else {
                _tmpCpu = _cursor.getDouble(_cursorIndexOfCpu);
              }
              _tmpTags.setCpu(_tmpCpu);
              final Double _tmpRx;
              if (_cursor.isNull(_cursorIndexOfRx)) {
                _tmpRx = null;
              } else {
                _tmpRx = _cursor.getDouble(_cursorIndexOfRx);
              }
              _tmpTags.setRx(_tmpRx);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfRoles)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfRoles);
              }
              _tmpTags.setRoles(RolesConverter.toRoleTypes(_tmp));
              final Double _tmpTx;
              if (_cursor.isNull(_cursorIndexOfTx)) {
                _tmpTx = null;
              } else {
                _tmpTx = _cursor.getDouble(_cursorIndexOfTx);
              }
              _tmpTags.setTx(_tmpTx);
              _tmpTags.setLocationInfo(_tmpLocationInfo);
            } else {
              _tmpTags = null;
            }
            // The Server is built after its Tags, and each top-level column is copied with the
            // same null handling as the other reads.
            _item = new Server();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            _item.setServerId(_tmpServerId);
            final String _tmpHostname;
            if (_cursor.isNull(_cursorIndexOfHostname)) {
              _tmpHostname = null;
            } else {
              _tmpHostname = _cursor.getString(_cursorIndexOfHostname);
            }
            _item.setHostname(_tmpHostname);
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            _item.setIpAddress(_tmpIpAddress);
            final Integer _tmpServerNumber;
            if (_cursor.isNull(_cursorIndexOfServerNumber)) {
              _tmpServerNumber = null;
            } else {
              _tmpServerNumber = _cursor.getInt(_cursorIndexOfServerNumber);
            }
            _item.setServerNumber(_tmpServerNumber);
            final boolean _tmpFavourite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_1 != 0;
            _item.setFavourite(_tmpFavourite);
            final boolean _tmpInMaintenance;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfInMaintenance);
            _tmpInMaintenance = _tmp_2 != 0;
            _item.setInMaintenance(_tmpInMaintenance);
            final Date _tmpDateConnected;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateConnected)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateConnected);
            }
            _tmpDateConnected = DateConverter.toDate(_tmp_3);
            _item.setDateConnected(_tmpDateConnected);
            _item.setTags(_tmpTags);
            _result.add(_item);
          }
          // If there are no favourites this returns an empty list, which becomes the LiveData's
          // new value rather than null.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays acquired for the next
          // refresh.
          _cursor.close();
        }
      }

      // Releases the shared statement back to the pool once the Callable is garbage-collected.
      // Until then, every refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up a server by exact hostname. moveToFirst takes only the first row and ignores any
  // others, and with no ORDER BY, which duplicate is returned depends on SQLite. No matching row
  // gives null.
  @Override
  public Server getByHostName(final String hostName) {
    final String _sql = "SELECT * FROM server WHERE hostname = ?";
    // Reserves one bind slot, which is filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hostName binds NULL, and since `hostname = NULL` matches nothing, the method then
    // returns null. Unless the column declares another collation, SQLite compares text
    // case-sensitively here.
    if (hostName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfHostname = CursorUtil.getColumnIndexOrThrow(_cursor, "hostname");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfServerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "server_number");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfInMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "in_maintenance");
      final int _cursorIndexOfDateConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "date_connected");
      final int _cursorIndexOfCpu = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_cpu");
      final int _cursorIndexOfRx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_rx");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_roles");
      final int _cursorIndexOfTx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_tx");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_city");
      final int _cursorIndexOfContinent = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_continent");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_longitude");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_name");
      final Server _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final Server _item;
        final Tags _tmpTags;
        if (!(_cursor.isNull(_cursorIndexOfCpu) && _cursor.isNull(_cursorIndexOfRx) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfTx) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
          final LocationInfo _tmpLocationInfo;
          // For example, a row whose continent is set but whose latitude and longitude are both
          // NULL gets a LocationInfo with a null Coordinates.
          if (!(_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
            final Coordinates _tmpCoordinates;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpCoordinates = new Coordinates();
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpCoordinates.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpCoordinates.setLongitude(_tmpLongitude);
            } else {
              _tmpCoordinates = null;
            }
            final Country _tmpCountry;
            if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpCountry = new Country();
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              _tmpCountry.setCode(_tmpCode);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpCountry.setName(_tmpName);
            } else {
              _tmpCountry = null;
            }
            _tmpLocationInfo = new LocationInfo();
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _tmpLocationInfo.setCity(_tmpCity);
            final String _tmpContinent;
            if (_cursor.isNull(_cursorIndexOfContinent)) {
              _tmpContinent = null;
            } else {
              _tmpContinent = _cursor.getString(_cursorIndexOfContinent);
            }
            _tmpLocationInfo.setContinent(_tmpContinent);
            _tmpLocationInfo.setCoordinates(_tmpCoordinates);
            _tmpLocationInfo.setCountry(_tmpCountry);
          } else {
            _tmpLocationInfo = null;
          }
          _tmpTags = new Tags();
          final Double _tmpCpu;
          if (_cursor.isNull(_cursorIndexOfCpu)) {
            _tmpCpu = null;
          } else {
            _tmpCpu = _cursor.getDouble(_cursorIndexOfCpu);
          }
          _tmpTags.setCpu(_tmpCpu);
          final Double _tmpRx;
          if (_cursor.isNull(_cursorIndexOfRx)) {
            _tmpRx = null;
          } else {
            _tmpRx = _cursor.getDouble(_cursorIndexOfRx);
          }
          _tmpTags.setRx(_tmpRx);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRoles)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRoles);
          }
          _tmpTags.setRoles(RolesConverter.toRoleTypes(_tmp));
          final Double _tmpTx;
          if (_cursor.isNull(_cursorIndexOfTx)) {
            _tmpTx = null;
          } else {
            _tmpTx = _cursor.getDouble(_cursorIndexOfTx);
          }
          _tmpTags.setTx(_tmpTx);
          _tmpTags.setLocationInfo(_tmpLocationInfo);
        } else {
          _tmpTags = null;
        }
        _item = new Server();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final String _tmpHostname;
        if (_cursor.isNull(_cursorIndexOfHostname)) {
          _tmpHostname = null;
        } else {
          _tmpHostname = _cursor.getString(_cursorIndexOfHostname);
        }
        _item.setHostname(_tmpHostname);
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _item.setIpAddress(_tmpIpAddress);
        final Integer _tmpServerNumber;
        if (_cursor.isNull(_cursorIndexOfServerNumber)) {
          _tmpServerNumber = null;
        } else {
          _tmpServerNumber = _cursor.getInt(_cursorIndexOfServerNumber);
        }
        _item.setServerNumber(_tmpServerNumber);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final boolean _tmpInMaintenance;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInMaintenance);
        _tmpInMaintenance = _tmp_2 != 0;
        _item.setInMaintenance(_tmpInMaintenance);
        final Date _tmpDateConnected;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateConnected)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDateConnected);
        }
        _tmpDateConnected = DateConverter.toDate(_tmp_3);
        _item.setDateConnected(_tmpDateConnected);
        _item.setTags(_tmpTags);
        _result = _item;
      } else {
        // A hostname with no matching row yields null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and query are freed on every path, including when no row matched.
      _statement.release();
    }
  }

  // Looks up a server by server_id using the same rules as getByHostName. A null serverId binds
  // NULL and returns null, and if several rows share the id, only the first one read is returned.
  @Override
  public Server getByServerId(final String serverId) {
    final String _sql = "SELECT * FROM server WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The server id is bound as text at index 1, the only placeholder in the query.
      _statement.bindString(_argIndex, serverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfHostname = CursorUtil.getColumnIndexOrThrow(_cursor, "hostname");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
      final int _cursorIndexOfServerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "server_number");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfInMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "in_maintenance");
      final int _cursorIndexOfDateConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "date_connected");
      final int _cursorIndexOfCpu = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_cpu");
      final int _cursorIndexOfRx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_rx");
      final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_roles");
      final int _cursorIndexOfTx = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_tx");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_city");
      final int _cursorIndexOfContinent = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_continent");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_coord_longitude");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_country_name");
      final Server _result;
      if (_cursor.moveToFirst()) {
        final Server _item;
        final Tags _tmpTags;
        // For example, a row with only tags_roles set still yields a Tags whose roles come from
        // RolesConverter and whose numeric fields and location are null.
        if (!(_cursor.isNull(_cursorIndexOfCpu) && _cursor.isNull(_cursorIndexOfRx) && _cursor.isNull(_cursorIndexOfRoles) && _cursor.isNull(_cursorIndexOfTx) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
          final LocationInfo _tmpLocationInfo;
          if (!(_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfContinent) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
            final Coordinates _tmpCoordinates;
            if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
              _tmpCoordinates = new Coordinates();
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpCoordinates.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpCoordinates.setLongitude(_tmpLongitude);
            } else {
              _tmpCoordinates = null;
            }
            final Country _tmpCountry;
            if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpCountry = new Country();
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              _tmpCountry.setCode(_tmpCode);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpCountry.setName(_tmpName);
            } else {
              _tmpCountry = null;
            }
            _tmpLocationInfo = new LocationInfo();
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _tmpLocationInfo.setCity(_tmpCity);
            final String _tmpContinent;
            if (_cursor.isNull(_cursorIndexOfContinent)) {
              _tmpContinent = null;
            } else {
              _tmpContinent = _cursor.getString(_cursorIndexOfContinent);
            }
            _tmpLocationInfo.setContinent(_tmpContinent);
            _tmpLocationInfo.setCoordinates(_tmpCoordinates);
            _tmpLocationInfo.setCountry(_tmpCountry);
          } else {
            _tmpLocationInfo = null;
          }
          _tmpTags = new Tags();
          final Double _tmpCpu;
          if (_cursor.isNull(_cursorIndexOfCpu)) {
            _tmpCpu = null;
          } else {
            _tmpCpu = _cursor.getDouble(_cursorIndexOfCpu);
          }
          _tmpTags.setCpu(_tmpCpu);
          final Double _tmpRx;
          if (_cursor.isNull(_cursorIndexOfRx)) {
            _tmpRx = null;
          } else {
            _tmpRx = _cursor.getDouble(_cursorIndexOfRx);
          }
          _tmpTags.setRx(_tmpRx);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRoles)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRoles);
          }
          _tmpTags.setRoles(RolesConverter.toRoleTypes(_tmp));
          final Double _tmpTx;
          if (_cursor.isNull(_cursorIndexOfTx)) {
            _tmpTx = null;
          } else {
            _tmpTx = _cursor.getDouble(_cursorIndexOfTx);
          }
          _tmpTags.setTx(_tmpTx);
          _tmpTags.setLocationInfo(_tmpLocationInfo);
        } else {
          _tmpTags = null;
        }
        _item = new Server();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final String _tmpHostname;
        if (_cursor.isNull(_cursorIndexOfHostname)) {
          _tmpHostname = null;
        } else {
          _tmpHostname = _cursor.getString(_cursorIndexOfHostname);
        }
        _item.setHostname(_tmpHostname);
        final String _tmpIpAddress;
        if (_cursor.isNull(_cursorIndexOfIpAddress)) {
          _tmpIpAddress = null;
        } else {
          _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
        }
        _item.setIpAddress(_tmpIpAddress);
        final Integer _tmpServerNumber;
        if (_cursor.isNull(_cursorIndexOfServerNumber)) {
          _tmpServerNumber = null;
        } else {
          _tmpServerNumber = _cursor.getInt(_cursorIndexOfServerNumber);
        }
        _item.setServerNumber(_tmpServerNumber);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final boolean _tmpInMaintenance;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInMaintenance);
        _tmpInMaintenance = _tmp_2 != 0;
        _item.setInMaintenance(_tmpInMaintenance);
        final Date _tmpDateConnected;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateConnected)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDateConnected);
        }
        _tmpDateConnected = DateConverter.toDate(_tmp_3);
        _item.setDateConnected(_tmpDateConnected);
        _item.setTags(_tmpTags);
        _result = _item;
      } else {
        // No row with that server id gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this class calls DateConverter and RolesConverter statically, so
  // no type-converter instances need to be supplied to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
