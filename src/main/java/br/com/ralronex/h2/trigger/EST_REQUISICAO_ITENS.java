/*
 * Completes an incoming EST_REQUISICAO_ITENS row: a null IDKEY is filled from a sequence, and the
 * link to the parent EST_REQUISICAO is kept consistent in both directions. A changed
 * EST_REQUISICAO_IDKEY overwrites ENTIDADE, EXERCICIO and NUMERO from the parent; otherwise, a
 * change to those three columns looks up the parent's IDKEY.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_REQUISICAO_ITENS extends AdmTriggerBase{
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
	if(isNull(getValueByName("IDKEY", newRow))){
            setValueByName("IDKEY", newRow,getSequenceNextVal(conn, "S_EST_REQUISICAO_ITENS_ID"));
        }

	boolean hasChangedESTREQUISICAOIDKEY = hasChanged("ENTIDADE,EXERCICIO,NUMERO,EST_REQUISICAO_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTREQUISICAOIDKEY = hasChanged("ENTIDADE,EXERCICIO,NUMERO",oldRow,newRow);
	boolean hasChangedIdESTREQUISICAOIDKEY = hasChanged("EST_REQUISICAO_IDKEY",oldRow,newRow);

        if (hasChangedESTREQUISICAOIDKEY) {
            if (hasChangedIdESTREQUISICAOIDKEY) {
                attrBySql(conn,
			  "SELECT "
			  + "ENTIDADE,EXERCICIO,NUMERO "
			  + "FROM EST_REQUISICAO "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_REQUISICAO_IDKEY","ENTIDADE,EXERCICIO,NUMERO");

            } else if (hasChangedLegESTREQUISICAOIDKEY) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_REQUISICAO "
			  + "WHERE ENTIDADE = ? "
			  + "AND EXERCICIO = ? "
			  + "AND NUMERO = ?",
			  newRow,"ENTIDADE,EXERCICIO,NUMERO","EST_REQUISICAO_IDKEY");

            }
        }

    }
}
