/*
 * Fills a Word template with data and returns the result as DOCX bytes. generate writes the
 * incoming bytes to a temporary file so docx4j can load it, then runs two passes over the main
 * document part: setVariablesTable replaces each paragraph mentioning a "tabela_" key with a
 * generated table, and setVariablesPrimitive replaces "[[table.column]]" placeholders in paragraph
 * text. The table pass runs first, and the primitive pass queries paragraphs afterwards, so text
 * inside the new tables is also scanned. The edited package is saved over the same file, read back
 * and the file deleted.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.adm.domain.dto.OfficeDTO;
import br.com.ralronex.adm.enums.MimeTypeEnum;
import br.com.ralronex.adm.modelodados.domain.ModeloDadosResultDTO;
import br.com.ralronex.core.metamodel.MetaModelField;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBElement;

import lombok.SneakyThrows;

import org.apache.commons.io.FileUtils;
import org.docx4j.jaxb.Context;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.WordprocessingML.MainDocumentPart;
import org.docx4j.wml.CTBorder;
import org.docx4j.wml.ContentAccessor;
import org.docx4j.wml.ObjectFactory;
import org.docx4j.wml.P;
import org.docx4j.wml.R;
import org.docx4j.wml.STBorder;
import org.docx4j.wml.Tbl;
import org.docx4j.wml.TblBorders;
import org.docx4j.wml.TblPr;
import org.docx4j.wml.Tc;
import org.docx4j.wml.Text;
import org.docx4j.wml.Tr;

public class WordOfficeUtils {

  private final ObjectFactory objectFactory = Context.getWmlObjectFactory();

  /**
   * SneakyThrows lets the checked exceptions from file I/O and docx4j load/save escape without a
   * throws clause; the finally block still removes the temporary file on any failure.
   */
  @SneakyThrows
  public OfficeDTO generate(ModeloDadosResultDTO variables, byte[] bytesFile) {
    //Grava os bytes recebidos em arquivo temporario
    File file = Files.createTempFile(null, null).toFile();
    try {
      FileUtils.writeByteArrayToFile(file, bytesFile);

      //Leitura do wordMLPackage
      WordprocessingMLPackage wordMLPackage = WordprocessingMLPackage.load(file);

      //Leitura do documentpart
      MainDocumentPart documentPart = wordMLPackage.getMainDocumentPart();

      setVariablesTable(variables, documentPart);
      setVariablesPrimitive(variables, documentPart);

      wordMLPackage.save(file);

      byte[] bytesResult = Files.readAllBytes(file.toPath());
      return OfficeDTO.of(bytesResult, MimeTypeEnum.DOCX);
    } finally {
      //Remove o arquivo temporario
      FileUtils.deleteQuietly(file);
    }
  }

  @SneakyThrows
  public void setVariablesTable(ModeloDadosResultDTO variables, MainDocumentPart documentPart) {
    //Obtem as variaveis existentes em variables
    for (Map.Entry<String, List<Map<String, Object>>> variable : variables.getData().entrySet()) {
      // Only keys with this prefix become tables; every key, including these, is still offered to
      // the placeholder pass later.
      if (variable.getKey().startsWith("tabela_")) {

        //Obtem id de cada variavel em variables e obtem os elementos xml a serem substituidos
        final String xPath = String.format("//w:p[w:r[w:t[contains(text(),'%s')]]]", variable.getKey());
        // Matches every paragraph with a run whose text contains the key, so one key can expand
        // into several tables.
        List<Object> elementsFound = documentPart.getJAXBNodesViaXPath(xPath, false);

        for (Object elementFound : elementsFound) {
          //Obtem o elemento e deleta o elemento modelo do conteudo que o contem (corpo ou celula de tabela)
          P element = (P) elementFound;
          List<Object> content = ((ContentAccessor) element.getParent()).getContent();
          // The index is taken before removal so the new table is inserted at exactly the position
          // the template paragraph occupied, inside the body or inside a table cell.
          int indexElement = content.indexOf(element);
          content.remove(element);

          //Cria novas cabecalho tabela
          Tbl tableElement = objectFactory.createTbl();
          Tr rowElementHeader = objectFactory.createTr();
          tableElement.getContent().add(rowElementHeader);
          // The header row is added before any data row, so it always stays the table's first row.
          tableElement.setTblPr(createTblPrCustom());

          //Adiciona as colunas nas linhas da tabela na posicao do elemento modelo
          loadHeaderTable(variables, variable, rowElementHeader);
          loadContentTable(variable, tableElement);
          content.add(indexElement, tableElement);
          //Uma celula de tabela termina sempre em paragrafo
          if (element.getParent() instanceof Tc && indexElement == content.size() - 1) {
            content.add(objectFactory.createP());
          }
        }
      }
    }
  }

  /**
   * Builds one single-line black border with size and spacing zero, and reuses that same CTBorder
   * instance for all six edges, outer and inner.
   */
  public TblPr createTblPrCustom() {
    CTBorder border = objectFactory.createCTBorder();
    border.setColor("000000");
    border.setSz(BigInteger.ZERO);
    border.setSpace(BigInteger.ZERO);
    border.setVal(STBorder.SINGLE);

    TblBorders borders = new TblBorders();
    borders.setBottom(border);
    borders.setLeft(border);
    borders.setRight(border);
    borders.setTop(border);
    borders.setInsideH(border);
    borders.setInsideV(border);

    TblPr tblPr = objectFactory.createTblPr();
    tblPr.setTblBorders(borders);
    return tblPr;
  }

  /**
   * Scans the metadata for the entry whose key equals the table variable's key and adds one header
   * cell per field, named by getFieldName; with no matching metadata the header row stays empty.
   */
  public void loadHeaderTable(ModeloDadosResultDTO variables, Map.Entry<String, List<Map<String, Object>>> variable, Tr rowElementHeader) {
    for (Map.Entry<String, List<MetaModelField>> columnsHeader : variables.getMetadata().entrySet()) {
      if (variable.getKey().equals(columnsHeader.getKey())) {
        for (MetaModelField columnHeader : columnsHeader.getValue()) {
          //Preenche as colunas da tabela
          Text textElementHeader = objectFactory.createText();
          R rElementHeader = objectFactory.createR();
          P pElementHeader = objectFactory.createP();
          Tc cellElementHeader = objectFactory.createTc();

          textElementHeader.setValue(columnHeader.getFieldName());
          rElementHeader.getContent().add(textElementHeader);
          pElementHeader.getContent().add(rElementHeader);
          cellElementHeader.getContent().add(pElementHeader);
          rowElementHeader.getContent().add(cellElementHeader);
        }
      }
    }
  }

  /**
   * Adds one row per data map and one cell per map entry, in the map's own iteration order; null
   * values become empty cells through objectToString.
   */
  public void loadContentTable(Map.Entry<String, List<Map<String, Object>>> variable, Tbl tableElement) {
    //Pega as linhas existentes para substituicao
    for (Map<String, Object> columns : variable.getValue()) {
      //Cria linha nova e seta na tabela
      Tr rowElement = objectFactory.createTr();
      tableElement.getContent().add(rowElement);

      //Pega os valores da coluna
      for (Map.Entry<String, Object> column : columns.entrySet()) {
        //Preenche o texto
        Text textElement = objectFactory.createText();
        R rElement = objectFactory.createR();
        P pElement = objectFactory.createP();
        Tc cellElement = objectFactory.createTc();

        textElement.setValue(objectToString(column.getValue()));
        rElement.getContent().add(textElement);
        pElement.getContent().add(rElement);
        cellElement.getContent().add(pElement);
        rowElement.getContent().add(cellElement);
      }
    }
  }

  /**
   * Word often splits a placeholder across several text nodes, for example "[[cli", "ente.nome"
   * and "]]". Within each paragraph, text nodes are collected from the first one containing "["
   * until one containing "]", then joined and processed as a single string.
   */
  @SneakyThrows
  public void setVariablesPrimitive(ModeloDadosResultDTO variables, MainDocumentPart documentPart) {

    List<Text> allText = new ArrayList<>();
    // AtomicReference is used only as a mutable boolean holder shared with resetAux; the flags are
    // reset at the start of every paragraph, so a placeholder is never joined across paragraphs.
    AtomicReference<Boolean> firstElementFound = new AtomicReference<Boolean>(false);
    AtomicReference<Boolean> lastElementFound = new AtomicReference<Boolean>(false);

    String xPath = "//w:p[w:r[w:t]]";
    String startVariable = "[";
    String endVariable = "]";
    List<Object> elements = documentPart.getJAXBNodesViaXPath(xPath, false);

    //Encontrar nodo tag p -> tag r -> tag t
    for (Object element : elements) {

      //Resetar auxiliares
      resetAux(allText, firstElementFound, lastElementFound);

      //Pegar conteudo nodo p (paragrafos)
      P pElement = (P) element;
      List<R> listR = getListRByP(pElement);

      //Pegar conteudo nodo r (textos)
      for (R rElement : listR) {

        List<Text> listText = getListTextByR(rElement);

        //Pega conteudo t (texto) e realiza substituicao
        for (Text textElement : listText) {

          //Define se encontrou variavel do inicio
          if (textElement.getValue().contains(startVariable)) {
            firstElementFound.set(true);
          }

          //Define se encontrou variavel do fim
          if (textElement.getValue().contains(endVariable)) {
            lastElementFound.set(true);
          }

          //Adiciona em lista para processar varias linhas, setar texto concatenado e substituir texto header
          if (firstElementFound.get().equals(true)) {
            allText.add(textElement);
          }

          //Processa dados
          if (firstElementFound.get().equals(true) && lastElementFound.get().equals(true)) {
            // With the example nodes, newText is "[[cliente.nome]]"; the replacement goes into the
            // first node and the following nodes are blanked, so the visible paragraph text is the
            // joined result.
            String newText = getNewText(allText);
            Text textAdjust = getFirstText(allText);

            loadContentPrimitive(variables.getData(), newText, textAdjust);
            removeFirstAndClearTexts(allText, textAdjust);
            // Resetting after each completed placeholder lets a paragraph hold several
            // placeholders, each collected separately.
            resetAux(allText, firstElementFound, lastElementFound);
          }
        }
      }
    }
  }

  public List<R> getListRByP(P pElement) {
    return pElement.getContent().stream()
                   .filter(pContent -> Boolean.TRUE.equals(pContent instanceof R))
                   .map(pContent -> (R) pContent)
                   .collect(Collectors.toList());
  }

  /**
   * Run content holds w:t elements wrapped in JAXBElement; only wrappers whose declared type is
   * Text are kept, so tabs, breaks and other run children are skipped.
   */
  public List<Text> getListTextByR(R rElement) {
    return rElement.getContent().stream()
                   .filter(rContent -> Boolean.TRUE.equals(rContent instanceof JAXBElement))
                   .filter(rContent -> {
                     JAXBElement<?> jaxbElement = (JAXBElement<?>) rContent;
                     return jaxbElement.getDeclaredType()
                                       .getName()
                                       .contains("org.docx4j.wml.Text");
                   })
                   .map(rContent -> {
                     JAXBElement<?> jaxbElement = (JAXBElement<?>) rContent;
                     return (Text) jaxbElement.getValue();
                   })
                   .collect(Collectors.toList());
  }

  public String getNewText(List<Text> allText) {
    return allText.stream()
                  .map(Text::getValue)
                  .collect(Collectors.joining());
  }

  /**
   * When called from setVariablesPrimitive the list is never empty, because the current node was
   * added just before, so the fallback Text is not used there.
   */
  public Text getFirstText(List<Text> allText) {
    return allText.stream()
                  .findFirst()
                  .orElse(objectFactory.createText());
  }

  /**
   * Builds the placeholder from the lowercased variable and column names, so data key "Cliente"
   * with column "Nome" yields "[[cliente.nome]]", and the template must use lowercase. A value of
   * null becomes "", giving "Sr. " for "Sr. [[cliente.nome]]". Rows are tried in order, and once a
   * placeholder is replaced it no longer matches, so the first row holding that column wins.
   */
  public void loadContentPrimitive(Map<String, List<Map<String, Object>>> data, String newText, Text textAdjust) {
    //Obtem as variaveis existentes em variables
    for (Map.Entry<String, List<Map<String, Object>>> variable : data.entrySet()) {

      //Obtem as linhas existentes em variables
      for (Map<String, Object> columns : variable.getValue()) {

        //Obtem as colunas existentes em variables
        for (Map.Entry<String, Object> column : columns.entrySet()) {

          //Substitui se existir no texto
          final String tableWithColumn = String.format("[[%s.%s]]", variable.getKey().toLowerCase(), column.getKey().toLowerCase());
          if (newText.contains(tableWithColumn)) {
            String value = objectToString(column.getValue());
            newText = newText.replace(tableWithColumn, value);
            textAdjust.setValue(newText);
          }
        }
      }
    }
  }

  public String objectToString(Object obj) {
    return Objects.nonNull(obj) ? obj.toString() : "";
  }

  /**
   * Removing the first node from the list before blanking keeps the node that received the joined
   * text intact.
   */
  public void removeFirstAndClearTexts(List<Text> allText, Text textAdjust) {
    allText.remove(textAdjust);
    allText.forEach(text -> text.setValue(""));
  }

  public void resetAux(List<Text> allText, AtomicReference<Boolean> firstElementFound, AtomicReference<Boolean> lastElementFound) {
    allText.clear();
    firstElementFound.set(false);
    lastElementFound.set(false);
  }
}
