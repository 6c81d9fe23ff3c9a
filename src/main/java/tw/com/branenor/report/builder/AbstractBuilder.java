/*
 * Holds one object from construction and returns it from build, running the beforeBuild hook on
 * the first build only.
 */
package tw.com.branenor.report.builder;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 抽象建構器, 所有建構器繼承此類別，以取得內部物件
 * 
 *
 * @param <T>
 *            建構器
 * @param <U>
 *            建構的物件型別
 */
public class AbstractBuilder<T extends AbstractBuilder<T, U>, U> implements Serializable {

  private U object;
  private AtomicBoolean builded = new AtomicBoolean();

  protected AbstractBuilder(U object) {
    this.object = object;
  }

  /**
   * 建構物件
   * 
   * @return 建構的物件
   */
  public final U build() {
    // Only the caller whose compareAndSet flips the flag from false to true runs beforeBuild;
    // later calls skip it.
    if (builded.compareAndSet(false, true)) {
      beforeBuild();
      return object; 
    } else {
      return object;
    }
  }

  public U getObject() {
    return this.object;
  }


  /**
   * 建構物件前執行
   */
  protected void beforeBuild() {
    // DO nothing
  }

}
