package tw.com.branenor.report.builder;

import java.io.OutputStream;

import tw.com.branenor.report.exception.ReportException;

/**
 * 報表輸出建構器（最後一步）
 * 
 *
 */
public interface ReportBuilder {
  /**
   * 輸出報表為XLS格式
   * 
   * @param os
   *        輸出至
   */
  public void toXls(OutputStream os) throws ReportException;

  /**
   * 輸出報表為XLSX格式
   * 
   * @param os
   *        輸出至
   */
  public void toXlsx(OutputStream os) throws ReportException;

  /**
   * 輸出報表為PDF格式
   * 
   * @param os
   *        輸出至
   */
  public void toPdf(OutputStream os) throws ReportException;

  /**
   * 輸出報表為指定圖檔
   * 
   * @param os
   *        輸出至
   * @param format
   *        輸出圖檔格式名稱
   */
  public void toImage(OutputStream os, String format) throws ReportException;

  /**
   * 輸出報表為TIFF圖檔
   * 
   * @param os
   *        輸出至
   */
  public void toTiff(OutputStream os) throws ReportException;
}
