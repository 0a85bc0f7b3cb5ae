/*
 * Reflects over the nested classes of R and checks each field's int id: it has a fixed top byte,
 * each nested class has one type byte that no other class uses, and no id repeats.
 */
package com.garvedex.sanctum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachResourceHasItsOwnIdInItsType() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      Integer type = null;
      for (Field field : kind.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = kind.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // The type is the second byte, so an id of 0x7f0b0012 gives 0x0b.
        int idType = (id >> 16) & 0xff;
        // The first field of a class sets that class's type byte, and no earlier class may have
        // claimed it.
        if (type == null) {
          type = idType;
          assertTrue(name + " shares a type byte", types.add(type));
        }
        assertEquals(name, (int) type, idType);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    assertTrue(ids.contains(R.string.app_name));
  }
}
