/*
 * Declares the Room database with its three DAO getters and a chain of migrations from version 1
 * to 7 built by one helper. None of the steps runs any SQL, so old tables only reach the new
 * version number and must already match what the implementation validates.
 */
package com.brimerex.android.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.dao.UserDao;
import com.brimerex.android.dao.WireguardDataDao;

/**
 * The app database, schema version 7, with the server, user and wireguard tables. Room loads
 * DatabaseBridge_Impl for it.
 */
public abstract class DatabaseBridge extends RoomDatabase {

    /**
     * The schemas before version 7 are not known, so each step leaves the tables as they are.
     */
    public static final Migration MIGRATION_1_2 = unchanged(1);
    public static final Migration MIGRATION_2_3 = unchanged(2);
    public static final Migration MIGRATION_3_4 = unchanged(3);
    public static final Migration MIGRATION_4_5 = unchanged(4);
    public static final Migration MIGRATION_5_6 = unchanged(5);
    public static final Migration MIGRATION_6_7 = unchanged(6);

    public abstract ServerDao serverDao();

    public abstract UserDao userDao();

    public abstract WireguardDataDao wireguardDataDao();

    /**
     * Returns a Migration from startVersion to startVersion + 1 with an empty body; unchanged(6),
     * for example, covers 6 to 7.
     */
    private static Migration unchanged(final int startVersion) {
        return new Migration(startVersion, startVersion + 1) {
            @Override
            public void migrate(final SupportSQLiteDatabase database) {
            }
        };
    }
}
