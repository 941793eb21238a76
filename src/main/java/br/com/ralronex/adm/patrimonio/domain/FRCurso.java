/*
 * Maps a course row of fr_curso, audited by Envers, with a sequence key from S_FR_CURSO_ID and a
 * required description.
 */
package br.com.ralronex.adm.patrimonio.domain;

import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.metamodel.annotation.Caption;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.envers.Audited;
import org.hibernate.validator.constraints.Length;

/**
 * A course a driver may have taken (see FRCursoMotorista).
 */
@Entity
@Audited
@Table(name = "fr_curso")
@Data
@EqualsAndHashCode(of = "id")
public class FRCurso extends FrotasEntity<Long> {

    @Id
    @Column(name = "IDKEY")
    @EloSequence(sequenceName = "S_FR_CURSO_ID", applyOnMerge = true)
    @Caption("Código")
    private Long id;

    /**
     * NotBlank rejects null, empty and whitespace-only descriptions before saving.
     */
    @NotBlank
    @Length(max = 100)
    @Caption("Descrição")
    private String descricao;
}
