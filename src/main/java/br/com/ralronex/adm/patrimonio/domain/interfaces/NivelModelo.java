/*
 * Contract for types that expose a mask string through getMascara.
 */
package br.com.ralronex.adm.patrimonio.domain.interfaces;

public interface NivelModelo {

    String getMascara();
}
