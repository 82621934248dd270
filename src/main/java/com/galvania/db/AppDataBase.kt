/*
 * Room database with a single table of search-history rows, exposing its DAO. It is built lazily
 * as one shared instance per process. Callers obtain it through getInstance, which creates it on
 * first use under a lock and then returns the cached copy.
 */
package com.galvania.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [SearHistoryTable::class],version = 1)
abstract class AppDataBase : RoomDatabase() {

    abstract fun searDao():SearchDao

    companion object{
        //volatile保证变量在cpu上缓存时,对它所在的变量做出修改,可以立即写回主存中
        @Volatile
        private var instance: AppDataBase? = null
        fun getInstance(context: Context): AppDataBase {
            // Reads the volatile field once into a local, so calls made after creation return
            // without taking the lock.
            var tmpInstance = instance
            if (tmpInstance == null) {
                synchronized(this) {
                    // Checked again inside the lock, so two threads that both saw null still build
                    // only one database.
                    tmpInstance = instance
                    if (tmpInstance == null) {
                        tmpInstance = buildDataBase(context)
                        instance = tmpInstance
                    }
                }
            }
            // Never null here, because both branches above assign tmpInstance before this point.
            return tmpInstance!!
        }
        private fun buildDataBase(context: Context): AppDataBase {
            return Room.databaseBuilder(
                context, AppDataBase::class.java, "zfc-database")
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)

                    }
                }).build()
        }
    }
}
