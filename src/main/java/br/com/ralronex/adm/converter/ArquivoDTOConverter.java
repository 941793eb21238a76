package br.com.ralronex.adm.converter;

import br.com.ralronex.adm.arquivo.domain.Arquivo;
import br.com.ralronex.unico.client.dto.ArquivoDTO;

/**
 * Builds the local {@link Arquivo} from the file the storage answered; its id is the
 * eloarquivo.arquivo row the link entities point to.
 */
public final class ArquivoDTOConverter {

    private static final ArquivoDTOConverter INSTANCE = new ArquivoDTOConverter();

    private ArquivoDTOConverter() {
    }

    public static ArquivoDTOConverter getConverterInstance() {
        return INSTANCE;
    }

    public Arquivo from(ArquivoDTO dto) {
        Arquivo arquivo = new Arquivo();
        arquivo.setId(dto.getId());
        arquivo.setNome(dto.getNome());
        arquivo.setUsuario(dto.getUsuario());
        arquivo.setTipo(dto.getTipo());
        arquivo.setModulo(dto.getModulo());
        arquivo.setFilePath(dto.getFilePath());
        arquivo.setDataCriacao(dto.getDataCriacao());
        arquivo.setMimeType(dto.getMimeType());
        arquivo.setFullPath(dto.getFullPath());
        return arquivo;
    }
}
