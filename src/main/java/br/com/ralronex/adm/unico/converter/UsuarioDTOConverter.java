/*
 * Converts a Usuario entity into a UsuarioDTO carrying just its id, username and nome, so any
 * other entity fields stay out of the DTO.
 */
package br.com.ralronex.adm.unico.converter;

import br.com.ralronex.adm.converter.DTOConverter;
import br.com.ralronex.adm.unico.domain.Usuario;
import br.com.ralronex.adm.unico.dto.UsuarioDTO;

import java.util.Objects;

import lombok.Data;

import org.apache.commons.lang3.NotImplementedException;

@Data
public class UsuarioDTOConverter implements DTOConverter<Usuario, UsuarioDTO> {

    @Override
    public Usuario from(UsuarioDTO dto, Usuario entity) {
        throw new NotImplementedException("Método FROM não implementado.");
    }

    @Override
    public UsuarioDTO to(Usuario entity) {
        // A null entity yields a null DTO, so callers can pass an absent user straight through
        // without a check of their own.
        if (Objects.isNull(entity)) {
            return null;
        }
        UsuarioDTO dto = new UsuarioDTO();
        dto.setId(entity.getId());
        dto.setUsername(entity.getUsername());
        dto.setNome(entity.getNome());
        return dto;
    }
}
