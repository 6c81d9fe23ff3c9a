/*
 * Exports a filled JasperPrint, fetched through build(), to XLS, XLSX, PDF or an image stream. The
 * document formats share export, which gives the print to a JasperReports exporter writing into
 * the caller's stream. Images are rendered page by page and written through ImageIO. Library
 * failures surface as ReportException.
 */
package tw.com.branenor.report.builder;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.export.OutputStreamExporterOutput;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.pdf.JRPdfExporter;
import net.sf.jasperreports.poi.export.JRXlsExporter;
import tw.com.branenor.report.exception.ReportException;

/**
 * 以 JasperReports 輸出已填入資料的報表
 */
public class JasperReportBuilder extends AbstractBuilder<JasperReportBuilder, JasperPrint> implements ReportBuilder {

  public JasperReportBuilder(JasperPrint print) {
    super(print);
  }

  @Override
  public void toXls(OutputStream os) throws ReportException {
    export(new JRXlsExporter(), os);
  }

  @Override
  public void toXlsx(OutputStream os) throws ReportException {
    export(new JRXlsxExporter(), os);
  }

  @Override
  public void toPdf(OutputStream os) throws ReportException {
    export(new JRPdfExporter(), os);
  }

  @Override
  public void toImage(OutputStream os, String format) throws ReportException {
    // Pages stack top to bottom in one image a page wide and pages times page height tall; two 200
    // by 100 pages give 200 by 200, page 1 drawn at y 100.
    JasperPrint print = build();
    int height = print.getPageHeight();
    int pages = print.getPages().size();
    BufferedImage image = new BufferedImage(print.getPageWidth(), height * pages, BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = image.createGraphics();
    try {
      for (int i = 0; i < pages; i++) {
        graphics.drawImage(JasperPrintManager.printPageToImage(print, i, 1f), 0, height * i, null);
      }
      // ImageIO.write returns false when no writer exists for the format name, so this raises
      // instead of silently writing nothing.
      if (!ImageIO.write(image, format, os)) {
        throw new ReportException("不支援的圖檔格式: " + format);
      }
    } catch (JRException | IOException e) {
      throw new ReportException(e);
    } finally {
      graphics.dispose();
    }
  }

  @Override
  public void toTiff(OutputStream os) throws ReportException {
    // Needs an ImageIO writer named tiff; without one toImage throws ReportException.
    toImage(os, "tiff");
  }

  /**
   * Wraps the print as the only input and the caller's stream as output, rethrowing JRException as
   * ReportException.
   */
  private void export(JRAbstractExporter<?, ?, OutputStreamExporterOutput, ?> exporter, OutputStream os)
      throws ReportException {
    exporter.setExporterInput(new SimpleExporterInput(build()));
    exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(os));
    try {
      exporter.exportReport();
    } catch (JRException e) {
      throw new ReportException(e);
    }
  }

}
