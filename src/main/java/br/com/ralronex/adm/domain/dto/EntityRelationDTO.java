package br.com.ralronex.adm.domain.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A record that depends on another, with the records that depend on it in turn.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EntityRelationDTO {

    private String childName;

    private String childIdentification;

    private Boolean restringeExclusao;

    private List<EntityRelationDTO> dependencies;
}
