/*
 * Abstract Room database exposing the location DAO, plus static instance and lock fields for
 * callers that keep one shared database.
 */
package com.teldetix.rentalcars.db.db;

import app.location.dao.LocationDao;

import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    public static volatile AppDataBase instance;
    public static final Object lock = new Object();

    public abstract LocationDao locationDao();
}
