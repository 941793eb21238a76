package br.com.ralronex.example.service;

import br.com.ralronex.adm.unico.service.AbstractRespostaService;

import org.springframework.stereotype.Service;

/**
 * The blank answers of the active campos and their check by the unico service.
 */
@Service
public class CamposDinamicosService extends AbstractRespostaService {
}
