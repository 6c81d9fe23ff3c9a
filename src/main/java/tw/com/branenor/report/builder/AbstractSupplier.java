package tw.com.branenor.report.builder;

import java.io.Serializable;
import java.util.function.Supplier;

/**
 * 抽象供應商, 所有供應商繼承此類別，以取的內部物件
 * 
 *
 * @param <T>
 *        供應商
 * @param <U>
 *        需要供應的物件型別
 */
public class AbstractSupplier<T extends AbstractSupplier<T, U>, U> implements Supplier<U>, Serializable {

  protected final U object;
  
  protected AbstractSupplier(U object) {
    this.object = object;
  }

  /**
   * 供應物件
   * 
   * @return 供應的物件
   */
  @Override
  public U get() {
    // Each call returns the one instance held since construction; the final field keeps it from
    // being replaced.
    return this.object;
  }
  
}
