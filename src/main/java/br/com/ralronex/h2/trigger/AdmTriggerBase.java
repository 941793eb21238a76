/*
 * Extends the shared trigger base with a helper that draws the next number from a named database
 * sequence, which the table triggers use to fill an empty IDKEY column.
 */
package br.com.ralronex.h2.trigger;

import br.com.ralronex.h2.trigger.support.TriggerBase;
import lombok.SneakyThrows;

import java.sql.Connection;

public abstract class AdmTriggerBase extends TriggerBase {

    /**
     * Any SQLException from preparing or running the query reaches the caller unchecked, even
     * though the method declares none.
     */
    @SneakyThrows
    public Integer getSequenceNextVal(Connection conn, String sequenceName) {
        var sequenceValue = 0;
        try (var stmt = conn.prepareStatement(String.format("select nextval('%s') as \"value\" from dual", sequenceName))) {
            try (var rs = stmt.executeQuery()) {
                if (rs.next()) {
                    sequenceValue = rs.getInt("value");
                }
            }
        }
        // Stays 0 when the query returns no row, and rs.getInt also yields 0 for an SQL NULL, so a
        // 0 here does not tell the caller which case happened.
        return sequenceValue;
    }
}
