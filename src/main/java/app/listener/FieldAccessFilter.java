/*
 * Tests a wrapped field or a class and reports a match.
 */
package app.listener;

public interface  FieldAccessFilter {
  boolean matchesField(FieldWrapper field);

  boolean matchesClass(Class<?> clazz);
}
