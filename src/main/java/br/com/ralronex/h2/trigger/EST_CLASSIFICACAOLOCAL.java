/*
 * Fills an empty IDKEY from S_EST_CLASSIFICACAOLOCAL_ID. It then keeps the EST_LOTE reference
 * consistent: a changed EST_LOTE_IDKEY refills the five-column legacy key, and a change only in
 * that key looks up EST_LOTE_IDKEY.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_CLASSIFICACAOLOCAL extends AdmTriggerBase {

    @Override
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
        if (isNull(getValueByName("IDKEY", newRow))) {
            setValueByName("IDKEY", newRow, getSequenceNextVal(conn, "S_EST_CLASSIFICACAOLOCAL_ID"));
        }
        boolean hasChangedESTLOTEIDKEY = hasChanged("ENTIDADE,ITEM,LOTE,FABRICANTE,CENTROCUSTO,EST_LOTE_IDKEY", oldRow, newRow);
        boolean hasChangedLegESTLOTEIDKEY = hasChanged("ENTIDADE,ITEM,LOTE,FABRICANTE,CENTROCUSTO", oldRow, newRow);
        boolean hasChangedIdESTLOTEIDKEY = hasChanged("EST_LOTE_IDKEY", oldRow, newRow);
        if (hasChangedESTLOTEIDKEY) {
            // The five selected columns match the five target names in order. In the reverse query
            // below, the five ? placeholders follow the same order as the source list.
            if (hasChangedIdESTLOTEIDKEY) {
                attrBySql(conn, "SELECT ENTIDADE,ITEM,LOTE,FABRICANTE,CENTROCUSTO FROM EST_LOTE WHERE IDKEY = ?", newRow, "EST_LOTE_IDKEY", "ENTIDADE,ITEM,LOTE,FABRICANTE,CENTROCUSTO");
            } else if (hasChangedLegESTLOTEIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM EST_LOTE WHERE ENTIDADE = ? AND ITEM = ? AND LOTE = ? AND FABRICANTE = ? AND CENTROCUSTO = ?", newRow, "ENTIDADE,ITEM,LOTE,FABRICANTE,CENTROCUSTO", "EST_LOTE_IDKEY");
            }
        }
    }
}
