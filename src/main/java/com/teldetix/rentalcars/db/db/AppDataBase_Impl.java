/*
 * Concrete Room database for a single table, location_table. The delegate in createOpenHelper
 * supplies the SQL and hooks that create, drop, validate and open that table. The other overrides
 * declare no auto-migrations, no type converters and one tracked table. On open it stores the live
 * connection and starts invalidation tracking before user callbacks run. locationDao lazily builds
 * one DAO bound to this database.
 */
package com.teldetix.rentalcars.db.db;

import android.content.Context;

import app.location.dao.LocationDao;
import app.location.dao.LocationDaoImpl;

import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDataBase_Impl extends AppDataBase {
    public static final int VERSION;
    /**
     * Volatile so that a DAO published inside locationDao's lock is seen fully built by threads
     * taking the unlocked fast path.
     */
    public volatile LocationDaoImpl locationDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version; opening a file with another version
        // makes Room run migrations and then onValidateSchema.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // lId is the only NOT NULL column and is filled by AUTOINCREMENT; every other
                // field is nullable TEXT, and this list must match the columns checked in
                // onValidateSchema exactly.
                db.execSQL("CREATE TABLE IF NOT EXISTS `location_table` (`lId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `ctid` TEXT, `cityname` TEXT, `cityonly` TEXT, `ap` TEXT, `apicode` TEXT, `cityWithoutCountry` TEXT, `displayType` TEXT, `kayakId` TEXT, `kayakType` TEXT, `name` TEXT)");
                // The unique index stops two rows sharing one ap value, though SQLite still allows
                // several rows whose ap is NULL.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_location_table_ap` ON `location_table` (`ap`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema's identity hash; the same string is passed to
                // RoomOpenHelper below, which compares it with this row on later opens, so the two
                // must change together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35595f42f45516831798c1548f3f3e4e')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only location_table is dropped; room_master_table stays, and createAllTables
                // overwrites its row with INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `location_table`");
                AppDataBase_Impl database = AppDataBase_Impl.this;
                List list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i = i + 1) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                AppDataBase_Impl database =  AppDataBase_Impl.this;
                List list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i = i + 1) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                AppDataBase_Impl database = AppDataBase_Impl.this;
                // mDatabase is set before internalInitInvalidationTracker prepares change tracking
                // on this connection and before the callbacks' onOpen, so both work against the
                // database just opened.
                database.mDatabase = db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(db);
                List list = AppDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i = i + 1) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's helper removes FTS sync triggers before migrations run; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column records name, type, NOT NULL flag and primary-key position: lId is
                // NOT NULL at position 1, the rest are nullable with position 0, mirroring the
                // CREATE TABLE statement.
                HashMap columns = new HashMap(12);
                columns.put("lId", new TableInfo.Column("lId", "INTEGER", true, 1, null, 1));
                columns.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                columns.put("ctid", new TableInfo.Column("ctid", "TEXT", false, 0, null, 1));
                columns.put("cityname", new TableInfo.Column("cityname", "TEXT", false, 0, null, 1));
                columns.put("cityonly", new TableInfo.Column("cityonly", "TEXT", false, 0, null, 1));
                columns.put("ap", new TableInfo.Column("ap", "TEXT", false, 0, null, 1));
                columns.put("apicode", new TableInfo.Column("apicode", "TEXT", false, 0, null, 1));
                columns.put("cityWithoutCountry", new TableInfo.Column("cityWithoutCountry", "TEXT", false, 0, null, 1));
                columns.put("displayType", new TableInfo.Column("displayType", "TEXT", false, 0, null, 1));
                columns.put("kayakId", new TableInfo.Column("kayakId", "TEXT", false, 0, null, 1));
                columns.put("kayakType", new TableInfo.Column("kayakType", "TEXT", false, 0, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                // Must match the unique ascending index created in createAllTables, or validation
                // fails even when all columns agree.
                indices.add(new TableInfo.Index("index_location_table_ap", true, Arrays.asList("ap"), Arrays.asList("ASC")));
                TableInfo expected = new TableInfo("location_table", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "location_table");
                // TableInfo equality compares columns, foreign keys and indices read from the
                // file; a false result makes Room stop the open with this Expected/Found message.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "location_table(com.teldetix.rentalcars.dataprovider.LocationListModel).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "35595f42f45516831798c1548f3f3e4e", "b561fd7d4896a19408cd803be99aeff5");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // LocationDao is registered with an empty list, so Room expects no type converter
        // instances for it.
        typeConverters.put(LocationDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final void clearAllTables() {
        beginTransaction();
        try {
            // Deletes rows but keeps the table and room_master_table; if the delete throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls the work
            // back.
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `location_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // location_table is the only observed table, with no shadow or view tables, so observers
        // are notified only for changes to it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "location_table");
    }

    /**
     * Double-checked creation: the unlocked read returns an existing DAO cheaply, and the re-check
     * inside synchronized makes two racing threads share one LocationDaoImpl.
     */
    @Override
    public final LocationDao locationDao() {
        LocationDaoImpl locationDaoImpl;
        if (locationDao != null) {
            return locationDao;
        }
        synchronized (this) {
            if (locationDao == null) {
                locationDao = new LocationDaoImpl(this);
            }
            locationDaoImpl = locationDao;
        }
        return locationDaoImpl;
    }

    static {
        VERSION = 0;
    }
}
