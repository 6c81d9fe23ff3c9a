/*
 * Checks that one builder over a two-page print writes every format, runs beforeBuild once in all,
 * and rejects an unknown image format.
 */
package tw.com.branenor.report.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintPage;
import tw.com.branenor.report.exception.ReportException;

public class JasperReportBuilderTest {

  /**
   * Counts calls to the beforeBuild hook overridden in builder().
   */
  private int beforeBuilds;

  private JasperReportBuilder builder() {
    JasperPrint print = new JasperPrint();
    print.setPageWidth(200);
    print.setPageHeight(100);
    print.addPage(new JRBasePrintPage());
    print.addPage(new JRBasePrintPage());
    return new JasperReportBuilder(print) {
      @Override
      protected void beforeBuild() {
        beforeBuilds++;
      }
    };
  }

  private static void assertStartsWith(String regex, ByteArrayOutputStream os) throws Exception {
    // ISO-8859-1 maps each byte to one char and (?s) lets the dot span newlines, so only leading
    // bytes matter; reset empties the stream for the next export.
    assertTrue(os.toString("ISO-8859-1").matches("(?s)(" + regex + ").*"));
    os.reset();
  }

  @Test
  public void exportsEachFormatAndRunsBeforeBuildOnce() throws Exception {
    JasperReportBuilder builder = builder();
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    builder.toImage(os, "png");
    // Two 100-high pages stack to 200.
    assertEquals(200, ImageIO.read(new ByteArrayInputStream(os.toByteArray())).getHeight());
    os.reset();
    builder.toPdf(os);
    assertStartsWith("%PDF", os);
    builder.toXls(os);
    // Leading bytes: OLE2 header for XLS, ZIP for XLSX, MM or II byte order for TIFF.
    assertStartsWith("\u00D0\u00CF", os);
    builder.toXlsx(os);
    assertStartsWith("PK", os);
    builder.toTiff(os);
    assertStartsWith("MM|II", os);
    // Five exports through one builder must trigger beforeBuild only once.
    assertEquals(1, beforeBuilds);
  }

  @Test(expected = ReportException.class)
  public void imageFormatWithoutWriterFails() throws Exception {
    builder().toImage(new ByteArrayOutputStream(), "nope");
  }

}
