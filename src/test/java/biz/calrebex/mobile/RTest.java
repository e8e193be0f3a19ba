/*
 * Reads every int field of each nested class of R by reflection and checks that each id's top byte
 * is 0x7f, that each class keeps one type byte no other class uses, and that no id repeats.
 */
package biz.calrebex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void everyIdIsTheAppsOwnAndUnique() throws IllegalAccessException {
    Map<Integer, String> typeOwners = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        if (typeByte == null) {
          // The first field fixes the class's type byte, e.g. 0x7f0b0003 gives 0x0b.
          typeByte = (id >>> 16) & 0xff;
          String owner = typeOwners.put(typeByte, type.getSimpleName());
          assertTrue(name + " shares its type byte with " + owner, owner == null);
        }
        assertEquals(name + " type byte", (int) typeByte, (id >>> 16) & 0xff);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // Only classes with at least one field register a type byte here.
    assertEquals(7, typeOwners.size());
  }
}
