/*
 * Declares an abstract Room database base class with a private lock object and no DAO accessors.
 */
package com.prirevel.consumerapp.data.local

import androidx.room.RoomDatabase

abstract class AppDataBase : RoomDatabase() {
    companion object {
        private val lock = Any()
    }

}
