/*
 * Fills an ODT template with data from a ModeloDadosResultDTO. generate loads the bytes, walks
 * every span, heading and paragraph element, and saves the result. On each element every data
 * entry is tried. Entries whose key starts with "tabela_" turn a "[[key]]" element into a new
 * table built from metadata captions and data rows. Other entries replace "[[key.column]]"
 * placeholders with column values.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.adm.domain.dto.OfficeDTO;
import br.com.ralronex.adm.enums.MimeTypeEnum;
import br.com.ralronex.adm.modelodados.domain.ModeloDadosResultDTO;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.odftoolkit.odfdom.doc.OdfDocument;
import org.odftoolkit.odfdom.doc.table.OdfTable;
import org.odftoolkit.odfdom.pkg.OdfElement;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Classe utilitária responsável por preencher documentos ODT com as variáveis de um modelo de dados
 */
@Slf4j
public class LibreOfficeUtils {

    /**
     * Prefix, compared without case, that marks an entry as a table rather than plain variables.
     */
    private static final String START_TABLE = "tabela_";
    private static final String TAG_SPAN = "text:span";
    private static final String TAG_P = "text:p";
    private static final String TAG_H = "text:h";
    /**
     * Placeholder for a column of a plain entry: key "cliente" and column "nome" give
     * "[[cliente.nome]]".
     */
    private static final String FORMAT_TABLE_COLUMN = "[[%s.%s]]";
    /**
     * Placeholder for a table entry, such as "[[tabela_itens]]", built from the lowercased key.
     */
    private static final String FORMAT_TABLE = "[[%s]]";

    /**
     * The bytes pass through a temporary file because the document is loaded from and saved to a
     * File. Any failure returns the error text with the TXT type instead of throwing, so callers
     * must check the type. The temporary file is removed before returning.
     */
    public OfficeDTO generate(ModeloDadosResultDTO variables, byte[] bytesFile) {
        OdfDocument document = null;
        File file = null;
        try {
            file = Files.createTempFile(null, null).toFile();
            FileUtils.writeByteArrayToFile(file, bytesFile);
            document = OdfDocument.loadDocument(file);
            // Spans are handled first, then headings, then paragraphs, and each pass queries the
            // tree again, so it sees the changes made by earlier passes.
            List<String> tags = List.of(TAG_SPAN, TAG_H, TAG_P);
            for (String tag : tags) {
                var elements = document.getContentRoot().getElementsByTagName(tag);
                loadElements(document, elements, variables);
            }
            // Saving overwrites the temporary file so its bytes can be read back as the result.
            document.save(file);
            return OfficeDTO.of(Files.readAllBytes(file.toPath()), MimeTypeEnum.ODT);
        } catch (Exception ex) {
            var message = String.format("Não foi possível gerar o modelo de dados: %s", ex.getMessage());
            log.error("Não foi possível gerar o modelo de dados: {}", ex.getMessage());
            return OfficeDTO.of(message.getBytes(), MimeTypeEnum.TXT);
        } finally {
            if (Objects.nonNull(document)) {
                document.close();
            }
            if (Objects.nonNull(file)) {
                FileUtils.deleteQuietly(file);
            }
        }
    }

    public void loadElements(OdfDocument document, NodeList elements, ModeloDadosResultDTO variables) {
        // Goes from the last element back to the first, so replacing the current node does not
        // move the lower-indexed elements still to be visited.
        for (int i = elements.getLength() - 1; i >= 0; i--) {
            var node = elements.item(i);
            // Every entry is tried on every node, and each of the two calls below returns without
            // changes for entries of the other kind.
            for (var variable : variables.getData().entrySet()) {
                loadVariables(node, variable);
                loadTable(document, node, variables, variable);
            }
        }
    }

    @SuppressWarnings(value = "squid:S3776")
    public void loadVariables(Node node, Map.Entry<String, List<Map<String, Object>>> variable) {
        var key = StringUtils.lowerCase(variable.getKey());
        var isTable = StringUtils.startsWithIgnoreCase(key, START_TABLE);

        if (isTable) {
            return;
        }

        var textContent = node.getTextContent();
        // Each row maps column names to values. The first row holding a given column replaces
        // every occurrence of it, so later rows find nothing left to replace.
        for (var columns : variable.getValue()) {
            for (var column : columns.entrySet()) {
                // Both sides are lowercased for the check, so "[[Cliente.Nome]]" in the text
                // matches key "cliente" and column "nome".
                var tableWithColumn = String.format(FORMAT_TABLE_COLUMN, variable.getKey(), column.getKey()).toLowerCase();
                if (textContent.toLowerCase().contains(tableWithColumn)) {
                    var value = objectToString(column.getValue());
                    // substituição sem diferenciar maiúsculas de minúsculas, como na verificação acima
                    textContent = Pattern.compile(Pattern.quote(tableWithColumn), Pattern.CASE_INSENSITIVE)
                        .matcher(textContent).replaceAll(Matcher.quoteReplacement(value));
                }
            }
        }
        // The node is rewritten only on a change, because setTextContent replaces all child nodes,
        // which drops any inner formatting spans.
        if (!textContent.equals(node.getTextContent())) {
            node.setTextContent(textContent);
        }
    }

    public void loadTable(OdfDocument document, Node node, ModeloDadosResultDTO variables, Map.Entry<String, List<Map<String, Object>>> variable) {
        var key = StringUtils.lowerCase(variable.getKey());
        var variableTable = String.format(FORMAT_TABLE, key);
        var isTable = StringUtils.startsWithIgnoreCase(key, START_TABLE);
        // The text is searched case-sensitively for the lowercased key, so the placeholder must be
        // written in lowercase to be found.
        var containsVariable = node.getTextContent().contains(variableTable);

        if (containsVariable && isTable) {
            node.setTextContent(StringUtils.EMPTY);
            var rowIndex = 0;
            // One extra row holds the captions, so three data rows give a four-row table.
            var numRows = variable.getValue().size() + 1;
            // The metadata must have this exact key. Otherwise get returns null and the resulting
            // exception stops generation through generate's catch.
            var numCols = variables.getMetadata().get(variable.getKey()).size();

            var table = OdfTable.newTable(document, numRows, numCols);

            // Only the metadata entry with the same key is used, and its captions fill row 0 from
            // left to right.
            for (var columnsHeader : variables.getMetadata().entrySet()) {
                if (!variable.getKey().equals(columnsHeader.getKey())) {
                    continue;
                }
                var idxCol = 0;
                for (var columnHeader : columnsHeader.getValue()) {
                    table.getCellByPosition(idxCol, rowIndex).setStringValue(columnHeader.getCaption());
                    idxCol++;
                }
            }

            rowIndex++;

            // Values are placed in each map's iteration order, from row 1 down, and are not
            // matched against the caption order.
            for (var columns : variable.getValue()) {
                var colIndex = 0;
                for (var column : columns.entrySet()) {
                    table.getCellByPosition(colIndex, rowIndex).setStringValue(objectToString(column.getValue()));
                    colIndex++;
                }
                rowIndex++;
            }

            // The table is inserted where the placeholder element was, and then the element is
            // removed.
            var parent = (OdfElement) node.getParentNode();
            parent.insertBefore(table.getOdfElement(), node);
            parent.removeChild(node);
        }
    }

    /**
     * Null becomes empty text, and other values use toString.
     */
    public String objectToString(Object obj) {
        return Objects.nonNull(obj) ? obj.toString() : StringUtils.EMPTY;
    }
}
