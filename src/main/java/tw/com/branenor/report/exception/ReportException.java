/*
 * Checked exception carrying a message or a wrapped cause from report export.
 */
package tw.com.branenor.report.exception;

/**
 * 報表例外（須宣告的檢查例外）
 */
public class ReportException extends Exception {

  public ReportException(String message) {
    super(message);
  }

  public ReportException(Throwable t) {
    super(t);
  }

}
