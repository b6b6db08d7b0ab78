/*
 * Plain JUnit tests, with no Robolectric runner, for SpeedCallGroups' merging of contacts by key
 * and its lookups by phone, key and name.
 */
package black.orange.truedialer.caller.widget.corner.speeddial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import black.orange.truedialer.caller.widget.corner.model.Contact;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SpeedCallGroupsTest {

    private static Contact contact(String key, String name, String phone) {
        Contact c = new Contact();
        c.setKey(key);
        c.setName(name);
        c.setPhoneNumber(phone);
        return c;
    }

    @Test
    public void groupContactsMergesNumbersOfOneKey() {
        Contact anna = contact("1", "Anna", "111");
        Contact ben = contact("2", "Ben", "333");
        // The third and fourth entries share key "1" with Anna, so their numbers fold into the
        // first contact of that key; the repeated "111" is kept only once, and the numbers stay in
        // the order first seen.
        List grouped = SpeedCallGroups.groupContacts(Arrays.asList(
                anna, ben, contact("1", "Anna", "222"), contact("1", "Anna", "111")));

        assertEquals(2, grouped.size());
        // The result holds the original first-seen objects, not copies.
        assertSame(anna, grouped.get(0));
        assertSame(ben, grouped.get(1));
        assertEquals(Arrays.asList("111", "222"), anna.getPhoneNumbers());
        assertEquals(Arrays.asList("333"), ben.getPhoneNumbers());
    }

    @Test
    public void containsChecks() {
        List contacts = Arrays.asList(contact("1", "Anna", "111"), contact("2", "Ben", "222"));
        assertTrue(SpeedCallGroups.containsPhone(contacts, "222"));
        assertFalse(SpeedCallGroups.containsPhone(contacts, "333"));
        assertTrue(SpeedCallGroups.containsKey(contacts, "1"));
        assertFalse(SpeedCallGroups.containsKey(contacts, "3"));
        assertTrue(SpeedCallGroups.containsName(contacts, "Ben"));
        // Name matching is case-sensitive, so "ben" does not match "Ben".
        assertFalse(SpeedCallGroups.containsName(contacts, "ben"));
    }
}
