package br.com.ralronex.h2.trigger.support;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import lombok.SneakyThrows;

import org.h2.api.Trigger;

/**
 * Base of the H2 row triggers: reads the columns of the table the trigger is created on, so that
 * subclasses address the row by column name, and hands each row to {@link #fireTrigger}. Install
 * BEFORE INSERT, UPDATE ... FOR EACH ROW.
 */
public abstract class TriggerBase implements Trigger {

    private final Map<String, Integer> columns = new HashMap<>();

    @Override
    public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
            throws SQLException {
        // H2 calls init again with a temporary table name after ALTER TABLE, so the map is rebuilt
        // from the table it is given.
        columns.clear();
        try (PreparedStatement stmt = conn.prepareStatement("SELECT COLUMN_NAME, ORDINAL_POSITION FROM INFORMATION_SCHEMA.COLUMNS "
                + "WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?")) {
            stmt.setString(1, schemaName);
            stmt.setString(2, tableName);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    columns.put(rs.getString(1).toUpperCase(Locale.ROOT), rs.getInt(2) - 1);
                }
            }
        }
    }

    @Override
    public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
        fireTrigger(conn, oldRow, newRow);
    }

    public abstract void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow);

    public boolean isNull(Object value) {
        return value == null;
    }

    public Object getValueByName(String column, Object[] row) {
        return row[index(column)];
    }

    public void setValueByName(String column, Object[] row, Object value) {
        row[index(column)] = value;
    }

    /**
     * Whether any of the comma-separated columns differs between the old and the new row. On an
     * insert there is no old row, so only the columns given a value count as changed.
     */
    public boolean hasChanged(String columnNames, Object[] oldRow, Object[] newRow) {
        for (String column : columnNames.split(",")) {
            Object oldValue = oldRow == null ? null : getValueByName(column.trim(), oldRow);
            if (!Objects.equals(oldValue, getValueByName(column.trim(), newRow))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the query with the row's parameter columns bound in order and copies the columns of its
     * first result into the target columns; with no result the targets become null.
     */
    @SneakyThrows
    public void attrBySql(Connection conn, String sql, Object[] row, String parameterColumns, String targetColumns) {
        String[] parameters = parameterColumns.split(",");
        String[] targets = targetColumns.split(",");
        try (PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < parameters.length; i++) {
                stmt.setObject(i + 1, getValueByName(parameters[i].trim(), row));
            }
            try (ResultSet rs = stmt.executeQuery()) {
                boolean found = rs.next();
                for (int i = 0; i < targets.length; i++) {
                    setValueByName(targets[i].trim(), row, found ? rs.getObject(i + 1) : null);
                }
            }
        }
    }

    private int index(String column) {
        Integer index = columns.get(column.toUpperCase(Locale.ROOT));
        if (index == null) {
            throw new IllegalArgumentException("Coluna " + column + " não existe na tabela do trigger");
        }
        return index;
    }
}
