/*
 * Room row of table searhistory holding one word, with an id of 0 so Room generates the key on
 * insert.
 */
package com.galvania.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searhistory")
data class SearHistoryTable(val word:String){
    @PrimaryKey(autoGenerate = true)
    var id:Long=0
}
