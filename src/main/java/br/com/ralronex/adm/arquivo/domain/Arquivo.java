/*
 * JPA entity for a stored file in the eloarquivo schema, keeping nome, usuario UUID, module,
 * creation date, MIME type and full path as columns, while tipo, filePath, fullPathOriginal,
 * content and contentHtml are transient. Stored content sits in a separate ArquivoContent entity
 * linked one-to-one, with every operation cascaded and orphans deleted.
 */
package br.com.ralronex.adm.arquivo.domain;

import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.unico.client.domain.TipoArquivoEnum;

import java.time.LocalDate;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * Equality and hashing use only id, so two unsaved instances with null ids are equal; toString
 * omits content and the lazy relation.
 */
@Table(name = "arquivo", schema = "eloarquivo")
@Entity
@Data
@ToString(of = {"id", "nome", "dataCriacao"})
@EqualsAndHashCode(of = "id")
@FieldDefaults(level = AccessLevel.PRIVATE)
public class Arquivo {

    @Id
    @EloSequence(sequenceName = "gen_eloarquivo", applyOnMerge = true)
    Long id;

    @Size(max = 2000)
    String nome;

    UUID usuario;

    @Transient
    TipoArquivoEnum tipo;

    @Enumerated(EnumType.STRING)
    Modulo modulo;

    @Transient
    String filePath;

    @Column(name = "datacriacao")
    LocalDate dataCriacao;

    @Column(name = "mimetype", length = 200)
    String mimeType;

    @Size(max = 1200)
    @Column(name = "fullpath")
    String fullPath;

    @Size(max = 1200)
    @Transient
    @Column(name = "fullpathoriginal")
    String fullPathOriginal;

    @OneToOne(cascade = {CascadeType.ALL}, fetch = FetchType.LAZY, orphanRemoval = true, mappedBy = "arquivo")
    ArquivoContent contentEntity = new ArquivoContent().withArquivo(this);

    @Transient
    byte[] content;

    @Transient
    String contentHtml;

    // Runs before the first insert, overwriting any earlier dataCriacao with today's local date.
    @PrePersist
    public void prePersist() {
        this.dataCriacao = LocalDate.now();
    }

}
