/*
 * Maps a reflected field to the name it should be given.
 */
package app.listener;

import java.lang.reflect.Field;

public interface  FieldNameResolver {
  String resolveName(Field field);
}
