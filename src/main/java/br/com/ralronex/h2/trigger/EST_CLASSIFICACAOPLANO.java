/*
 * Keeps three references in step: EST_CENTROCUSTO, EST_CLASSIFICACAO and PLANO. No IDKEY is
 * assigned here. For each reference, a changed ID column refills the legacy columns from the
 * referenced row. A change only in the legacy columns looks up the ID instead. All nine flags are
 * computed before any lookup, and the blocks then run in a fixed order: EST_CENTROCUSTO, then
 * EST_CLASSIFICACAO, then PLANO.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_CLASSIFICACAOPLANO extends AdmTriggerBase {

    @Override
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
        // ENTIDADE belongs to both the EST_CENTROCUSTO and PLANO legacy keys. Changing only
        // ENTIDADE therefore sets both outer flags and starts both ID lookups.
        boolean hasChangedESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO,EST_CENTROCUSTO_IDKEY", oldRow, newRow);
        boolean hasChangedLegESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO", oldRow, newRow);
        boolean hasChangedIdESTCENTROCUSTOIDKEY = hasChanged("EST_CENTROCUSTO_IDKEY", oldRow, newRow);
        boolean hasChangedESTCLASSIFICACAOIDKEY = hasChanged("MODELO,CLASSIFICACAO,EST_CLASSIFICACAO_IDKEY", oldRow, newRow);
        boolean hasChangedLegESTCLASSIFICACAOIDKEY = hasChanged("MODELO,CLASSIFICACAO", oldRow, newRow);
        boolean hasChangedIdESTCLASSIFICACAOIDKEY = hasChanged("EST_CLASSIFICACAO_IDKEY", oldRow, newRow);
        boolean hasChangedPLANOIDKEY = hasChanged("ENTIDADE,EXERCICIO,CONTA_PLANO,PLANO_IDKEY", oldRow, newRow);
        boolean hasChangedLegPLANOIDKEY = hasChanged("ENTIDADE,EXERCICIO,CONTA_PLANO", oldRow, newRow);
        boolean hasChangedIdPLANOIDKEY = hasChanged("PLANO_IDKEY", oldRow, newRow);
        if (hasChangedESTCENTROCUSTOIDKEY) {
            if (hasChangedIdESTCENTROCUSTOIDKEY) {
                // Only CENTROCUSTO is refilled and ENTIDADE is not read from EST_CENTROCUSTO. The
                // later PLANO block may still overwrite ENTIDADE from PLANO.
                attrBySql(conn, "SELECT CENTROCUSTO FROM EST_CENTROCUSTO WHERE IDKEY = ?", newRow, "EST_CENTROCUSTO_IDKEY", "CENTROCUSTO");
            } else if (hasChangedLegESTCENTROCUSTOIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM EST_CENTROCUSTO WHERE ENTIDADE = ? AND CENTROCUSTO = ?", newRow, "ENTIDADE,CENTROCUSTO", "EST_CENTROCUSTO_IDKEY");
            }
        }
        if (hasChangedESTCLASSIFICACAOIDKEY) {
            if (hasChangedIdESTCLASSIFICACAOIDKEY) {
                attrBySql(conn, "SELECT MODELO,CLASSIFICACAO FROM EST_CLASSIFICACAO WHERE IDKEY = ?", newRow, "EST_CLASSIFICACAO_IDKEY", "MODELO,CLASSIFICACAO");
            } else if (hasChangedLegESTCLASSIFICACAOIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM EST_CLASSIFICACAO WHERE MODELO = ? AND CLASSIFICACAO = ?", newRow, "MODELO,CLASSIFICACAO", "EST_CLASSIFICACAO_IDKEY");
            }
        }
        if (hasChangedPLANOIDKEY) {
            if (hasChangedIdPLANOIDKEY) {
                // PLANO's CONTA column lands in this table's CONTA_PLANO. The two lists pair up by
                // position.
                attrBySql(conn, "SELECT ENTIDADE,EXERCICIO,CONTA FROM PLANO WHERE IDKEY = ?", newRow, "PLANO_IDKEY", "ENTIDADE,EXERCICIO,CONTA_PLANO");
            } else if (hasChangedLegPLANOIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM PLANO WHERE ENTIDADE = ? AND EXERCICIO = ? AND CONTA = ?", newRow, "ENTIDADE,EXERCICIO,CONTA_PLANO", "PLANO_IDKEY");
            }
        }
    }
}
