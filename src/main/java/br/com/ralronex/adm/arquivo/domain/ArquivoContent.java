/*
 * Holds a file's bytes apart from the Arquivo record, so the record can be read without the
 * content; withArquivo binds the two before saving.
 */
package br.com.ralronex.adm.arquivo.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

/**
 * The content of an {@link Arquivo}, in its own table that holds the foreign key to the file.
 */
@Table(name = "arquivocontent", schema = "eloarquivo")
@Entity
@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
public class ArquivoContent {

    /**
     * The database assigns the id on insert, so it stays null until the row is flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    Long id;

    @Lob
    byte[] content;

    /**
     * Keeps the owning file out of JSON, so only id and content are written. This side holds
     * arquivo_id, so the link is saved from here.
     */
    @JsonIgnore
    @OneToOne
    @JoinColumn(name = "arquivo_id")
    Arquivo arquivo;

    /**
     * Sets the owning side and returns this, so a content can be built and linked in one chained
     * expression before it is persisted.
     */
    public ArquivoContent withArquivo(Arquivo arquivo) {
        this.arquivo = arquivo;
        return this;
    }
}
