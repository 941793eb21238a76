/*
 * Calls four adm.utils helpers directly, with no Spring context. They are a DateRange built from a
 * number of years, a StreamMultipartFile over a stream that reports nothing available,
 * PoiWorkbookUtils cells written over thousands of rows, and LibreOfficeUtils generating from an
 * ODT. Each test builds its own input. The ODT test compares the .tmp files in the system temp
 * directory before and after the call.
 */
package br.com.ralronex.adm.utils;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.enums.MimeTypeEnum;
import br.com.ralronex.adm.modelodados.domain.ModeloDadosResultDTO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.odftoolkit.odfdom.doc.OdfTextDocument;

/**
 * Job 27: the other adm.utils calls: a year range up to the end of its last day, a stream file's
 * size before it is read, date cells sharing their style, and no temporary file left by an ODT
 * generation.
 */
class UtilsRulesTest {

    @Test
    void aRangeOfYearsEndsAtTheEndOfDecember31() {
        // The year is taken from the clock. With ano 2024, 2023-01-01 00:00 and 2024-12-31 18:30
        // fall inside a two-year range, while 2025-01-01 00:00 falls outside. The 18:30 case
        // checks that the range ends at the end of December 31, not at its start.
        int ano = LocalDate.now().getYear();
        DateRange<LocalDateTime> range = DateRange.dateTimeRangeFromYears(2);

        assertThat(range.contains(LocalDateTime.of(ano, 12, 31, 18, 30))).isTrue();
        assertThat(range.contains(LocalDateTime.of(ano - 1, 1, 1, 0, 0))).isTrue();
        assertThat(range.contains(LocalDateTime.of(ano + 1, 1, 1, 0, 0))).isFalse();
    }

    @Test
    void aStreamFileGivesItsSizeBeforeItIsRead() throws IOException {
        // available() is forced to 0, so a size taken from available() would be 0; the test
        // expects the full byte count, read from the stream itself.
        InputStream aosPoucos = new FilterInputStream(new ByteArrayInputStream("conteúdo".getBytes())) {
            @Override
            public int available() {
                return 0;
            }
        };
        StreamMultipartFile file = new StreamMultipartFile("a.txt", aosPoucos, "text/plain");

        assertThat(file.isEmpty()).isFalse();
        // Both sides use the same getBytes() call with the platform charset, so the lengths match
        // whatever that charset is; in UTF-8 the ú takes two bytes, giving 9.
        assertThat(file.getSize()).isEqualTo("conteúdo".getBytes().length);
        assertThat(new String(file.getBytes())).isEqualTo("conteúdo");
    }

    @Test
    void dateCellsShareOneStylePerFormat() throws IOException {
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            // An .xls workbook holds at most 4000 cell styles, so giving each of these 8200 cells
            // its own style would fail before the last row. Reaching row 4099 with the right
            // format strings shows that styles are reused per format.
            for (int i = 0; i < 4100; i++) {
                Row row = sheet.createRow(i);
                PoiWorkbookUtils.createCell(row, 0, LocalDate.of(2024, 1, 1).plusDays(i));
                PoiWorkbookUtils.createCell(row, 1, (double) i, PoiWorkbookUtils.DECIMAL_FORMAT);
            }

            assertThat(sheet.getRow(4099).getCell(0).getCellStyle().getDataFormatString()).isEqualTo(PoiWorkbookUtils.DATE_FORMAT);
            assertThat(sheet.getRow(4099).getCell(1).getCellStyle().getDataFormatString()).isEqualTo(PoiWorkbookUtils.DECIMAL_FORMAT);
        }
    }

    @Test
    void anOdtGenerationLeavesNoTemporaryFile() throws Exception {
        OdfTextDocument odt = OdfTextDocument.newTextDocument();
        odt.newParagraph("Texto");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        odt.save(bytes);
        // The snapshot is taken after the ODT is saved, so only .tmp files that exist after
        // generate can make the check fail.
        Set<Path> antes = temporarios();

        assertThat(new LibreOfficeUtils().generate(new ModeloDadosResultDTO(), bytes.toByteArray()).getMimeType()).isEqualTo(MimeTypeEnum.ODT);

        // isSubsetOf fails on any .tmp file that is new after generate; files deleted in the
        // meantime by anything else do not matter.
        assertThat(temporarios()).isSubsetOf(antes);
    }

    /**
     * Lists java.io.tmpdir without recursion and keeps the paths ending in .tmp; the Files.list
     * stream holds an open directory handle, so try-with-resources closes it.
     */
    private static Set<Path> temporarios() throws IOException {
        try (Stream<Path> files = Files.list(Path.of(System.getProperty("java.io.tmpdir")))) {
            return files.filter(file -> file.toString().endsWith(".tmp")).collect(Collectors.toSet());
        }
    }
}
