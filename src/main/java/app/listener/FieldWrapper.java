/*
 * Wraps a reflected field after checking it with Checks.checkNotNull.
 */
package app.listener;

import java.lang.reflect.Field;

public final class FieldWrapper {
  private final Field field;

  public FieldWrapper(Field field) {
    Checks.checkNotNull(field);
    this.field = field;
  }
}
