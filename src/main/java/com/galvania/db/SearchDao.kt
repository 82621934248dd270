/*
 * Room data-access methods for the search-history table, covering single-row insert, update and
 * delete, batch delete, and observable queries.
 */
package com.galvania.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SearchDao {

    /**
     * With REPLACE, a row whose id already exists is overwritten instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWord(searHistoryTable:SearHistoryTable)
    @Delete
    fun deleteWord(searHistoryTable:SearHistoryTable)
    @Update
    fun updataWord(searHistoryTable:SearHistoryTable)
    @Delete
    fun deleteWords(searHistoryTables:List<SearHistoryTable>)

    /**
     * Yields only the row with the highest id, or an empty list when the table has no rows.
     */
    @Query("SELECT * FROM searhistory where id=(select max(id) from searhistory)")
    fun findWord():LiveData<List<SearHistoryTable>>?


    /**
     * 查询所有单词
     */
    @Query("SELECT * FROM searhistory ORDER BY id desc")
    fun findWordAll():LiveData<List<SearHistoryTable>>?

}
