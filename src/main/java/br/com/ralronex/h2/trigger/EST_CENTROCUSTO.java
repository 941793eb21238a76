/*
 * Gives a row an empty IDKEY from S_EST_CENTROCUSTO_ID, then keeps the PAT_RESPONSAVEL reference
 * in step. A changed PAT_RESPONSAVEL_IDKEY refills CODIGORESPONSAVEL from PAT_RESPONSAVEL.
 * Otherwise a change in ENTIDADE or CODIGORESPONSAVEL looks up PAT_RESPONSAVEL_IDKEY. The ID test
 * comes first, so it wins when both sides change.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_CENTROCUSTO extends AdmTriggerBase {

    @Override
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
        if (isNull(getValueByName("IDKEY", newRow))) {
            setValueByName("IDKEY", newRow, getSequenceNextVal(conn, "S_EST_CENTROCUSTO_ID"));
        }
        boolean hasChangedPATRESPONSAVELIDKEY = hasChanged("ENTIDADE,CODIGORESPONSAVEL,PAT_RESPONSAVEL_IDKEY", oldRow, newRow);
        boolean hasChangedLegPATRESPONSAVELIDKEY = hasChanged("ENTIDADE,CODIGORESPONSAVEL", oldRow, newRow);
        boolean hasChangedIdPATRESPONSAVELIDKEY = hasChanged("PAT_RESPONSAVEL_IDKEY", oldRow, newRow);
        if (hasChangedPATRESPONSAVELIDKEY) {
            if (hasChangedIdPATRESPONSAVELIDKEY) {
                // Only CODIGORESPONSAVEL is refilled, because ENTIDADE is not selected and the row
                // keeps its own ENTIDADE. The source column RESPONSAVEL pairs with the target
                // CODIGORESPONSAVEL by position, not by name.
                attrBySql(conn, "SELECT RESPONSAVEL FROM PAT_RESPONSAVEL WHERE IDKEY = ?", newRow, "PAT_RESPONSAVEL_IDKEY", "CODIGORESPONSAVEL");
            } else if (hasChangedLegPATRESPONSAVELIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM PAT_RESPONSAVEL WHERE ENTIDADE = ? AND RESPONSAVEL = ?", newRow, "ENTIDADE,CODIGORESPONSAVEL", "PAT_RESPONSAVEL_IDKEY");
            }
        }
    }
}
