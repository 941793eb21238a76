/*
 * User listing filter in which all three flags start false and search starts empty.
 */
package br.com.ralronex.console.dto;

import lombok.Data;

@Data
public class UsuarioFilter {

  private Boolean showInativo = false;
  private Boolean showTecnicos = false;
  private Boolean showNuncaLogou = false;
  private String search = "";
}
