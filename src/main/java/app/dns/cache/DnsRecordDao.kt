/*
 * Room access interface for the dns_record table, reading rows by host or all sorted by host, and
 * writing by insert-or-replace or delete.
 */
package app.dns.cache

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.didiglobal.lolly.data.DnsRecord

/**
 * This is DnsRecordDao interface designed to query DnsRecord data
 */
@Dao
interface DnsRecordDao {

    /**
     * Returns null when no row has this host.
     */
    @Query("SELECT * FROM dns_record WHERE host = :host")
    fun findByHost(host: String): DnsRecord?

    @Query("SELECT * FROM dns_record ORDER BY host ASC")
    fun getAll(): List<DnsRecord>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DnsRecord)

    @Delete
    fun delete(entity: DnsRecord)
}
