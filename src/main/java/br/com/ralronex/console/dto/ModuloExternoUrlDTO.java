/*
 * Wraps a single generated URL in a Lombok data class.
 */
package br.com.ralronex.console.dto;

import lombok.Data;

@Data
public class ModuloExternoUrlDTO {

    private String urlGerada;

}
