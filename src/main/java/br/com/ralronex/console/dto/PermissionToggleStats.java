/*
 * Holds permission toggle counts (total, active and inactive) with Lombok getters, field-based
 * equality and both constructors.
 */
package br.com.ralronex.console.dto;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class PermissionToggleStats {

    private Long total;
    private Long totalActive;
    private Long totalInactive;

}
